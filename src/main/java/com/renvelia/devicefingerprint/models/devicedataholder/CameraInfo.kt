/*
 * Wraps a nullable list of CameraCoreInfo entries, so a null list stays distinct from an empty
 * one.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

data class CameraInfo(
    var cameraCoreInfo_: List<CameraCoreInfo>? = null
)
