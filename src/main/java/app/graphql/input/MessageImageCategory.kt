/*
 * Names the party an image belongs to, decoded from raw strings with UNKNOWN__ as the fallback for
 * anything unrecognized.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class MessageImageCategory(
  val value: String
) {
  PRILARIA("PRILARIA"),
  BUYER("BUYER"),
  SHOP("SHOP"),
  COURIER("COURIER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val descriptor = EnumType("MessageImageCategory", listOf(PRILARIA.value, BUYER.value, SHOP.value,
        COURIER.value))

    /**
     * Exact matches only: "Shop" maps to UNKNOWN__, not SHOP.
     */
    fun fromRawValue(rawValue: String): MessageImageCategory =
        values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
