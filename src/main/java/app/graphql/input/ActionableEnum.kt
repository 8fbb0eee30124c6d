/*
 * Converts ActionableEnum GraphQL strings into constants; fromRawValue matches exactly and
 * case-sensitively, so "yes" or any unlisted value yields UNKNOWN__.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class ActionableEnum(val rawValue: String) {
    YES("YES"),
    NO("NO"),
    YES_WITH_WARNING("YES_WITH_WARNING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val descriptor = EnumType("ActionableEnum",
            listOf("YES", "NO", "YES_WITH_WARNING")
        )

        fun fromRawValue(rawValue: String): ActionableEnum = ActionableEnum.values().find { it.rawValue == rawValue } ?: ActionableEnum.UNKNOWN__
    }
}
