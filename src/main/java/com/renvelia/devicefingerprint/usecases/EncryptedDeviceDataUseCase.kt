/*
 * Builds the encrypted device-data payload. It asks the signer to generate a fresh secretKey and
 * iv, checks a bundled public key through the native library, and then returns the signed request
 * together with the secretKey and iv, each encrypted with that public key. generateKeys must run
 * first, because signRequest, secretKey and iv are all read from the signer afterwards.
 * getDeviceDataKey and getDeviceDataIv expose that same pair to callers later on.
 */
package com.renvelia.devicefingerprint.usecases

import com.renvelia.base.Result
import com.renvelia.devicefingerprint.models.EncryptedDeviceData
import com.renvelia.devicefingerprint.models.devicedataholder.MaxDeviceDataHolder
import com.renvelia.devicefingerprint.security.SecureJNI
import com.renvelia.devicefingerprint.tools.CrashReporter

internal class EncryptedDeviceDataUseCase(val deviceDataEncryptionUseCase: RequestSigner,
                                          val getRSAEncryptedStringUseCase: RsaEncryptedStringUseCase,
                                          val cleanPublicKeyUseCase: ValueDecoder) {


    // Lets the native library check the bundled public key
    private fun hasValidKey(key: String): Boolean {
        // Throwable is caught, not just Exception, so an Error raised by the native call also ends
        // as false after logging.
        return try {
            val hasKey = SecureJNI.getKey(key)
            hasKey
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            false
        }
    }

    fun encryptDeviceData(maxDeviceDataHolder: MaxDeviceDataHolder): Result<EncryptedDeviceData, Throwable> {
        try {
            // Must come before signRequest and before reading secretKey or iv, so the signature
            // and the encrypted key material come from the same generated pair.
            deviceDataEncryptionUseCase.generateKeys()
            // Only the native check gets the decoded form; the encryption calls below get the raw
            // PEM text and decode it themselves.
            val publicKey = cleanPublicKeyUseCase.decodeUrlSafe("-----BEGIN PUBLIC KEY-----MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3DHNjMcMZC2uBUJcn25aoOe/z0AqqbOP2od7ag4sNW/MbvAD8wXu0QmnHIlhdYrdMurlZbtQqj23RhYqvw6/qMI5+Crf2O/nvz+QBr0UahowTszPo6Q3HTQyoBzJeP1ZuddkO/T2JOcCbfRup+5Te33ThPqvaw224LKZceYurtlC4CyrePt8HODAJdqcFIQeuE7u4MaOyA52dH2M37iiDdRO9FB+t1ILNZsLz8TjXd2JhB2WUebO/uoCUscSIKapD46AarfSNtDeGHSde5D5oeNVY9NfwjxucISbgZn7amxqAElBNnRJzzqUT40KB+WLzyUF0GUpSneKHIE/PRSzewIDAQAB-----END PUBLIC KEY-----");

            // The thrown KeyCheckException is caught below and reported as Result.Failure, like
            // any other error.
            if (!hasValidKey(publicKey)) throw KeyCheckException()

            // The encryption calls return a fallback string instead of throwing, so a failed
            // encryption still ends in Result.Success here.
            return Result.Success(
                EncryptedDeviceData(
                    signal = deviceDataEncryptionUseCase.signRequest(maxDeviceDataHolder),
                    EncryptionKey = getRSAEncryptedStringUseCase(
                        rawString = deviceDataEncryptionUseCase.secretKey,
                        publicKey = "-----BEGIN PUBLIC KEY-----MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3DHNjMcMZC2uBUJcn25aoOe/z0AqqbOP2od7ag4sNW/MbvAD8wXu0QmnHIlhdYrdMurlZbtQqj23RhYqvw6/qMI5+Crf2O/nvz+QBr0UahowTszPo6Q3HTQyoBzJeP1ZuddkO/T2JOcCbfRup+5Te33ThPqvaw224LKZceYurtlC4CyrePt8HODAJdqcFIQeuE7u4MaOyA52dH2M37iiDdRO9FB+t1ILNZsLz8TjXd2JhB2WUebO/uoCUscSIKapD46AarfSNtDeGHSde5D5oeNVY9NfwjxucISbgZn7amxqAElBNnRJzzqUT40KB+WLzyUF0GUpSneKHIE/PRSzewIDAQAB-----END PUBLIC KEY-----",
                    ),
                    iv = getRSAEncryptedStringUseCase(
                        rawString = deviceDataEncryptionUseCase.iv,
                        publicKey = "-----BEGIN PUBLIC KEY-----MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3DHNjMcMZC2uBUJcn25aoOe/z0AqqbOP2od7ag4sNW/MbvAD8wXu0QmnHIlhdYrdMurlZbtQqj23RhYqvw6/qMI5+Crf2O/nvz+QBr0UahowTszPo6Q3HTQyoBzJeP1ZuddkO/T2JOcCbfRup+5Te33ThPqvaw224LKZceYurtlC4CyrePt8HODAJdqcFIQeuE7u4MaOyA52dH2M37iiDdRO9FB+t1ILNZsLz8TjXd2JhB2WUebO/uoCUscSIKapD46AarfSNtDeGHSde5D5oeNVY9NfwjxucISbgZn7amxqAElBNnRJzzqUT40KB+WLzyUF0GUpSneKHIE/PRSzewIDAQAB-----END PUBLIC KEY-----",
                    ),
                )
            )
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            // The failure carries the throwable itself, unlike the local-signals path, which keeps
            // only its message.
            return Result.Failure(t)
        }
    }

    /**
     * The session's secretKey and iv from the last generateKeys, the pair that sealed the request.
     */
    fun getDeviceDataKey(): String{
        return deviceDataEncryptionUseCase.secretKey
    }

    fun getDeviceDataIv(): String{
        return deviceDataEncryptionUseCase.iv
    }
}
