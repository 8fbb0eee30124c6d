/*
 * Reads the device's ANDROID_ID setting through the supplied ContentResolver. Any failure is
 * logged to CrashReporter, and the method returns an empty string instead of throwing.
 */
package com.renvelia.devicefingerprint.datacollectors

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.provider.Settings
import com.renvelia.devicefingerprint.tools.CrashReporter

class AndroidIdCollector(private val resolver: ContentResolver) {
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String{
        return try {
            Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            ""
        }
    }
}
