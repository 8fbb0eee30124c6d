/*
 * Tells pickup steps from delivery steps as constants and decodes any other server string to
 * UNKNOWN__.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class SequenceTask(val rawValue: String) {
    PICKUP("PICKUP"),
    DELIVERY("DELIVERY"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact, case-sensitive lookup by rawValue: "DELIVERY" gives DELIVERY, and "DROP" gives
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): SequenceTask = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        private val descriptor: EnumType = EnumType(
            name = "SequenceTask",
            values = listOf(
                "PICKUP",
                "DELIVERY"
            )
        )
    }
}
