/*
 * Enumerates the order lifecycle states as raw strings and decodes incoming strings into them.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class OrderStatus(
  val value: String
) {
  UNDER_CREATION("UNDER_CREATION"),
  PENDING("PENDING"),
  ACCEPTED("ACCEPTED"),
  READY("READY"),
  TIME_OUT("TIME_OUT"),
  REJECTED("REJECTED"),
  CANCEL("CANCEL"),
  CANCEL_UNDER_CREATION("CANCEL_UNDER_CREATION"),
  NO_PICK_UP("NO_PICK_UP"),
  PICKED_UP("PICKED_UP"),
  COURIER_DENIED_TO_SEND_ORDER("COURIER_DENIED_TO_SEND_ORDER"),
  SUBMISSION_DELAYED("SUBMISSION_DELAYED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The value list covers all twelve states but leaves out UNKNOWN__.
     */
    private val descriptor = EnumType("M4bOrderStatus", listOf(UNDER_CREATION.value, PENDING.value,
        ACCEPTED.value, READY.value, TIME_OUT.value, REJECTED.value, CANCEL.value,
        CANCEL_UNDER_CREATION.value, NO_PICK_UP.value, PICKED_UP.value,
        COURIER_DENIED_TO_SEND_ORDER.value, SUBMISSION_DELAYED.value))

    /**
     * A linear scan over values(); any string not among them, for example "CANCELLED", comes back
     * as UNKNOWN__ instead of throwing the way valueOf would.
     */
    fun fromRawValue(rawValue: String): OrderStatus =
        values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
