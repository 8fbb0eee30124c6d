package com.renvelia.devicefingerprint.datacollectors

/**
 * The device settings the fingerprint reads (system, secure and global tables), as
 * [ContentResolverSettingsSource] reads them.
 */
internal interface SensorSource {
    fun getGlobalPrimarySetting(): String?
    fun getGlobalSecondarySetting(): String?
    fun getSecureSettingSinceP(): String?
    fun getSystemSettingPrimary(): String?
    fun getSystemSettingSecondary(): String?
    fun getGlobalTertiarySetting(): String?
    fun getGlobalQuaternarySetting(): String?
    fun getSystemSettingTertiary(): String?
    fun getSystemSettingQuaternary(): String?
    fun getGlobalQuinarySetting(): String?
    fun getSystemSettingQuinary(): String?
    fun getSecureSettingPrimary(): String?
    fun getSystemSettingSenary(): String?
    fun getSecureSettingSecondary(): String?
    fun getSecureSettingTertiary(): String?
    fun getSystemSettingSeptenary(): String?
    fun getGlobalSettingSenary(): String?
    fun isBroadcastStatusWithMatchingSetting(): Boolean
}
