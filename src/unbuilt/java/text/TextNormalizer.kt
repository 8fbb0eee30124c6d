package text

import java.util.Locale

/** Labels from the server compared without regard to case or surrounding spaces. */
object TextNormalizer {
    fun normalize(text: String): String = text.trim().lowercase(Locale.ROOT)
}
