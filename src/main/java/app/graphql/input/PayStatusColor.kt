/*
 * Maps payment status color strings to four constants, with UNKNOWN__ for anything unrecognized.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class PayStatusColor(val rawValue: String) {
    SUCCESS("SUCCESS"),
    ERROR("ERROR"),
    PRIMARY("PRIMARY"),
    SECONDARY("SECONDARY"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema name here is PayColor, and only the four real colors are listed.
         */
        val type: EnumType = EnumType(
                name = "PayColor",
                values = listOf(
                        "SUCCESS",
                        "ERROR",
                        "PRIMARY",
                        "SECONDARY"
                )
        )

        /**
         * Matching is exact and case-sensitive, so "success" returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): PayStatusColor = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
