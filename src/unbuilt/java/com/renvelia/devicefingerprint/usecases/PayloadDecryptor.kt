package com.renvelia.devicefingerprint.usecases

import com.renvelia.base.Hasher
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.JsonConverter
import com.google.gson.GsonBuilder
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object PayloadDecryptor {

    /**
     * Returns null on any failure: bad hex, wrong key or IV, bad padding, or a hash mismatch.
     */
    fun decryptPayload(
        encryptedHex: String,
        keyString: String,
        ivString: String
    ): Map<String, Any?>? {
        try {
            val length = encryptedHex.length
            // Two hex characters make one byte. For example, "0aff" gives the bytes 0x0a and 0xff.
            val bArray = ByteArray(length / 2)
            for (i in 0 until length step 2) {
                bArray[i / 2] = ((Character.digit(encryptedHex[i], 16) shl 4) +
                        Character.digit(encryptedHex[i + 1], 16)).toByte()
            }

            val cipher =
                Cipher.getInstance("AES/CBC/PKCS5Padding")
            // The key bytes must be 16, 24 or 32 long for AES, and the IV 16 long, or init throws.
            val keySpec = SecretKeySpec(
                keyString.toByteArray(charset = Charsets.UTF_8),
                "AES"
            )
            val ivSpec = IvParameterSpec(ivString.toByteArray(charset = Charsets.UTF_8))

            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

            val decrypted = cipher.doFinal(bArray)
            val decryptedPayload = String(decrypted, charset = Charsets.UTF_8).trim()
            val resultMap = JsonConverter.jsonToMap(decryptedPayload)

            // A payload without a "ghval" string makes the function return null.
            val ccHash = resultMap["ghval"] as? String
            val mutableMap = ccHash?.let {
                resultMap.toMutableMap().also { payload ->
                    payload.remove("ghval")
                }
            }

            // Hashes the rest of the payload with the same Gson settings used when signing. Key
            // order comes from the sorted TreeMap, so the JSON is deterministic.
            val withoutCCHash = mutableMap?.let { mutabledPayload ->
                var hashValue = try {
                    val gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()
                    val payloadJsonString = gson.toJson(mutabledPayload.toMap())
                    Hasher.hashString(payloadJsonString)
                } catch (e: Throwable) {
                    CrashReporter.logCrash(e)
                    ""
                }
                // A mismatch throws and is caught below, so the caller gets null.
                if (ccHash != hashValue) {
                    throw SecurityException("Verification failed")
                }

                mutabledPayload
            }
            return (withoutCCHash)
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
        }
        return null
    }
}
