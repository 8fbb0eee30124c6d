/*
 * Converts an order result object between JSON and OrderResult. It reads details, id and status by
 * their index in FIELD_NAMES and writes them back in that same order. Both methods handle only the
 * fields and leave the enclosing object to a wrapping adapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DispatcherOrderDetailsQuery.Details
import app.graphql.DispatcherOrderDetailsQuery.OrderResult
import app.graphql.adapter.StringEnumAdapter3
import app.graphql.input.OrderStatus

object DetailsAdapter2 : Adapter<OrderResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderResult {
        var details: Details? = null
        var id: String? = null
        var status: OrderStatus? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) asks obj to buffer the details object before OrderDetailAdapter reads
                // it, and nullable() turns a JSON null into a null details.
                0 -> details = OrderDetailAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // status is read by StringEnumAdapter3 and written by it too. Both sides must
                // change together.
                2 -> status = StringEnumAdapter3.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // details may stay null, while id and status are forced with !!, so a response without
        // either throws NullPointerException.
        return OrderResult(
            details = details,
            id = id!!,
            status = status!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderResult) {
        with(writer) {
            name("details")
            // Written with the same obj(true).nullable() chain used for reading, so a null details
            // comes out as JSON null.
            OrderDetailAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.details)
            name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            name("status")
            StringEnumAdapter3.toJson(writer, customScalarAdapters, value.status)
        }
    }

    private val FIELD_NAMES = listOf(
        "details",
        "id",
        "status",
    )
}
