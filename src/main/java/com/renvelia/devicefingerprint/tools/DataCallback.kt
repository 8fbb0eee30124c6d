/*
 * Receives the outcome of a submission: onResult gets a SubmitResponse on success, and onError
 * gets an ErrorResponse. @Keep stops code shrinking from removing or renaming it.
 */
package com.renvelia.devicefingerprint.tools

import androidx.annotation.Keep
import com.renvelia.devicefingerprint.models.ErrorResponse
import com.renvelia.devicefingerprint.models.SubmitResponse

@Keep
interface DataCallback {
    fun onResult(message: SubmitResponse)
    fun onError(errorMessage: ErrorResponse)
}
