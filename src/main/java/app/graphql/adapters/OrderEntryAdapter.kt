/*
 * Converts CourierStatusQuery.CourierAssignment between JSON and the model. It holds an id string,
 * a status that TypeScalarAdapter parses into CourierAssignmentStatus, and a nested order that
 * OrderAdapter2 handles. All three are required, and toJson writes them in the same id, status,
 * order sequence.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CourierStatusQuery
import app.graphql.adapter.TypeScalarAdapter
import app.graphql.input.CourierAssignmentStatus

object OrderEntryAdapter : Adapter<CourierStatusQuery.CourierAssignment> {
    private val RESPONSE_NAMES = listOf("id", "status", "order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.CourierAssignment {
        var id: String? = null
        var status: CourierAssignmentStatus? = null
        var order: CourierStatusQuery.Order? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> status = TypeScalarAdapter.fromJson(reader, customScalarAdapters)
                // obj() lets OrderAdapter2 open and close the nested order object itself, while
                // this adapter works inside the object its caller opened.
                2 -> order = OrderAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any missing field makes its !! throw NullPointerException, so an assignment without its
        // order is rejected rather than built.
        return CourierStatusQuery.CourierAssignment(
            id = id!!,
            status = status!!,
            order = order!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourierStatusQuery.CourierAssignment
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        // Status goes back out through the same TypeScalarAdapter that parsed it, which keeps
        // reading and writing symmetric.
        TypeScalarAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("order")
        OrderAdapter2.obj().toJson(writer, customScalarAdapters, value.order)
    }
}
