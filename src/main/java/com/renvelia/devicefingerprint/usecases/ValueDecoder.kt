/*
 * Rewrites a string in three steps. It does two literal substitutions in order, then replaces
 * every match of a regular expression, with each pattern and replacement taken from the string
 * table. Order matters, because each step works on the output of the step before it. The result is
 * a String, not bytes.
 */
package com.renvelia.devicefingerprint.usecases

import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

object ValueDecoder {
    fun decodeUrlSafe(value: String): String {
        val safeValue = value.replace(
            (`Deobfuscator$devicefingerprint$Release`.getString(-2438499977549720563L)),
            (`Deobfuscator$devicefingerprint$Release`.getString(-2438500093513837555L))
        ).replace(
            (`Deobfuscator$devicefingerprint$Release`.getString(-2438500097808804851L)),
            (`Deobfuscator$devicefingerprint$Release`.getString(-2438500205182987251L))
        )
        val decodedBytes =
            Regex(`Deobfuscator$devicefingerprint$Release`.getString(-2438500209477954547L)).replace(
                safeValue,
                (`Deobfuscator$devicefingerprint$Release`.getString(-2438500222362856435L))
            )
        return decodedBytes
    }
}
