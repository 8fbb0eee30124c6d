package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * This class represents raw storage data of the device
 */
open class RawParameters(
        var freeInternalStorageSpace : Long = -1
)
