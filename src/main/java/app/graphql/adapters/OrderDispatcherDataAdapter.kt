/*
 * Reads CancelReasonQuery.Labels, an object whose one field orderDispatcher is itself an object,
 * and writes it back under the same single key.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CancelReasonQuery

object OrderDispatcherDataAdapter : Adapter<CancelReasonQuery.Labels> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.Labels {
        var orderDispatcher: CancelReasonQuery.OrderDispatcher? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() handles the nested braces around CancelReasonsAdapter2; there is no
                // nullable() wrapper, so orderDispatcher must be a JSON object.
                0 -> orderDispatcher = CancelReasonsAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without orderDispatcher ends in NullPointerException here.
        return CancelReasonQuery.Labels(orderDispatcher!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery.Labels) {
        writer.name("orderDispatcher")
        CancelReasonsAdapter2.obj().toJson(writer, customScalarAdapters, value.orderDispatcher)
    }

    private val FIELD_NAMES: List<String> = listOf("orderDispatcher")
}
