/*
 * Builds a random string of the given length by drawing each character from a fixed alphabet with
 * SecureRandom.
 */
package com.renvelia.devicefingerprint.usecases

import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import java.security.SecureRandom

class SecureRandomStringUseCase {

    fun generateRandomString(size: Int): String {
        val random = SecureRandom()

        // Define all possible characters you want in your key
        val ALLOWED_CHARS = `Deobfuscator$devicefingerprint$Release`.getString(-2438501515148012531L).toCharArray()
        // A size of 0 returns an empty string; a negative size makes StringBuilder throw.
        val buffer = StringBuilder(size)
        for (i in 0 until size) {
            val randomChar: Char = ALLOWED_CHARS.get(random.nextInt(ALLOWED_CHARS.size))
            buffer.append(randomChar)
        }
        return buffer.toString()
    }
}
