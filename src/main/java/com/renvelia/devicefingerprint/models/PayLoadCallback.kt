package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep

/**
 * Receives the encrypted payload before it is sent.
 */
@Keep
fun interface PayLoadCallback {
    fun onResult(payload: String)
}
