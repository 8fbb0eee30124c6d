package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep

/**
 * The body of a successful device-data submission: the encrypted insights, if any.
 */
@Keep
data class Payload(
    val payload: String? = null,
)
