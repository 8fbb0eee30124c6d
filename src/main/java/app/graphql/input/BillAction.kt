/*
 * Mirrors the BillAction GraphQL enum; fromRawValue scans the constants in declaration order and
 * returns UNKNOWN__ when no rawValue matches the input exactly.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class BillAction(val rawValue: String) {
    ADD("ADD"),
    SUBTRACT("SUBTRACT"),
    EDIT("EDIT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val descriptor = EnumType("BillAction",
            listOf("ADD", "SUBTRACT", "EDIT")
        )

        fun fromRawValue(rawValue: String): BillAction = BillAction.values().find { it.rawValue == rawValue } ?: BillAction.UNKNOWN__
    }
}
