package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep

/**
 * What a failed collection or submission hands to DataCallback.onError. The event type carries the
 * server's status code when the server answered (SendDataAction reports it as the code), so it is
 * also the error code.
 */
@Keep
data class ErrorResponse(
    val eventContent: String = "",
    val eventType: String = "",
    val eventId: String = "",
) {
    val errorCode: String get() = eventType
    val message: String get() = eventContent
}
