package text

/** Small string helpers. */
object StringHelper {
    /** The first [maxLength] characters of [text]; a shorter text comes back whole. */
    fun shorten(text: String, maxLength: Int): String = if (text.length <= maxLength) text else text.substring(0, maxLength)
}
