package com.renvelia.devicefingerprint.usecases

import com.renvelia.base.Result
import com.renvelia.devicefingerprint.models.EncryptedLocalSignals
import com.renvelia.devicefingerprint.security.SecureJNI
import com.renvelia.devicefingerprint.tools.CrashReporter

/**
 * Encrypts arbitrary local signals with a fresh random AES key and IV per call, then wraps both
 * with RSA.
 */
internal class EncryptedLocalSignalsUseCase(
    val getStringifiedPayloadUseCase: StringifiedPayloadUseCase,
    val getAESEncryptedPayloadUseCase: HexEncryptor,
    val getSecureRandomStringUseCase: SecureRandomStringUseCase,
    val getRSAEncryptedStringUseCase: RsaEncryptedStringUseCase
) {
    // Lets the native library check the bundled public key
    private fun hasSecondKey(): Boolean {
        // Native errors are logged and treated as the key being absent.
        return try {
            val hasKey = SecureJNI.getKey2("-----BEGIN PUBLIC KEY-----MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCgeihrwu6Oh4ucFwCVtW9fuzAPDdJt1+8zOlxTqZY7AumJJjFSqbzJf0m76ZYuZfVNJpx8wiyv3LiUEAIiEQpm5P+kRYyBEEBXAG2w+xmY8dJy4y/fDLIhVj3TNdCq/Rz9tOAZN7hYCVEbBJtJLh3rqqGz+AvPdOBoJTfGQQVS3QIDAQAB-----END PUBLIC KEY-----")
            hasKey
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            false
        }
    }

    fun <T> encryptLocalSignals(
        localSignals: T,
    ): Result<EncryptedLocalSignals, String> {
        try {
            // Key is 32 characters and IV 16; the AES step receives them exactly as generated.
            val key = getSecureRandomStringUseCase.generateRandomString(32)
            val iv = getSecureRandomStringUseCase.generateRandomString(16)
            // Checked after key generation but before any payload work; a failing check yields a
            // failure result.
            if (!hasSecondKey()) throw KeyCheckException()
            val payload =
                getAESEncryptedPayloadUseCase.encryptToHex(getStringifiedPayloadUseCase(localSignals), key, iv)
            return Result.Success(
                EncryptedLocalSignals(
                    signal = payload,
                    EncryptionKey = getRSAEncryptedStringUseCase(
                        rawString = key,
                        publicKey = "-----BEGIN PUBLIC KEY-----MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCgeihrwu6Oh4ucFwCVtW9fuzAPDdJt1+8zOlxTqZY7AumJJjFSqbzJf0m76ZYuZfVNJpx8wiyv3LiUEAIiEQpm5P+kRYyBEEBXAG2w+xmY8dJy4y/fDLIhVj3TNdCq/Rz9tOAZN7hYCVEbBJtJLh3rqqGz+AvPdOBoJTfGQQVS3QIDAQAB-----END PUBLIC KEY-----",
                    ),
                    iv = getRSAEncryptedStringUseCase(
                        rawString = iv,
                        publicKey = "-----BEGIN PUBLIC KEY-----MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCgeihrwu6Oh4ucFwCVtW9fuzAPDdJt1+8zOlxTqZY7AumJJjFSqbzJf0m76ZYuZfVNJpx8wiyv3LiUEAIiEQpm5P+kRYyBEEBXAG2w+xmY8dJy4y/fDLIhVj3TNdCq/Rz9tOAZN7hYCVEbBJtJLh3rqqGz+AvPdOBoJTfGQQVS3QIDAQAB-----END PUBLIC KEY-----",
                    ),
                )
            )
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            // Only the message survives; a throwable with no message becomes an empty failure
            // string.
            return Result.Failure(t.message.orEmpty())
        }
    }
}
