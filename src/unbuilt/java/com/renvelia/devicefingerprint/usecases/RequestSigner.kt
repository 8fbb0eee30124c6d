package com.renvelia.devicefingerprint.usecases

import com.renvelia.base.Hasher
import com.renvelia.devicefingerprint.models.devicedataholder.MaxDeviceDataHolder
import com.renvelia.devicefingerprint.security.SecureJNI
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.JsonConverter
import com.google.gson.GsonBuilder
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import java.security.MessageDigest

class RequestSigner(private val encryptor: HexEncryptor, private val randomSource: SecureRandomStringUseCase) {
    /**
     * When a native getter throws, each of these falls back to a built-in string.
     */
    private val hashKeyName = try {
        SecureJNI.getPKP1c()
    } catch (e: Throwable) {
        CrashReporter.logCrash(e)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438502103558532083L)
    }
    private val keyName = try {
        SecureJNI.getPKP2c()
    } catch (e: Throwable) {
        CrashReporter.logCrash(e)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438502107853499379L)
    }
    private val keyValue = try {
        SecureJNI.getPKP3c()
    } catch (e: Throwable) {
        CrashReporter.logCrash(e)
        `Deobfuscator$devicefingerprint$Release`.getString(-2438502112148466675L)
    }
    /**
     * generateKeys must run before signRequest, or reading these throws
     * UninitializedPropertyAccessException.
     */
    lateinit var secretKey: String
    lateinit var iv: String

    fun generateKeys() {
        // 16 characters for the IV and 32 for the key. This matches AES block size and AES-256,
        // assuming one byte per character.
        iv = randomSource.generateRandomString(16)
        secretKey = randomSource.generateRandomString(32)
    }

    /**
     * Digests the data with the native key/value pair added, stores the hex digest, drops the
     * pair, then encrypts. Only the digest reveals the pair.
     */
    internal fun signRequest(data: MaxDeviceDataHolder): String {
        val gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()

        val jsonString = gson.toJson(data)

        val dataMap: MutableMap<String, Any?> =
            JsonConverter.jsonToMap(jsonString)  // Convert original JSON string (before enc) to Map
        dataMap[keyName] =
            keyValue //  add the key-value pair from SecureJNI to the existing dataMap

        // Parsing into a TreeMap sorts the keys, so the same data always gives the same JSON to
        // digest.
        val updatedJsonString = gson.toJson(dataMap) // Convert the updated dataMap to a JSON string
        val digest = MessageDigest.getInstance((`Deobfuscator$devicefingerprint$Release`.getString(-2438502365551537139L)))
        val hashedBytes = digest.digest(updatedJsonString.toByteArray(charset = Charsets.UTF_8))

        dataMap[hashKeyName] = with(Hasher) { hashedBytes.toHex() }
        dataMap.remove(keyName)
        val dataJsonString: String? =
            gson.toJson(dataMap) // Convert the updated dataMap to a JSON string

        val encryptedData =
            encryptor.encryptToHex(
                dataJsonString ?: (`Deobfuscator$devicefingerprint$Release`.getString(-2438502271062256627L)),
                secretKey,
                iv
            )
        return encryptedData
    }
}
