/*
 * Holds device security readings in mutable nullable fields, each left null until assigned.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

import androidx.annotation.Keep

@Keep
class DeviceSecurityInfo(
    var encryptionStatus_: String? = null,
    var isPinEnabled_: Boolean? = null,
    var securityProviders_: HashMap<String, String>? = null,
)
