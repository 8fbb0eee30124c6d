package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * This class serves as an object who represents the NDK backend data.
 */
class NdkInfo (
        var applicationId_ : String? = null,
            var installPath_ : String? = null
)
