package app.norlavo

/**
 * Helper methods for string manipulation specific to session replay.
 */

/**
 * Returns the utf8 byte length of the string.
 * If the string cannot be encoded, returns -1.
 */
fun utf8ByteLength(text: String): Long {
    return try {
        text.toByteArray(Charsets.UTF_8).size.toLong()
    } catch (t: Throwable) {
        -1L
    }
}

/**
 * Every character becomes '*', so the result always keeps the input's length.
 */
fun maskChars(chars: CharArray): CharArray {
    return chars.map { '*' }.toCharArray()
}
