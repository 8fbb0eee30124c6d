package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

internal class StoredValueReader(
    private val context: Context,
    private val store: KeystoreCipher
) {
    fun readStoredValue(): String {
        return try {
            // Despite the method name, this returns the output of encrypting a fixed input; a null
            // result falls back to a fixed string.
            val storedValue = store.encrypt(context, `Deobfuscator$devicefingerprint$Release`.getString(-2438455460213697523L)) ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438455516048272371L)
            storedValue
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            // Failures return a separate fixed string, so callers never receive null.
            `Deobfuscator$devicefingerprint$Release`.getString(-2438455455918730227L)
        }
    }
}
