/*
 * Holds one record of device and app identifiers as strings, and every field defaults to an empty
 * string.
 */
package com.renvelia.devicefingerprint.contentprovider.db.entities

import androidx.annotation.Keep

@Keep
class DeviceInfoEntity(
    val applicationId: String = "",
    val advertisingID: String = "",
    val androidId: String = "",
    val gsfId: String = "",
    val appSetId: String = "",
    val drmId: String = "",
    val appGuid: String = "",
    val installPath: String = "",
    val userId: String = "",
    val sessionId: String = "",
    val keyStoreKey: String = "",
    val uniqueFileId: String = ""
)
