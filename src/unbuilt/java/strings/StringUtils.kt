package strings

/**
 * Helpers for ids that arrive as text.
 */
object StringUtils {

    /** The id as a number, or null when the text is not an integer. */
    @JvmStatic
    fun parseId(id: String?): Int? = id?.toIntOrNull()
}
