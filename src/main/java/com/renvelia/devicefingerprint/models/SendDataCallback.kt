package com.renvelia.devicefingerprint.models

/**
 * Outcome of one device-data submission: the (encrypted) response payload on success, or the error
 * text, its event type and the exception on failure.
 */
interface SendDataCallback {
    fun onSuccess(payload: String?)

    fun onError(message: String?, error: String, exception: Exception?)
}
