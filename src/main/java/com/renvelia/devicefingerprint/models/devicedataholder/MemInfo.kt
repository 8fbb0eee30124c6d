package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * This represents the object that holds information about device memory
 */
class MemInfo(
        var totalExternalStorageSpace_ : Long? = null,
        var totalInternalStorageSpace_ : Long? = null,
        var totalRAM_ : Long? = null
)
