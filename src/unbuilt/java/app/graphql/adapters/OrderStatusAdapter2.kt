package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery
import app.graphql.adapter.RefundMethodAdapter
import app.graphql.input.OrderStatus2

/**
 * Converts an order with its status. details is optional; status, id and createdAtSeconds are
 * required.
 */
object OrderStatusAdapter2 : Adapter<BuyerOrderDetailQuery.OrderWithStatus> {
    private val FIELD_NAMES: List<String> = (listOf("details", "status", "id", "createdAtSeconds"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.OrderWithStatus {
        var _details: BuyerOrderDetailQuery.Details? = null
        var _status: OrderStatus2? = null
        var _id: String? = null
        var _createdAtSeconds: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _details = OrderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // status is read through RefundMethodAdapter into OrderStatus2. toJson uses the
                // same adapter, so both directions stay matched.
                1 -> _status = RefundMethodAdapter.fromJson(reader, customScalarAdapters)
                2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // createdAtSeconds is read with StringAdapter and kept as a String, so callers
                // have to convert it themselves if they need a number.
                3 -> _createdAtSeconds = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // details may stay null, while the other three fields throw on !! if they are absent.
        return BuyerOrderDetailQuery.OrderWithStatus(
                details = _details,
            status = _status!!,
            id = _id!!,
            createdAtSeconds = _createdAtSeconds!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.OrderWithStatus) {
        writer.name("details")
        OrderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
        writer.name("status")
        RefundMethodAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("createdAtSeconds")
        StringAdapter.toJson(writer, customScalarAdapters, value.createdAtSeconds)
    }
}
