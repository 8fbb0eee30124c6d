package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ViewCourierAssignmentMutation
import app.graphql.adapter.RefundMethodAdapter
import app.graphql.input.OrderStatus2

/**
 * Reads and writes the order object of this mutation's response. screenLabels, dispatcherLabels,
 * id and status must be present; details and labels may be null.
 */
object TicketDetailsAdapter : Adapter<ViewCourierAssignmentMutation.Order> {
    private val RESPONSE_NAMES = listOf("screenLabels", "dispatcherLabels", "details", "id", "status", "labels")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.Order {
        var screenLabels: ViewCourierAssignmentMutation.ScreenLabels? = null
        var dispatcherLabels: ViewCourierAssignmentMutation.DispatcherLabels? = null
        var details: ViewCourierAssignmentMutation.Details? = null
        var id: String? = null
        var status: OrderStatus2? = null
        var labels: ViewCourierAssignmentMutation.Labels? = null

        objectLoop@ while (true) {
            // selectName yields the index of the key in RESPONSE_NAMES, so the when branches must
            // stay in the same order as that list.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> screenLabels = DeliveryDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> dispatcherLabels = RejectSettingsAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> details = DeliveryOrderAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> status = RefundMethodAdapter.fromJson(reader, customScalarAdapters)
                5 -> labels = OrderStatusDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@objectLoop
            }
        }
        // A required field missing from the response stays null, and the !! throws
        // NullPointerException here rather than building a partial object.
        return ViewCourierAssignmentMutation.Order(
            screenLabels = screenLabels!!,
            dispatcherLabels = dispatcherLabels!!,
            details = details,
            id = id!!,
            status = status!!,
            labels = labels
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.Order) {
        writer.name("screenLabels")
        DeliveryDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.screenLabels)
        writer.name("dispatcherLabels")
        RejectSettingsAdapter.obj().toJson(writer, customScalarAdapters, value.dispatcherLabels)
        writer.name("details")
        // Fields are written in the same order as RESPONSE_NAMES, and a null details is written as
        // an explicit JSON null.
        DeliveryOrderAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.details)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        RefundMethodAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("labels")
        OrderStatusDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.labels)
    }
}
