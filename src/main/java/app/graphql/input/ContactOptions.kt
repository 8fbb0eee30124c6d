/*
 * Maps contact option strings to constants, with UNKNOWN__ as the fallback for any string not
 * listed, so an unexpected value does not throw.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class ContactOptions(val rawValue: String) {
    CALL("CALL"),
    WHATSAPP("WHATSAPP"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact, case-sensitive search over values(), so "call" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ContactOptions = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        private val descriptor: EnumType = EnumType(
            name = "ContactOptions",
            values = listOf(
                "CALL",
                "WHATSAPP"
            )
        )
    }
}
