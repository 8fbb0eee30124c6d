/*
 * Lists the support services as raw strings and decodes them, falling back to UNKNOWN__.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class SupportService(
  val value: String
) {
  INTERCOM("INTERCOM"),
  ZENDESK("ZENDESK"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val descriptor = EnumType("SupportService", listOf(INTERCOM.value, ZENDESK.value))

    /**
     * Returns INTERCOM or ZENDESK on an exact match and UNKNOWN__ for any other string, such as
     * "intercom".
     */
    fun fromRawValue(rawValue: String): SupportService =
        values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
