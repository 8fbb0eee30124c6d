/*
 * Mirrors the BillStatus GraphQL enum; for example "ACCEPT" decodes to ACCEPT, while "accept" or
 * "Accepted" decodes to UNKNOWN__ because matching is exact.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class BillStatus(val rawValue: String) {
    ACCEPT("ACCEPT"),
    PENDING("PENDING"),
    REJECT("REJECT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val descriptor = EnumType("BillStatus",
            listOf("ACCEPT", "PENDING", "REJECT")
        )

        fun fromRawValue(rawValue: String): BillStatus = BillStatus.values().find { it.rawValue == rawValue } ?: BillStatus.UNKNOWN__
    }
}
