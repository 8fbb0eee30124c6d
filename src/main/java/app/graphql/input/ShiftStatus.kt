/*
 * Maps the six shift status strings to constants; fromRawValue returns the first exact match or
 * else UNKNOWN__, so any new constant must be inserted before UNKNOWN__ to keep the fallback
 * working.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class ShiftStatus(val rawValue: String) {
    NOT_AT_START("NOT_AT_START"),
    BOOKED("BOOKED"),
    BOOKABLE("BOOKABLE"),
    ACTIVE("ACTIVE"),
    CLOSED("CLOSED"),
    ENDED("ENDED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeInfo = EnumType("DradeLinShiftStatus", listOf("NOT_AT_START", "BOOKED", "BOOKABLE", "ACTIVE", "CLOSED", "ENDED"))

        fun fromRawValue(rawValue: String): ShiftStatus = entries.firstOrNull { it.rawValue == rawValue } ?: entries.last()
    }
}
