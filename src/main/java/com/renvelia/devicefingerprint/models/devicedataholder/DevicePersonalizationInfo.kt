/*
 * Holds locale, language, region, ringtone and time-zone readings, each null until set.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class DevicePersonalizationInfo(
    var availableLocales_: List<String>? = null,
    var defaultLanguage_: String? = null,
    var regionOrCountry_: String? = null,
    var ringtoneSource_: String? = null,
    var timeZone_: String? = null
)
