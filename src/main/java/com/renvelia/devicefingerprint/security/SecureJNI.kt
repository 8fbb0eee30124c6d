/*
 * Loads a native library once, when the object is first touched, and exposes five native calls
 * that answer two key checks and return three strings. If loading fails, the error is logged and
 * the native calls will fail when invoked.
 */
package com.renvelia.devicefingerprint.security

import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

object SecureJNI {
   init {
        try {
            System.loadLibrary((`Deobfuscator$devicefingerprint$Release`.getString(-2438482832040274931L)))
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
    }
     external fun getKey(key: String?): Boolean
     external fun getKey2(key: String?): Boolean
     external fun getPKP1c(): String
     external fun getPKP2c(): String
     external fun getPKP3c(): String
}
