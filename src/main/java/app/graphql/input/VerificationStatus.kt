/*
 * Maps verification status strings to six constants, falling back to UNKNOWN__ so unrecognized
 * values do not break parsing.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class VerificationStatus(val rawValue: String) {
    NOT_SUBMITTED("NOT_SUBMITTED"),
    PENDING("PENDING"),
    COMPLETE("COMPLETE"),
    REJECTED("REJECTED"),
    VERIFIED("VERIFIED"),
    BLOCKED("BLOCKED"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Schema metadata for VerificationStatus; UNKNOWN__ is not one of its values.
         */
        val type: EnumType = EnumType(
                name = "VerificationStatus",
                values = listOf(
                        "NOT_SUBMITTED",
                        "PENDING",
                        "COMPLETE",
                        "REJECTED",
                        "VERIFIED",
                        "BLOCKED"
                )
        )

        /**
         * Compares each constant's rawValue in declaration order; "BLOCKED" gives BLOCKED and
         * "ARCHIVED" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): VerificationStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
