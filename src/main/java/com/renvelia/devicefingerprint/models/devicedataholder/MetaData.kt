package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * Stores metadata about the returned data.
 */
class MetaData(
        var gpsEnabled: Boolean = false,
        var networkEnabled: Boolean = false,
        var clientInfo: ClientInfo = ClientInfo()
)
