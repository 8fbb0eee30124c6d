/*
 * Converts CaltaVanDetailsQuery.DeliveryOrder to and from JSON by handing each of its eight fields
 * to a field-specific adapter: seven nested objects go through obj(), and orderStatus goes through
 * StringAdapter. fromJson collects fields in any order into nullable locals and builds the object
 * once the object's keys run out; toJson writes the same eight keys in RESPONSE_NAMES order.
 * orderDetails is the only field allowed to be missing or null, and every other field is required.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

object DeliveryOrderResponseAdapter : Adapter<CaltaVanDetailsQuery.DeliveryOrder> {
    /**
     * The position of each name is the index selectName returns, so reordering this list without
     * changing the when branches below would store values in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("courierPoint", "deliveryTime", "dropoffPoint", "pickupPoint", "payment", "orderDetails", "orderStatus", "earnings")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.DeliveryOrder {
        var courierPoint: CaltaVanDetailsQuery.CourierPoint? = null
        var deliveryTime: CaltaVanDetailsQuery.DeliveryTime? = null
        var dropoffPoint: CaltaVanDetailsQuery.DropoffPoint? = null
        var pickupPoint: CaltaVanDetailsQuery.PickupPoint? = null
        var payment: CaltaVanDetailsQuery.Payment? = null
        var orderDetails: CaltaVanDetailsQuery.OrderDetails? = null
        var orderStatus: String? = null
        var earnings: CaltaVanDetailsQuery.Earnings? = null

        // The loop runs until selectName returns an index outside these eight branches, which ends
        // reading of this object's fields.
        objectLoop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> courierPoint = IconButtonAdapter2.obj().fromJson(reader, customScalarAdapters)
                1 -> deliveryTime = TimedLabelAdapter2.obj().fromJson(reader, customScalarAdapters)
                2 -> dropoffPoint = IconLabelAdapter3.obj().fromJson(reader, customScalarAdapters)
                3 -> pickupPoint = IconLabelAdapter.obj().fromJson(reader, customScalarAdapters)
                4 -> payment = AmountAdapter.obj().fromJson(reader, customScalarAdapters)

                // orderDetails uses nullable() so a JSON null reads as a Kotlin null instead of
                // failing inside the object adapter.
                5 -> orderDetails = OrderDetailsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> orderStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> earnings = BalanceSummaryAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@objectLoop
            }
        }
        // Example: a response carrying every key except orderDetails builds with orderDetails =
        // null, but one missing earnings throws a NullPointerException at earnings!!.
        return CaltaVanDetailsQuery.DeliveryOrder(
            courierPoint = courierPoint!!,
            deliveryTime = deliveryTime!!,
            dropoffPoint = dropoffPoint!!,
            pickupPoint = pickupPoint!!,
            payment = payment!!,
            orderDetails = orderDetails,
            orderStatus = orderStatus!!,
            earnings = earnings!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.DeliveryOrder) {
        writer.name("courierPoint")
        IconButtonAdapter2.obj().toJson(writer, customScalarAdapters, value.courierPoint)
        writer.name("deliveryTime")
        TimedLabelAdapter2.obj().toJson(writer, customScalarAdapters, value.deliveryTime)
        writer.name("dropoffPoint")
        IconLabelAdapter3.obj().toJson(writer, customScalarAdapters, value.dropoffPoint)
        writer.name("pickupPoint")
        IconLabelAdapter.obj().toJson(writer, customScalarAdapters, value.pickupPoint)
        writer.name("payment")
        AmountAdapter.obj().toJson(writer, customScalarAdapters, value.payment)

        writer.name("orderDetails")
        // A null orderDetails is still written, as the key followed by a JSON null, rather than
        // being left out.
        OrderDetailsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.orderDetails)
        writer.name("orderStatus")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderStatus)
        writer.name("earnings")
        BalanceSummaryAdapter.obj().toJson(writer, customScalarAdapters, value.earnings)
    }
}
