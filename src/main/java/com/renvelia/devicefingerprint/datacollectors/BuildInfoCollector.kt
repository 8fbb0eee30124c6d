/*
 * Implements DeviceIdentityProvider by reading Build fields, system properties, the elapsed clock
 * and the output of one shell command. Each getter catches any Throwable, logs it to CrashReporter
 * and returns a fixed fallback string fetched by key, or 0L for the boot time. The getters share
 * no state and can be called in any order. The field each one returns does not follow its method
 * name, so the field is noted at each method.
 */
package com.renvelia.devicefingerprint.datacollectors

import android.os.Build
import android.os.SystemClock
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.ShellExecutor
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

internal class BuildInfoCollector : DeviceIdentityProvider {
    override fun getBrand(): String {
        return try {
            // Returns the API level as a decimal string, e.g. "34".
            Build.VERSION.SDK_INT.toString()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438438860165098483L)
        }
    }

    override fun getModel(): String {
        return try {
            // Returns the user-visible release string from Build.VERSION.RELEASE.
            Build.VERSION.RELEASE
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438438821510392819L)
        }
    }

    override fun getDevice(): String {
        return try {
            // Returns Build.PRODUCT.
            Build.PRODUCT.toString()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438438881639934963L)
        }
    }

    override fun getProduct(): String {
        return try {
            // A missing system property falls back to a second keyed string, so the result is
            // never null. The catch only covers errors thrown by the lookup itself.
            System.getProperty(`Deobfuscator$devicefingerprint$Release`.getString(-2438438890229869555L)) ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438438937474509811L)
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438438885934902259L)
        }
    }

    override fun getBuildProperties(): Pair<String, String> {
        return try {
            // The key comes from a system property, with a keyed fallback when it is absent, and
            // the value is whatever ShellExecutor returns for a keyed command. If either step
            // throws, both halves are replaced by the fallbacks in the catch.
            val key = System.getProperty(`Deobfuscator$devicefingerprint$Release`.getString(-2438439182287645683L)) ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438439216647384051L)
            val value = ShellExecutor.execCommand(`Deobfuscator$devicefingerprint$Release`.getString(-2438439435690716147L))
            Pair(key, value)
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            Pair(`Deobfuscator$devicefingerprint$Release`.getString(-2438439173697711091L), `Deobfuscator$devicefingerprint$Release`.getString(-2438439177992678387L))
        }
    }

    override fun getHardware(): String {
        return try {
            // Returns Build.DEVICE.
            Build.DEVICE.toString()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438438864460065779L)
        }
    }

    override fun getBootloader(): String {
        return try {
            // Returns Build.TIME, the build time in milliseconds since the epoch, as a decimal
            // string.
            Build.TIME.toString()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438439169402743795L)
        }
    }

    override fun getFingerprint(): String {
        return try {
            // Returns Build.ID.
            Build.ID.toString()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438439165107776499L)
        }
    }

    override fun getDisplayId(): String {
        return try {
            // Returns Build.MANUFACTURER.
            Build.MANUFACTURER.toString()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438438761380850675L)
        }
    }

    override fun getTags(): String {
        return try {
            // Returns Build.BOARD.
            Build.BOARD.toString()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438438877344967667L)
        }
    }

    override fun getBootTime(): Long {
        return try {
            // Milliseconds since boot, counting deep sleep. It grows between calls, so two reads
            // on the same device differ.
            SystemClock.elapsedRealtime()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            0L
        }
    }

    override fun getBoard(): String {
        return try {
            // Returns Build.MODEL.
            Build.MODEL.toString()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438438731316079603L)
        }
    }

    override fun getSerial(): String {
        return try {
            // Returns the whole Build.FINGERPRINT string.
            Build.FINGERPRINT.toString()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438439109273201651L)
        }
    }

    override fun getHost(): String {
        return try {
            // Returns Build.BRAND.
            Build.BRAND.toString()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438438873050000371L)
        }
    }

    override fun getType(): String {
        return try {
            // Returns Build.HOST, the name of the machine the build was made on.
            Build.HOST.toString()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438438868755033075L)
        }
    }
}
