/*
 * Converts order status strings to enum constants; any value outside the seven listed ones becomes
 * UNKNOWN__ rather than throwing.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class OrderStatus3(val rawValue: String) {
    PREPARING("PREPARING"),
    DELIVERING("DELIVERING"),
    DELIVERED("DELIVERED"),
    CANCELED("CANCELED"),
    WAITING_FOR_DELIVERY("WAITING_FOR_DELIVERY"),
    RETURN("RETURN"),
    PARTIALLY_DELIVERED("PARTIALLY_DELIVERED"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Registers the type under the schema name OrderTypeEnum, not the Kotlin class name, and
         * leaves UNKNOWN__ out.
         */
        val type: EnumType = EnumType(
                name = "OrderTypeEnum",
                values = listOf(
                        "PREPARING",
                        "DELIVERING",
                        "DELIVERED",
                        "CANCELED",
                        "WAITING_FOR_DELIVERY",
                        "RETURN",
                        "PARTIALLY_DELIVERED"
                )
        )

        /**
         * Linear search over the constants; for example "RETURN" yields RETURN and "LOST" yields
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): OrderStatus3 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
