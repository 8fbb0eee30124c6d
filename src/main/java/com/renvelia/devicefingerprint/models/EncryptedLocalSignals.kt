package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep

/**
 * The request body sent to the risk-monitoring webhook: the encrypted local signals and the
 * RSA-encrypted key and IV.
 */
@Keep
data class EncryptedLocalSignals(
    val signal: String,
    val EncryptionKey: String,
    val iv: String,
)
