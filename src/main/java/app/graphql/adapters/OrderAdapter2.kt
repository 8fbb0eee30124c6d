/*
 * Maps a courier-status order between JSON and CourierStatusQuery.Order, with a required id and
 * status plus optional details and labels objects. fromJson reads each key by index, hands status
 * to RefundMethodAdapter and the nested objects to OrderDetailsAdapter4 and OrderStatusAdapter,
 * each wrapped by obj().nullable(). toJson writes through the same adapters, so both directions
 * stay symmetric.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.RefundMethodAdapter
import app.graphql.CourierStatusQuery
import app.graphql.input.OrderStatus2

object OrderAdapter2 : Adapter<CourierStatusQuery.Order> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.Order {
        var id: String? = null
        var status: OrderStatus2? = null
        var details: CourierStatusQuery.Details? = null
        var labels: CourierStatusQuery.OrderStatusLabels? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // status is decoded by RefundMethodAdapter into an OrderStatus2 value.
                1 -> status = RefundMethodAdapter.fromJson(reader, customScalarAdapters)
                // Optional nested objects
                2 -> details = OrderDetailsAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> labels = OrderStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and status are required, and !! throws NullPointerException if either key is missing.
        // details and labels stay null whether they are absent or sent as null.
        return CourierStatusQuery.Order(
            id = id!!,
            status = status!!,
            details = details,
            labels = labels
        )
    }

    /**
     * The wrappers must match those in fromJson: obj() opens and closes each nested object, and
     * nullable() writes null for a missing details or labels.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierStatusQuery.Order) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        RefundMethodAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("details")
        OrderDetailsAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.details)
        writer.name("labels")
        OrderStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.labels)
    }

    private val RESPONSE_NAMES = listOf("id", "status", "details", "labels")
}
