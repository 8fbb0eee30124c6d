/*
 * Mutable holder for one nullable identifier string, null by default.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

import androidx.annotation.Keep

@Keep
class GsfId(
    var gsfId_: String? = null
)
