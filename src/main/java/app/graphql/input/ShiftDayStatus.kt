/*
 * Maps the shift-day status strings ACTIVE and BLOCKED to constants, and resolves every other
 * string to UNKNOWN__ through the entries.last() fallback.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class ShiftDayStatus(val rawValue: String) {
    ACTIVE("ACTIVE"),
    BLOCKED("BLOCKED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeInfo = EnumType("DradeLinShiftDayStatus", listOf("ACTIVE", "BLOCKED"))

        fun fromRawValue(rawValue: String): ShiftDayStatus = entries.firstOrNull { it.rawValue == rawValue } ?: entries.last()
    }
}
