package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Small wrapper around the Google Advertising ID API.
 *
 * Returns an empty string on failure or when unavailable.
 */
internal class AdvertisingIdProvider(context: Context) {
    private val client: AdvertisingIdClient = AdvertisingIdClient(context.applicationContext)

    /**
     * Retrieves the Advertising ID, or empty string if unavailable.
     */
    fun getAdvertisingId(): String {
        return try {
            client.start()
            client.info.id.orEmpty()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            ""
        }
    }
}
