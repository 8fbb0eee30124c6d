/*
 * Maps an Order to and from JSON by handing each nested object to its own adapter wrapped with
 * obj(). fromJson fills the locals in whatever order names arrive and builds Order once selectName
 * returns a value outside 0..4. toJson writes the same fields back in list order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DispatcherOrderDetailsQuery.CourierPoint
import app.graphql.DispatcherOrderDetailsQuery.DeliveryTime
import app.graphql.DispatcherOrderDetailsQuery.DropoffPoint
import app.graphql.DispatcherOrderDetailsQuery.Order
import app.graphql.DispatcherOrderDetailsQuery.Payment
import app.graphql.DispatcherOrderDetailsQuery.PickupPoint

/**
 * Reads and writes Order. All five nested objects must be present when reading.
 */
internal object DeliveryOptionsAdapter : Adapter<Order> {
    /**
     * payment sits at index 4, after pickupPoint, which matches branch 4 in fromJson. Adding or
     * moving a key means renumbering the branches to match.
     */
    private val FIELD_NAMES = listOf("courierPoint", "deliveryTime", "dropoffPoint", "pickupPoint", "payment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Order {
        var courierPoint: CourierPoint? = null
        var deliveryTime: DeliveryTime? = null
        var dropoffPoint: DropoffPoint? = null
        var pickupPoint: PickupPoint? = null
        var payment: Payment? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() lets the nested adapter read the surrounding braces itself. Without
                // nullable(), a JSON null here is not accepted as a null courierPoint.
                0 -> courierPoint = IconLabelAdapter2.obj().fromJson(reader, customScalarAdapters)
                1 -> deliveryTime = TimedLabelAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> dropoffPoint = IconButtonAdapter3.obj().fromJson(reader, customScalarAdapters)
                3 -> pickupPoint = ActionButtonAdapter.obj().fromJson(reader, customScalarAdapters)
                4 -> payment = MessageAdapter16.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any of the five fields missing makes !! throw NullPointerException, failing the whole
        // Order.
        return Order(
            courierPoint = courierPoint!!,
            deliveryTime = deliveryTime!!,
            dropoffPoint = dropoffPoint!!,
            pickupPoint = pickupPoint!!,
            payment = payment!!,
        )
    }

    /**
     * Writes the fields in FIELD_NAMES order with no beginObject/endObject, so a caller must open
     * the object first. No field is checked, since Order's fields are non-null types.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Order) {
        writer.name("courierPoint")
        IconLabelAdapter2.obj().toJson(writer, customScalarAdapters, value.courierPoint)
        writer.name("deliveryTime")
        TimedLabelAdapter.obj().toJson(writer, customScalarAdapters, value.deliveryTime)
        writer.name("dropoffPoint")
        IconButtonAdapter3.obj().toJson(writer, customScalarAdapters, value.dropoffPoint)
        writer.name("pickupPoint")
        ActionButtonAdapter.obj().toJson(writer, customScalarAdapters, value.pickupPoint)
        writer.name("payment")
        MessageAdapter16.obj().toJson(writer, customScalarAdapters, value.payment)
    }
}
