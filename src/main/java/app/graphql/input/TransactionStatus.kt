/*
 * Enumerates payment transaction states by raw string and decodes them back, using UNKNOWN__ for
 * unrecognized input.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class TransactionStatus(
  val value: String
) {
  INITIATED("INITIATED"),
  PROCESSING("PROCESSING"),
  PRE_AUTHORIZED("PRE_AUTHORIZED"),
  DEBIT("DEBIT"),
  CAPTURED("CAPTURED"),
  PAID("PAID"),
  REVERSED("REVERSED"),
  REFUNDED("REFUNDED"),
  PARTIALLY_REFUNDED("PARTIALLY_REFUNDED"),
  REJECTED("REJECTED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the ten known states; UNKNOWN__ is left out because it only marks values that no other
     * constant matches.
     */
    private val descriptor = EnumType("TransactionStatus", listOf(INITIATED.value, PROCESSING.value,
        PRE_AUTHORIZED.value, DEBIT.value, CAPTURED.value, PAID.value, REVERSED.value, REFUNDED.value,
        PARTIALLY_REFUNDED.value, REJECTED.value))

    /**
     * For example, "PAID" returns PAID, while "paid" returns UNKNOWN__ because the comparison is
     * case-sensitive.
     */
    fun fromRawValue(rawValue: String): TransactionStatus =
        values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
  }
}
