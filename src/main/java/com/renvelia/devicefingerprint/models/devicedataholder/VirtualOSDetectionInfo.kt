package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * Class for containing virtual OS / emulator information
 *
 * @property isDetectedBasedOnPathCheck Virtual OS/Emulation detected based on a path check
 * @property isSensitivePermissionGranted If any sensitive permission is granted for read and write purposes
 * @property isProcMapsEmpty If the process maps are empty
 */
class VirtualOSDetectionInfo(
    var isDetectedBasedOnPathCheck: Boolean = false,
    var isProcMapsEmpty: Boolean = false,
    var isSensitivePermissionGranted: Boolean = false
)
