/*
 * Holds the seven known states of a courier assignment as constants with their wire strings, plus
 * UNKNOWN__ for anything else the server sends. fromRawValue turns a raw string into a constant,
 * and the private descriptor lists the seven names under the schema type name.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class CourierAssignmentStatus(val rawValue: String) {
    PENDING_COURIER_CONFIRMATION("PENDING_COURIER_CONFIRMATION"),
    PENDING_BUYER_CONFIRMATION("PENDING_BUYER_CONFIRMATION"),
    ACCEPTED("ACCEPTED"),
    REJECTED("REJECTED"),
    SKIPPED("SKIPPED"),
    EXPIRED("EXPIRED"),
    CANCELLED("CANCELLED"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * No match gives UNKNOWN__, so "DONE" gives UNKNOWN__; "UNKNOWN__" itself also matches
         * that constant.
         */
        fun fromRawValue(rawValue: String): CourierAssignmentStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Lists the seven known names but not UNKNOWN__.
         */
        private val descriptor: EnumType = EnumType(
            name = "CourierAssignmentStatus",
            values = listOf(
                "PENDING_COURIER_CONFIRMATION",
                "PENDING_BUYER_CONFIRMATION",
                "ACCEPTED",
                "REJECTED",
                "SKIPPED",
                "EXPIRED",
                "CANCELLED"
            )
        )
    }
}
