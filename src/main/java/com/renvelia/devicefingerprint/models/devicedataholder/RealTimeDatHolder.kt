/*
 * Mutable set of nullable flags for the current state; each stays null until something assigns it.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * Five names end in an underscore; adbConnected and hookingDetectedStatus do not.
 */
class RealTimeDatHolder(
    var vpnStatus_: Boolean? = null,
    var mockGPSStatus_: Boolean? = null,
    var debuggerStatus_: Boolean? = null,
    var developmentSettingsStatus_: Boolean? = null,
    var adbStatus_: Boolean? = null,
    var adbConnected: Boolean? =null,
    var hookingDetectedStatus: Boolean? =null
)
