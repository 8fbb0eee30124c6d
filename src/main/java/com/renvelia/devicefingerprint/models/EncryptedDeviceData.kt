package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep

/**
 * The request body of a device-data submission: the encrypted, signed signals and the session key
 * and IV, each RSA-encrypted.
 */
@Keep
data class EncryptedDeviceData(
    val signal: String,
    val EncryptionKey: String,
    val iv: String,
) {
    val payload: String get() = signal
    val eaKey: String get() = EncryptionKey
    val eaIV: String get() = iv
}
