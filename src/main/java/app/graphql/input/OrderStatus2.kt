/*
 * Mirrors the schema enum named OrderStatus under the Kotlin name OrderStatus2, covering thirteen
 * order states plus an UNKNOWN__ fallback.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class OrderStatus2(val rawValue: String) {
    SUBMITTED("SUBMITTED"),
    AUTO_ACCEPTED("AUTO_ACCEPTED"),
    OFFER_PENDING("OFFER_PENDING"),
    RESPONSE_PENDING("RESPONSE_PENDING"),
    PICKING_ORDER("PICKING_ORDER"),
    DELIVERING("DELIVERING"),
    DROPOFF_ARRIVED("DROPOFF_ARRIVED"),
    DELIVERED("DELIVERED"),
    CANCELED("CANCELED"),
    EXPIRED("EXPIRED"),
    PARTIALLY_DELIVERED("PARTIALLY_DELIVERED"),
    WAITING_FOR_DELIVERY("WAITING_FOR_DELIVERY"),
    RETURN("RETURN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The descriptor carries the schema name OrderStatus, not OrderStatus2, and its list must
         * stay in step with the constants above while excluding UNKNOWN__.
         */
        val descriptor = EnumType("OrderStatus",
            listOf("SUBMITTED", "AUTO_ACCEPTED", "OFFER_PENDING", "RESPONSE_PENDING", "PICKING_ORDER", "DELIVERING", "DROPOFF_ARRIVED", "DELIVERED", "CANCELED", "EXPIRED", "PARTIALLY_DELIVERED", "WAITING_FOR_DELIVERY", "RETURN")
        )

        /**
         * For example "DELIVERED" decodes to DELIVERED, while "delivered" or any status missing
         * from this enum decodes to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): OrderStatus2 = OrderStatus2.values().find { it.rawValue == rawValue } ?: OrderStatus2.UNKNOWN__
    }
}
