package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * This class serves as an object who represents the MediaDrmId data.
 */
class MediaDrmId(
        var drmId_ : String? = null
)
