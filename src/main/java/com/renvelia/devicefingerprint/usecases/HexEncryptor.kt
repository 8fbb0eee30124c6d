/*
 * Encrypts a UTF-8 string and returns the ciphertext as hex text. The key and IV come from the
 * given strings as UTF-8 bytes. The algorithm and cipher transformation are taken from the string
 * table.
 */
package com.renvelia.devicefingerprint.usecases

import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class HexEncryptor {
    // Each byte is encoded as two hex characters
    private val hexDigits =
        (`Deobfuscator$devicefingerprint$Release`.getString(-2438500226657823731L)).toByteArray(charset = StandardCharsets.US_ASCII)

    /**
     * The cipher requires key and IV byte lengths that it accepts. If they do not fit, init
     * throws, and this method does not catch the exception.
     */
    fun encryptToHex(data: String, secretKey: String, iv: String): String {
        val secretKeySpec = SecretKeySpec(
            secretKey.toByteArray(charset = StandardCharsets.UTF_8),
            (`Deobfuscator$devicefingerprint$Release`.getString(-2438500862312983539L))
        )
        val dataBytes = data.toByteArray(charset = StandardCharsets.UTF_8)
        val ivBytes = iv.toByteArray(charset = StandardCharsets.UTF_8)
        val ivParameterSpec = IvParameterSpec(ivBytes)

        val cipher =
            Cipher.getInstance((`Deobfuscator$devicefingerprint$Release`.getString(-2438501334759386099L)))
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)

        val encryptedBytes = cipher.doFinal(dataBytes)
        val encryptedHex = ByteArray(encryptedBytes.size * 2)
        for (i in encryptedBytes.indices) {
            // For example, byte -85 becomes 171, its high nibble is 10 and its low nibble is 11,
            // so the output gets hexDigits[10] then hexDigits[11]. The output is always twice as
            // long as the ciphertext.
            val byte = encryptedBytes[i].toInt() and 0xff
            encryptedHex[i * 2] = hexDigits[byte ushr 4]
            encryptedHex[i * 2 + 1] = hexDigits[byte and 0x0f]
        }

        return String(encryptedHex, charset = StandardCharsets.UTF_8)
    }
}
