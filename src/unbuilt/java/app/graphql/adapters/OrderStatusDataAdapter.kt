package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Labels holding only orderStatus, which must be present.
 */
object OrderStatusDataAdapter : Adapter<ViewCourierAssignmentMutation.Labels> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.Labels {
        var orderStatus: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> orderStatus = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing orderStatus throws here instead of producing an empty label.
        return ViewCourierAssignmentMutation.Labels(orderStatus!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.Labels) {
        writer.name("orderStatus")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.orderStatus)
    }

    private val FIELD_NAMES: List<String> = listOf("orderStatus")
}
