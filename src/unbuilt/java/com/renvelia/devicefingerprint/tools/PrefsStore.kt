package com.renvelia.devicefingerprint.tools

import android.app.Application
import android.content.Context
import com.renvelia.base.Hasher
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

object PrefsStore {
    init {
        // Resolved when the object is loaded; the results are not kept
        `Deobfuscator$devicefingerprint$Release`.getString(-2438478691691801587L)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438478872080428019L)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438479022404283379L)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438479082533825523L)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438479159843236851L)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438479241447615475L)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438479378886568947L)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438479507735587827L)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438479567865129971L)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438479666649377779L)
    }

    /**
     * Writes the value and its hash under "<name>_hash" in the same apply(), so isTampered can
     * compare them later.
     */
    fun saveVerifiedValue(context: Application, valueName: String, valueToStore: String) {
        try {
            val preferences = context.getSharedPreferences(
                (`Deobfuscator$devicefingerprint$Release`.getString(-2438477660899650547L)),
                Context.MODE_PRIVATE
            )
            val editor = preferences.edit()
            val valueHash = Hasher.hashString(valueToStore)

            editor.putString(valueName, valueToStore)
            editor.putString("${valueName}_hash", valueHash)

            // apply() commits in the background, so a read straight after may race with the disk
            // write but still sees the in-memory value.
            editor.apply()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
    }

    /**
     * Returns the stored "<name>_hash" entry. defaultValue is used when the entry is absent or
     * reading fails.
     */
    fun getVerifiedValue(context: Context, valueName: String, defaultValue: String): String {
        try {
            val preferences = context.getSharedPreferences(
                (`Deobfuscator$devicefingerprint$Release`.getString(-2438477901417819123L)),
                Context.MODE_PRIVATE
            )
            val valueHash = preferences.getString("${valueName}_hash", defaultValue)

            return (valueHash ?: defaultValue)
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
        return defaultValue
    }

    /**
     * Returns true when either entry is missing or the hash no longer matches. Errors are logged
     * and return false.
     */
    fun isTampered(context: Context, valueName: String): Boolean {
        try {
            val preferences = context.getSharedPreferences(
                (`Deobfuscator$devicefingerprint$Release`.getString(-2438478322324614131L)),
                Context.MODE_PRIVATE
            )
            val storedValue = preferences.getString(valueName, null)
            val storedHash = preferences.getString("${valueName}_hash", null)

            if (!(storedValue != null && storedHash != null && storedHash == Hasher.hashString(
                    storedValue
                ))
            ) {
                return true
            } else {
                return false
            }
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
        return false
    }

    /**
     * Only ever sets the flag to true. Nothing here resets a single flag; clearAll wipes all of
     * them.
     */
    fun markFlag(applicationContext: Application, value: String) {
        try {
            val preferences = applicationContext.getSharedPreferences(
                (`Deobfuscator$devicefingerprint$Release`.getString(-2438476754661551091L)),
                Context.MODE_PRIVATE
            )
            val editor = preferences.edit()
            editor.putBoolean(value, true)
            editor.apply()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
    }

    /**
     * Removes every entry in this preferences file, including stored hashes and flags.
     */
    fun clearAll(application: Application) {
        try {
            val preferences = application.getSharedPreferences(
                (`Deobfuscator$devicefingerprint$Release`.getString(-2438477201338149875L)),
                Context.MODE_PRIVATE
            )
            val editor = preferences.edit()
            editor.clear()
            editor.apply()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
    }
}
