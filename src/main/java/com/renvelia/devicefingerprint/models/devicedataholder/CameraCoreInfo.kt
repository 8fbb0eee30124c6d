/*
 * Holds one camera's name, orientation and type as nullable, mutable strings that all default to
 * null.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

data class CameraCoreInfo(
    var cameraName_: String? = null,
    var cameraOrientation_: String? = null,
    var cameraType_: String? = null
)
