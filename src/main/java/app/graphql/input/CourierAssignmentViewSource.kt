/*
 * Tells whether an assignment view came from LIVE or BACKGROUND and is the type of ViewInput's
 * optional source; unknown strings decode to UNKNOWN__.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class CourierAssignmentViewSource(val rawValue: String) {
    LIVE("LIVE"),
    BACKGROUND("BACKGROUND"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact string match; no match gives UNKNOWN__ rather than an error.
         */
        fun fromRawValue(rawValue: String): CourierAssignmentViewSource = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        private val descriptor: EnumType = EnumType(
            name = "CourierAssignmentViewSource",
            values = listOf(
                "LIVE",
                "BACKGROUND"
            )
        )
    }
}
