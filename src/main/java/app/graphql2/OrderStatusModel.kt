package app.graphql2

/**
 * The OrderStatusModel fragment model; its fields are the ones its adapters read and write.
 */
class OrderStatusModel {
    data class Order2(
        val id: String,
        val status: OrderStatus2,
        val screenLabels: ScreenLabels,
        val details: Details?
    )

    data class OrderDetails(
        val nextAction: NextAction
    )

}
