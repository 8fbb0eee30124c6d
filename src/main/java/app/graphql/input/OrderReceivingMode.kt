/*
 * Mirrors the OrderReceivingMode GraphQL enum, the required field of
 * UpdateOrderReceivingModeInput; strings other than "BIDDING" or "ASSIGNING" decode to UNKNOWN__.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class OrderReceivingMode(val rawValue: String) {
    BIDDING("BIDDING"),
    ASSIGNING("ASSIGNING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val descriptor = EnumType("OrderReceivingMode",
            listOf("BIDDING", "ASSIGNING")
        )

        fun fromRawValue(rawValue: String): OrderReceivingMode = OrderReceivingMode.values().find { it.rawValue == rawValue } ?: OrderReceivingMode.UNKNOWN__
    }
}
