package com.renvelia.devicefingerprint.usecases

import android.os.Build
import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

internal class RsaEncryptedStringUseCase(val cleanPublicKeyUseCase: ValueDecoder) {

    /**
     * Never throws: any failure is logged and a fixed fallback string is returned instead of
     * ciphertext.
     */
    operator fun invoke(rawString: String, publicKey: String): String {

        return try {
            val cleanedPublicKey = cleanPublicKeyUseCase.decodeUrlSafe(publicKey)

            // java.util.Base64 exists only from API 26, so older devices use android.util.Base64
            // with NO_WRAP to avoid inserted line breaks.
            val publicKeyRsa = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getDecoder().decode(cleanedPublicKey)
            } else {
                android.util.Base64.decode(cleanedPublicKey, android.util.Base64.NO_WRAP)
            }

            // Convert the public key from string to the PublicKey type
            val keySpec = X509EncodedKeySpec(publicKeyRsa)
            val factory = KeyFactory.getInstance(`Deobfuscator$devicefingerprint$Release`.getString(-2438499200160639987L))
            val key = factory.generatePublic(keySpec)

            // Get the bytes of the raw string
            val bytes = rawString.toByteArray(StandardCharsets.UTF_8)

            val cipher = Cipher.getInstance(`Deobfuscator$devicefingerprint$Release`.getString(-2438499432088873971L))
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // RSA can encrypt only a limited number of bytes per key size, so rawString must stay
            // short, like the 32 and 16 character values passed in.
            val encryptedBytes: ByteArray = cipher.doFinal(bytes)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(encryptedBytes)
            } else {
                android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP)
            }
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438498757779008499L)
        }


    }
}
