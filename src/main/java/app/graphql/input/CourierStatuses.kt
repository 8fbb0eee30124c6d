/*
 * Lists eight courier status strings as enum constants, each rawValue equal to its name, and
 * decodes server strings into them with UNKNOWN__ as the catch-all.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class CourierStatuses(val rawValue: String) {
    UNDER_REVIEW("UNDER_REVIEW"),
    BLOCKED_BY_CITC("BLOCKED_BY_CITC"),
    BLOCKED("BLOCKED"),
    MISSING_PAYOUT("MISSING_PAYOUT"),
    NEGATIVE_BALANCE("NEGATIVE_BALANCE"),
    ACTIVE("ACTIVE"),
    WAITING_FOR_BUYER_ACCEPTANCE("WAITING_FOR_BUYER_ACCEPTANCE"),
    HAS_ACTIVE_ASSIGNMENTS("HAS_ACTIVE_ASSIGNMENTS"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Scans values() in declaration order and returns the first exact rawValue match; because
         * the rawValues are distinct, order does not change the result, and "active" gives
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): CourierStatuses = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Lists the eight known names but not UNKNOWN__.
         */
        private val descriptor: EnumType = EnumType(
            name = "CourierStatuses",
            values = listOf(
                "UNDER_REVIEW",
                "BLOCKED_BY_CITC",
                "BLOCKED",
                "MISSING_PAYOUT",
                "NEGATIVE_BALANCE",
                "ACTIVE",
                "WAITING_FOR_BUYER_ACCEPTANCE",
                "HAS_ACTIVE_ASSIGNMENTS"
            )
        )
    }
}
