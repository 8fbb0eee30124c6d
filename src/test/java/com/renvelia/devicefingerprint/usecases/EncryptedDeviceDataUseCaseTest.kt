package com.renvelia.devicefingerprint.usecases

import com.renvelia.base.Hasher
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The key and IV that DeviceFingerprint hands to PayloadDecryptor for the server's answer. */
@RunWith(RobolectricTestRunner::class)
class EncryptedDeviceDataUseCaseTest {
    @Test
    fun anAnswerSealedWithTheSessionKeyAndIvOpensWithTheGetters() {
        val signer = RequestSigner(HexEncryptor(), SecureRandomStringUseCase())
        val useCase = EncryptedDeviceDataUseCase(signer, RsaEncryptedStringUseCase(ValueDecoder), ValueDecoder)
        signer.generateKeys()
        // the same digest PayloadDecryptor takes of the answer without its "ghval"
        val hash = runCatching { Hasher.hashString("{\"score\":7}") }.getOrDefault("")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(signer.secretKey.toByteArray(), "AES"), IvParameterSpec(signer.iv.toByteArray()))
        val answer = cipher.doFinal("{\"ghval\":\"$hash\",\"score\":7}".toByteArray()).joinToString("") { "%02x".format(it) }

        assertEquals(mapOf("score" to 7),
            PayloadDecryptor.decryptPayload(answer, keyString = useCase.getDeviceDataKey(), ivString = useCase.getDeviceDataIv()))
    }
}
