/*
 * Maps conversation status strings to enum constants, with UNKNOWN__ catching any string not
 * listed.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class IntercomConversationStatus(
  val value: String
) {
  OPEN("OPEN"),
  UNDER_PROCESSING("UNDER_PROCESSING"),
  CLOSED("CLOSED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val descriptor = EnumType("IntercomConversationStatus", listOf(OPEN.value, UNDER_PROCESSING.value,
        CLOSED.value))

    /**
     * Scans the constants in order and matches case-sensitively, so "open" yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): IntercomConversationStatus =
        values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
