/*
 * Stateless helpers that read one network interface's hardware address and run fixed shell
 * commands through ShellExecutor. The MAC lookup walks the interfaces and formats the first one
 * that matches. The command helpers return either a case-insensitive comparison of one command's
 * output or the lines from a three-part command. Command errors are logged to CrashReporter and
 * replaced by false or an empty list.
 */
package com.renvelia.devicefingerprint.datacollectors

import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.ShellExecutor
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import java.net.NetworkInterface
import java.util.Collections

internal object SystemInfoHelper {
    fun getMacAddress(target: String?): String {
        val macList = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (nif in macList) {
            // A null target matches the first interface enumerated. Otherwise interface names are
            // compared ignoring case.
            if (target != null && !nif.name.equals(target, ignoreCase = true)) continue

            // An interface without a hardware address ends the search at once with a keyed
            // fallback, even if a later interface has one.
            val macBytes = nif.hardwareAddress ?: return `Deobfuscator$devicefingerprint$Release`.getString(-2438450370677451763L)
            val sb = StringBuilder()
            for (b in macBytes) {
                sb.append(String.format(`Deobfuscator$devicefingerprint$Release`.getString(-2438450374972419059L), b))
            }

            // Drop the trailing separator written after the last byte
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(sb.length - 1)
            }

            return sb.toString()
        }
        // Reached when no interface name matches the target or there are no interfaces to walk.
        return `Deobfuscator$devicefingerprint$Release`.getString(-2438450559656012787L)
    }

    fun commandOutputMatches(): Boolean {
        return try {
            // Compares the output, as ShellExecutor returns it, to a keyed string ignoring case.
            // Any other difference yields false.
            ShellExecutor.execCommand(`Deobfuscator$devicefingerprint$Release`.getString(-2438450563950980083L))
                .equals(`Deobfuscator$devicefingerprint$Release`.getString(-2438450709979868147L), ignoreCase = true)
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            false
        }
    }

    fun getPrimaryCommandLines(): List<String> {
        return try {
            // The three strings are passed together as one argument array, and
            // ShellExecutor.execCommandLines returns the output as a List<String>.
            ShellExecutor.execCommandLines(
                arrayOf(
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438454742954159091L),
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438454755839060979L),
                    `Deobfuscator$devicefingerprint$Release`.getString(-2438454768723962867L),
                )
            )
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            emptyList()
        }
    }

    fun getSecondaryCommandLines(): List<String> {
        return try {
            ShellExecutor.execCommandLines(arrayOf(`Deobfuscator$devicefingerprint$Release`.getString(-2438454377881938931L), `Deobfuscator$devicefingerprint$Release`.getString(-2438454390766840819L), `Deobfuscator$devicefingerprint$Release`.getString(-2438454403651742707L)))
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            emptyList()
        }
    }

    fun getTertiaryCommandLines(): List<String> {
        return try {
            ShellExecutor.execCommandLines(arrayOf(`Deobfuscator$devicefingerprint$Release`.getString(-2438450735749671923L), `Deobfuscator$devicefingerprint$Release`.getString(-2438450748634573811L), `Deobfuscator$devicefingerprint$Release`.getString(-2438450761519475699L)))
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            emptyList()
        }
    }
}
