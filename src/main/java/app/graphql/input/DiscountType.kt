/*
 * Maps the schema's Discount enum strings to Kotlin constants and back, with UNKNOWN__ catching
 * any string the enum does not list.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class DiscountType(val rawValue: String) {
    AMOUNT("AMOUNT"),
    PERCENT("PERCENT"),
    NODISCOUNT("NODISCOUNT"),
    SHOP_DISCOUNT("SHOP_DISCOUNT"),
    SHOP_APP_DISCOUNT("SHOP_APP_DISCOUNT"),
    ACCOUNT_BALANCE("ACCOUNT_BALANCE"),
    GLOBAL_PROMOTION("GLOBAL_PROMOTION"),
    TOTAL_COST_AMOUNT("TOTAL_COST_AMOUNT"),
    TOTAL_COST_PERCENTAGE("TOTAL_COST_PERCENTAGE"),
    CASHBACK_AMOUNT("CASHBACK_AMOUNT"),
    CASHBACK_PERCENTAGE("CASHBACK_PERCENTAGE"),
    GLOBAL_AMOUNT_CASHBACK("GLOBAL_AMOUNT_CASHBACK"),
    GLOBAL_PERCENTAGE_CASHBACK("GLOBAL_PERCENTAGE_CASHBACK"),
    RESELLER_AMOUNT("RESELLER_AMOUNT"),
    RESELLER_PERCENTAGE("RESELLER_PERCENTAGE"),
    RESELLER_TOTAL_COST_AMOUNT("RESELLER_TOTAL_COST_AMOUNT"),
    RESELLER_TOTAL_COST_PERCENTAGE("RESELLER_TOTAL_COST_PERCENTAGE"),
    GLOBAL_STORE_PAYMENT_AMOUNT_CASHBACK("GLOBAL_STORE_PAYMENT_AMOUNT_CASHBACK"),
    GLOBAL_STORE_PAYMENT_PERCENT_CASHBACK("GLOBAL_STORE_PAYMENT_PERCENT_CASHBACK"),
    /**
     * UNKNOWN__ must remain the final constant, because fromRawValue falls back to entries.last()
     * when no rawValue matches.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Names the schema type "Discount" and its nineteen values; UNKNOWN__ is not among them
         * and exists only in this enum.
         */
        private val typeInfo = EnumType("Discount", listOf("AMOUNT", "PERCENT", "NODISCOUNT", "SHOP_DISCOUNT", "SHOP_APP_DISCOUNT", "ACCOUNT_BALANCE", "GLOBAL_PROMOTION", "TOTAL_COST_AMOUNT", "TOTAL_COST_PERCENTAGE", "CASHBACK_AMOUNT", "CASHBACK_PERCENTAGE", "GLOBAL_AMOUNT_CASHBACK", "GLOBAL_PERCENTAGE_CASHBACK", "RESELLER_AMOUNT", "RESELLER_PERCENTAGE", "RESELLER_TOTAL_COST_AMOUNT", "RESELLER_TOTAL_COST_PERCENTAGE", "GLOBAL_STORE_PAYMENT_AMOUNT_CASHBACK", "GLOBAL_STORE_PAYMENT_PERCENT_CASHBACK"))

        /**
         * Scans entries in order with an exact, case-sensitive comparison: "CASHBACK_AMOUNT"
         * returns CASHBACK_AMOUNT, while "cashback_amount" or any value this enum lacks returns
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): DiscountType = entries.firstOrNull { it.rawValue == rawValue } ?: entries.last()
    }
}
