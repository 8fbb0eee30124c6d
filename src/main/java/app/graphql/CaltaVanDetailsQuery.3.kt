package app.graphql




import com.apollographql.apollo3.api.Query
import app.graphql.input.OrderStatus

class CaltaVanDetailsQuery(private val operationId: String) : Query<CaltaVanDetailsQuery.Data2> {

    data class Image(
        val caption: String?,
        val path: String?
    )

    data class Image1(
        val caption: String?,
        val path: String?
    )

    data class Image2(
        val path: String?
    )

    data class Instruction(
        val highlight: List<String>?,
        val label: String
    )

    data class Instruction1(
        val detail: String?,
        val icon: String?
    )

    data class Instruction2(
        val detail: String?,
        val icon: String?
    )

    /**
     * quantity is nullable with no default, so callers must choose their own fallback.
     */
    data class Item(
        val addons: String?,
        val itemName: String?,
        val quantity: Int?
    )

    data class LaasOrderDetail(
        val shopName: String
    )

    data class Labels(
        val order: Order?
    )

    /**
     * lat and long are nullable independently, so check both before treating this as a usable
     * point.
     */
    data class Location(
        val lat: Double?,
        val long: Double?
    )

    /**
     * currentSystemTime is a String while orderExpiredAt is an Int, so comparing them needs a
     * conversion first. Every field may be null.
     */
    data class M4bOrderDetails(
        val bufferTimeInSec: Int?,
        val businessOrderId: String?,
        val currentSystemTime: String?,
        val grandTotal: Double?,
        val orderExpireMin: Int?,
        val orderExpiredAt: Int?,
        val rejectionReason: String?,
        val status: OrderStatus?
    )

    data class MainCategory(
        val name: String?,
        val id: String?
    )

    data class Me(
        val currency: String
    )

    data class MenuOption(
        val access: Access?,
        val bgColor: String?,
        val color: String?,
        val id: String?,
        val title: String?
    )

    data class NextAction(
        val description: String,
        val label: String
    )

    /**
     * Every field except orderDetails is non-null, so an Order cannot be built unless all the
     * point, time, payment, status and earnings parts are present. Only orderDetails may be
     * absent.
     */
    data class Order(
        val courierPoint: CourierPoint,
        val deliveryTime: DeliveryTime,
        val dropoffPoint: DropoffPoint,
        val pickupPoint: PickupPoint,
        val payment: Payment,
        val orderDetails: OrderDetails?,
        val orderStatus: String,
        val earnings: Earnings
    )

}
