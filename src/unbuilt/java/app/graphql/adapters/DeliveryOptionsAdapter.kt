package app.graphql.adapters

import app.graphql.DispatcherOrderDetailsQuery.CourierPoint
import app.graphql.DispatcherOrderDetailsQuery.DeliveryTime
import app.graphql.DispatcherOrderDetailsQuery.DropoffPoint
import app.graphql.DispatcherOrderDetailsQuery.Order2
import app.graphql.DispatcherOrderDetailsQuery.Payment
import app.graphql.DispatcherOrderDetailsQuery.PickupPoint
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes Order2. All five nested objects must be present when reading.
 */
internal object DeliveryOptionsAdapter : b_2<Order2> {
    /**
     * Each name's position is the branch index in a, so this list and the branches must change
     * together.
     */
    private val FIELD_NAMES = listOf("courierPoint", "deliveryTime", "dropoffPoint", "pickupPoint", "payment")

    override fun a(reader: f_2, customScalarAdapters: q_2): Order2 {
        var courierPoint: CourierPoint? = null
        var deliveryTime: DeliveryTime? = null
        var dropoffPoint: DropoffPoint? = null
        var pickupPoint: PickupPoint? = null
        var payment: Payment? = null

        while (true) {
            when (reader.a3(FIELD_NAMES)) {
                // Each nested field has its own adapter: IconLabelAdapter2, TimedLabelAdapter,
                // IconButtonAdapter3, ActionButtonAdapter and MessageAdapter16. b must use the
                // same adapter for the same key.
                0 -> courierPoint = d_2.d(IconLabelAdapter2, false, 1, null).a(reader, customScalarAdapters)
                1 -> deliveryTime = d_2.d(TimedLabelAdapter, false, 1, null).a(reader, customScalarAdapters)
                2 -> dropoffPoint = d_2.d(IconButtonAdapter3, false, 1, null).a(reader, customScalarAdapters)
                3 -> pickupPoint = d_2.d(ActionButtonAdapter, false, 1, null).a(reader, customScalarAdapters)
                4 -> payment = d_2.d(MessageAdapter16, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any of the five fields missing makes !! throw NullPointerException, failing the whole
        // Order2.
        return Order2(
            courierPoint = courierPoint!!,
            deliveryTime = deliveryTime!!,
            dropoffPoint = dropoffPoint!!,
            pickupPoint = pickupPoint!!,
            payment = payment!!,
        )
    }

    /**
     * Keys are written in FIELD_NAMES order, each with the adapter that a reads it with.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: Order2) {
        writer.Y("courierPoint")
        d_2.d(IconLabelAdapter2, false, 1, null).b(writer, customScalarAdapters, value.courierPoint)
        writer.Y("deliveryTime")
        d_2.d(TimedLabelAdapter, false, 1, null).b(writer, customScalarAdapters, value.deliveryTime)
        writer.Y("dropoffPoint")
        d_2.d(IconButtonAdapter3, false, 1, null).b(writer, customScalarAdapters, value.dropoffPoint)
        writer.Y("pickupPoint")
        d_2.d(ActionButtonAdapter, false, 1, null).b(writer, customScalarAdapters, value.pickupPoint)
        writer.Y("payment")
        d_2.d(MessageAdapter16, false, 1, null).b(writer, customScalarAdapters, value.payment)
    }
}
