package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors

import android.content.Context
import android.media.RingtoneManager
import java.util.Locale
import java.util.TimeZone

/**
 * How the user set the device up: the locales it offers, the default language and region, where
 * the ringtone comes from and the time zone (the fields of DevicePersonalizationInfo, in order).
 */
class MaxMemoryDataCollector(private val context: Context) {
    fun getAvailableEntries(): List<String> =
        runCatching { Locale.getAvailableLocales().map { it.toLanguageTag() } }.getOrDefault(emptyList())

    fun getDefaultEntry(): String? = runCatching { Locale.getDefault().language }.getOrNull()

    fun getCurrentSetting(): String? = runCatching { Locale.getDefault().country }.getOrNull()

    fun getSelectedSetting(): String? = runCatching {
        RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)?.toString()
    }.getOrNull()

    fun getSystemDefault(): String? = runCatching { TimeZone.getDefault().id }.getOrNull()
}
