package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep
import com.renvelia.devicefingerprint.models.devicedataholder.Insights

/**
 * What a successful submission hands to DataCallback.onResult: a message, the event id the data
 * was sent under, and the decrypted insights when the server returned any.
 */
@Keep
data class SubmitResponse internal constructor(
    val message: String,
    val eventId: String,
    internal val insights: Insights? = null,
)
