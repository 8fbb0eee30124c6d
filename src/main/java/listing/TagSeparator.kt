/*
 * Joiners for filter terms, padded with spaces; value is private to the enum.
 */
package listing

enum class TagSeparator(private val value: String) {
    AND(" AND "),
    OR(" OR ")
}
