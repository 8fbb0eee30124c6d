/*
 * Maps cancel-reason strings from the API to enum constants, with UNKNOWN__ taking any string that
 * is not listed here.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class CancelReasonSort(val rawValue: String) {
    BUYER_CC("BUYER_CC"),
    COURIER_WITHDREW("COURIER_WITHDREW"),
    CANCEL_ORDER_BEFORE_START("CANCEL_ORDER_BEFORE_START"),
    CANCEL_ORDER_AFTER_START("CANCEL_ORDER_AFTER_START"),
    ADMIN_ACTION("ADMIN_ACTION"),
    BEST_OFFER_CR("BEST_OFFER_CR"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Schema metadata listing the six known values; UNKNOWN__ is left out of it.
         */
        val type: EnumType = EnumType(
                name = "CancelReasonSort",
                values = listOf(
                        "BUYER_CC",
                        "COURIER_WITHDREW",
                        "CANCEL_ORDER_BEFORE_START",
                        "CANCEL_ORDER_AFTER_START",
                        "ADMIN_ACTION",
                        "BEST_OFFER_CR"
                )
        )

        /**
         * Scans the constants by rawValue, so "ADMIN_ACTION" gives ADMIN_ACTION while an unlisted
         * string like "REFUNDED" falls back to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): CancelReasonSort = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
