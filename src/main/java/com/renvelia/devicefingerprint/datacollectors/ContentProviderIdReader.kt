/*
 * Reads one row from a content provider and returns its second column, a decimal long, as hex.
 * getHexId wraps queryHexId so that an exception from outside the inner parse is logged and turned
 * into the string from getString rather than thrown.
 */
package com.renvelia.devicefingerprint.datacollectors

import android.content.ContentResolver
import android.net.Uri
import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

/**
 * Queries a content provider for a numeric id and returns it as a hex string.
 * Returns null when the query yields no usable row.
 */
internal class ContentProviderIdReader(
        private val resolver: ContentResolver
) {
    fun getHexId(): String? {
        return try {
            queryHexId()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438462164657646579L)
        }
    }

    private fun queryHexId(): String? {
        val uri = Uri.parse(`Deobfuscator$devicefingerprint$Release`.getString(-2438462168952613875L))
        val idKey = `Deobfuscator$devicefingerprint$Release`.getString(-2438462353636207603L)
        // The lookup key goes in selectionArgs with a null selection, so the provider decides how
        // to apply it.
        var cursor = resolver.query(uri, null, null, arrayOf(idKey), null)
        cursor?.use {
            if (it.moveToFirst() && it.columnCount >= 2) {
                return try {
                    val value = it.getString(1)
                    // "255" becomes "ff" and "-1" becomes "ffffffffffffffff"; a null or
                    // non-numeric value makes parseLong throw, which yields null.
                    java.lang.Long.toHexString(java.lang.Long.parseLong(value))
                } catch (e: Throwable) {
                    CrashReporter.logCrash(e)
                    null
                }
            }
        }
        // Reached on a null cursor, an empty result or fewer than two columns.
        return null
    }
}
