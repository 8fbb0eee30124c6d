/*
 * Mirrors the schema enum named Mode, whose values are lowercase.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class BuyerCourierMode(val rawValue: String) {
    buyer("buyer"),
    courier("courier"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val descriptor = EnumType("Mode",
            listOf("buyer", "courier")
        )

        /**
         * Matching is case-sensitive, so "courier" decodes to courier but "COURIER" falls back to
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): BuyerCourierMode = BuyerCourierMode.values().find { it.rawValue == rawValue } ?: BuyerCourierMode.UNKNOWN__
    }
}
