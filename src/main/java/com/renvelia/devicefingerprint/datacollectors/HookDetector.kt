/*
 * Reports two tamper signals. One scans the current call stack for flagged class-name fragments,
 * and the other runs a native Frida check through NDKMappers. writeDetections runs both, stores
 * each result as a boolean property on the given JsonObject, and returns true if either one fired.
 * Both probes log errors to CrashReporter and answer false, so a failure never counts as a
 * detection.
 */
package com.renvelia.devicefingerprint.datacollectors

import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.NDKMappers
import com.google.gson.JsonObject
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

class HookDetector(private val mappers: NDKMappers) {
    companion object {
        // Looks for flagged class names among the frames of the current call stack
        fun hasFlaggedStackFrame(): Boolean {
            return try {
                // A new Throwable records the frames leading to this call without being thrown.
                // Only the class names are kept, and they are matched by substring.
                val stack = Throwable().stackTrace.map { it.className }

                if (stack.isEmpty().not()) {
                    for (line in stack) {
                        if (line.contains(`Deobfuscator$devicefingerprint$Release`.getString(-2438462937751759859L)) ||
                            line.contains(`Deobfuscator$devicefingerprint$Release`.getString(-2438462967816530931L)) ||
                            line.contains(`Deobfuscator$devicefingerprint$Release`.getString(-2438463010766203891L))) {
                            return true
                        }
                    }
                }
                false
            } catch (e: Throwable) {
                CrashReporter.logCrash(e)
                false
            }
        }
    }

    fun isFridaDetected(): Boolean {
        return try {
            // Only a native result of exactly 1 counts. Any other returned code reads as false.
            mappers.checkFrida() == 1
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            false
        }
    }

    fun writeDetections(target: JsonObject): Boolean {
        // Both checks run before either property is written, so the target always gets both keys
        // even when the first check is already true.
        val hook = hasFlaggedStackFrame()
        val frida = isFridaDetected()
        target.addProperty(`Deobfuscator$devicefingerprint$Release`.getString(-2438462611334245363L), hook)
        target.addProperty(`Deobfuscator$devicefingerprint$Release`.getString(-2438462735888296947L), frida)
        return hook || frida
    }
}
