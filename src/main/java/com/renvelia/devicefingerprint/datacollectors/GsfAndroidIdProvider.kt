package com.renvelia.devicefingerprint.datacollectors

import android.content.ContentResolver
import android.net.Uri

/**
 * The Google Services Framework id, read from the GSF content provider and given in hex; null when
 * the provider is absent or holds no id.
 */
class GsfAndroidIdProvider(private val resolver: ContentResolver) {
    val gsfAndroidId: String?
        get() = runCatching {
            resolver.query(GSF_URI, null, null, arrayOf(GSF_ID_KEY), null)?.use { cursor ->
                if (cursor.moveToFirst() && cursor.columnCount >= 2) {
                    cursor.getString(1)?.toLongOrNull()?.let { java.lang.Long.toHexString(it) }
                } else {
                    null
                }
            }
        }.getOrNull()

    private companion object {
        val GSF_URI: Uri = Uri.parse("content://com.google.android.gsf.gservices")
        const val GSF_ID_KEY = "android_id"
    }
}
