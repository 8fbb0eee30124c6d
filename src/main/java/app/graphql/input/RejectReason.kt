/*
 * Enum for rejection reasons with one known value, REJECTED_BY_TIMEOUT, plus the UNKNOWN__
 * fallback.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class RejectReason(val rawValue: String) {
    REJECTED_BY_TIMEOUT("REJECTED_BY_TIMEOUT"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "Reason",
                values = listOf("REJECTED_BY_TIMEOUT")
        )

        /**
         * Any string other than "REJECTED_BY_TIMEOUT" or "UNKNOWN__" resolves to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): RejectReason = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
