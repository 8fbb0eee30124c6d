/*
 * Represents six ticket status strings as constants, with UNKNOWN__ covering any other value so
 * decoding does not fail.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class ZendeskTicketStatus(val rawValue: String) {
    OPEN("OPEN"),
    CLOSED("CLOSED"),
    NEW("NEW"),
    PENDING("PENDING"),
    HOLD("HOLD"),
    SOLVED("SOLVED"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Returns the constant whose rawValue equals the input exactly: "SOLVED" gives SOLVED, and
         * "solved" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ZendeskTicketStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Lists the six known names but not UNKNOWN__.
         */
        private val descriptor: EnumType = EnumType(
            name = "ZendeskTicketStatus",
            values = listOf(
                "OPEN",
                "CLOSED",
                "NEW",
                "PENDING",
                "HOLD",
                "SOLVED"
            )
        )
    }
}
