/*
 * Enumerates message kinds by their raw string; fromRawValue turns an incoming string back into a
 * constant.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class MessageCategory(
  val value: String
) {
  TEXT("TEXT"),
  DIGITAL_CODE("DIGITAL_CODE"),
  IMAGE("IMAGE"),
  AUDIO("AUDIO"),
  LOCATION("LOCATION"),
  COMPLAINT("COMPLAINT"),
  ORDER_UPDATE("ORDER_UPDATE"),
  MENU_ITEM_UPDATE("MENU_ITEM_UPDATE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The descriptor lists every known value except UNKNOWN__, which exists only as the fallback.
     */
    private val descriptor = EnumType("MessageCategory", listOf(TEXT.value, DIGITAL_CODE.value, IMAGE.value,
        AUDIO.value, LOCATION.value, COMPLAINT.value, ORDER_UPDATE.value, MENU_ITEM_UPDATE.value))

    /**
     * Returns the first constant whose value equals rawValue exactly, else UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): MessageCategory =
        values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
