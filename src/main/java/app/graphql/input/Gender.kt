/*
 * Maps Gender schema strings to constants; fromRawValue compares exactly and turns any unlisted
 * string into UNKNOWN__, which must therefore stay last.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class Gender(val rawValue: String) {
    MALE("MALE"),
    FEMALE("FEMALE"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeInfo = EnumType("Gender", listOf("MALE", "FEMALE", "OTHER"))

        fun fromRawValue(rawValue: String): Gender = entries.firstOrNull { it.rawValue == rawValue } ?: entries.last()
    }
}
