/*
 * Wraps a nullable list of InputDeviceData entries, with equality compared element by element.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

data class InputDevicesInfo(
    var inputDeviceData_: List<InputDeviceData>? = null
)
