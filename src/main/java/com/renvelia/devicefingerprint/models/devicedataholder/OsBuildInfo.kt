package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * This class represents data about the OS build of the device
 */
class OsBuildInfo(
        var androidVersion_ : String? = null,
        var fingerprint_ : String? = null,
        var kernelVersion_ : String? = null,

        // The following are variables during typical usage
        var manufacturerName_ : String? = null,
        var modelName_ : String? = null,
        var sdkVersion_ : String? = null,

        // The following are variables for a max device
        var board_ : String? = null,
        var device_ : String? = null,
        var host_ : String? = null,
        var product_ : String? = null,
        var brand_ : String? = null
)
