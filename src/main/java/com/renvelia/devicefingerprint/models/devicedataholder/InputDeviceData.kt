/*
 * Holds one input device's name and vendor as nullable strings that default to null.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

data class InputDeviceData(
    var name_: String? = null,
    var vendor_: String? = null
)
