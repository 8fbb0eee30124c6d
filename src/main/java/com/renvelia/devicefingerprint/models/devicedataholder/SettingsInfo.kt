/*
 * Open, mutable holder of four string settings and a nullable ADB-connected flag, all null by
 * default.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

open class SettingsInfo(
    var accessibilityEnabled_: String? = null,
    var adbEnabled_: String? = null,
    var adbConnected: Boolean? = null,
    var developmentSettingsEnabled_: String? = null,
    var httpProxy_: String? = null
)
