/*
 * Loads a native library each time an instance is created and exposes native checks on the running
 * process and paths. Loading an already loaded library again is a no-op, and a load failure is
 * only logged.
 */
package com.renvelia.devicefingerprint.tools

import android.content.Context
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

class NDKMappers() {
    init {
        try {
            System.loadLibrary((`Deobfuscator$devicefingerprint$Release`.getString(-2438479743958789107L)))
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
    }

    external fun checkFrida(): Int
    external fun getApplicationId(): String
    external fun getSourceDir(context: Context): String
    external fun isPathReallyExist(path: String): Int
}
