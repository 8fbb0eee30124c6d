/*
 * Mutable set of nullable flags for previously recorded states, one for each flag in
 * RealTimeDatHolder; null means nothing was recorded.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * The names match RealTimeDatHolder with a past prefix, and the last two drop the trailing
 * underscore.
 */
class PastRealTimeDatHolder(
    var pastVpnStatus_: Boolean? = null,
    var pastMockGPSStatus_: Boolean? = null,
    var pastDebuggerStatus_: Boolean? = null,
    var pastDevelopmentSettingsStatus_: Boolean? = null,
    var pastAdbStatus_: Boolean? =null,
    var pastAdbConnectedStatus: Boolean? =null,
    var pastHookingDetectedStatus: Boolean? =null
)
