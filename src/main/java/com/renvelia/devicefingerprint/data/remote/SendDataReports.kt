package com.renvelia.devicefingerprint.data.remote

import com.renvelia.devicefingerprint.models.SendDataCallback

/** A successful reply without a body: a success that carries no payload. */
internal fun SendDataCallback.reportEmptyBody() = onSuccess(null)

/**
 * A rejected reply: the server's message, with the HTTP status code as the error type, as
 * SendDataErrorHandler reports an HttpException.
 */
internal fun SendDataCallback.reportError(error: String, code: String) =
    onError(message = error, error = code, exception = null)
