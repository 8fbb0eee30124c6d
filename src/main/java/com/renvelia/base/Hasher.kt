/*
 * Computes digests of strings or byte arrays with MessageDigest and renders them through toHex.
 * The algorithm names, the separator and the per-byte format are fetched by numeric key through
 * getString on every call. An unknown algorithm surfaces as NoSuchAlgorithmException.
 */
package com.renvelia.base

import io.michaelrocks.paranoid.`Deobfuscator$base$Release`
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Hasher {
    /**
     * Encodes the text as UTF-8 before digesting, and each call builds its own MessageDigest
     * instance.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun hashString(input: String): String =
        MessageDigest
            .getInstance(`Deobfuscator$base$Release`.getString(2450802488601309905L))
            .digest(input.toByteArray())
            .toHex()

    @Throws(NoSuchAlgorithmException::class)
    fun hashBytes(input: ByteArray): String =
        MessageDigest
            .getInstance(`Deobfuscator$base$Release`.getString(2450802213723402961L))
            .digest(input)
            .toHex()

    /**
     * Formats each byte with the fetched pattern and joins the pieces with the fetched separator;
     * an empty array gives an empty string.
     */
    fun ByteArray.toHex(): String =
        joinToString(`Deobfuscator$base$Release`.getString(2450802123529089745L)) {
            String.format(`Deobfuscator$base$Release`.getString(2450802621745296081L), it)
        }
}
