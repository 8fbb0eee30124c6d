/*
 * Maps the cancel reason query's data, which holds an optional order and a required labels object,
 * between JSON and its model. Each field goes to its own nested object adapter, and toJson writes
 * the two keys in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CancelReasonQuery
object OrderLabelsAdapter2 : Adapter<CancelReasonQuery.Data> {
    private val RESPONSE_NAMES = listOf("order", "labels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.Data {
        var order: CancelReasonQuery.Order? = null
        var labels: CancelReasonQuery.Labels? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The order is read through CancelReasonOrderAdapter, and nullable() maps a JSON null
                // to null.
                0 -> order = CancelReasonOrderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // labels has no nullable() wrapper, so a JSON null here fails instead of giving
                // null.
                1 -> labels = OrderDispatcherDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // order may stay null, but !! throws NullPointerException when labels never appeared in
        // the response.
        return CancelReasonQuery.Data(
                order,
                labels!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery.Data) {
        writer.name("order")
        CancelReasonOrderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)
        writer.name("labels")
        // labels is written as an object with no null path, which matches its non-null field.
        OrderDispatcherDataAdapter.obj().toJson(writer, customScalarAdapters, value.labels)    }
}
