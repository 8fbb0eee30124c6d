/*
 * Stores emulatorIp_ and qEMUVendor_ as nullable strings, each null until assigned.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

data class EmulatorInfo(
    var emulatorIp_: String? = null,
    var qEMUVendor_: String? = null
)
