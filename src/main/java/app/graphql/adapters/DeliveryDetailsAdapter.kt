/*
 * Converts the ScreenLabels object of ViewCourierAssignmentMutation, which is made of five nested
 * objects, each handled by its own adapter through obj(). fromJson routes every matched name to
 * the adapter at the same index and requires all five before building ScreenLabels. toJson writes
 * the five back in list order using the same adapters, so reading and writing one field always go
 * through the same delegate.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ViewCourierAssignmentMutation.CourierPoint
import app.graphql.ViewCourierAssignmentMutation.DeliveryTime
import app.graphql.ViewCourierAssignmentMutation.DropoffPoint
import app.graphql.ViewCourierAssignmentMutation.PickupPoint
import app.graphql.ViewCourierAssignmentMutation.Payment
import app.graphql.ViewCourierAssignmentMutation.ScreenLabels

internal object DeliveryDetailsAdapter : Adapter<ScreenLabels> {
    /**
     * Each name's index picks its branch in fromJson: 0 courierPoint, 1 deliveryTime, 2
     * dropoffPoint, 3 pickupPoint, 4 payment. The constructor call below uses the same order.
     */
    private val FIELD_NAMES: List<String> = listOf("courierPoint", "deliveryTime", "dropoffPoint", "pickupPoint", "payment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScreenLabels {
        var courierPoint: CourierPoint? = null
        var deliveryTime: DeliveryTime? = null
        var dropoffPoint: DropoffPoint? = null
        var pickupPoint: PickupPoint? = null
        var payment: Payment? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Each branch consumes a whole nested object, leaving the reader after that object
                // when selectName runs again.
                0 -> courierPoint = IconButtonAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> deliveryTime = TimeSlotAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> dropoffPoint = IconLabelDataAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> pickupPoint = IconLabelAdapter4.obj().fromJson(reader, customScalarAdapters)
                4 -> payment = NotificationAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A ScreenLabels is built only when all five objects were read. If any one is absent, its
        // !! throws NullPointerException.
        return ScreenLabels(courierPoint!!, deliveryTime!!, dropoffPoint!!, pickupPoint!!, payment!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ScreenLabels,
    ) {
        // Each name is written before its value, because inside an object JsonWriter expects a
        // name ahead of every value.
        writer.name("courierPoint")
        IconButtonAdapter.obj().toJson(writer, customScalarAdapters, value.courierPoint)
        writer.name("deliveryTime")
        TimeSlotAdapter.obj().toJson(writer, customScalarAdapters, value.deliveryTime)
        writer.name("dropoffPoint")
        IconLabelDataAdapter.obj().toJson(writer, customScalarAdapters, value.dropoffPoint)
        writer.name("pickupPoint")
        IconLabelAdapter4.obj().toJson(writer, customScalarAdapters, value.pickupPoint)
        writer.name("payment")
        NotificationAdapter.obj().toJson(writer, customScalarAdapters, value.payment)
    }
}
