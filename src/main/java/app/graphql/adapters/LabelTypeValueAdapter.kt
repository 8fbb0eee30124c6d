/*
 * Converts an order detail Action between JSON and the model; its label, type and value strings
 * may each be null. fromJson collects the three fields by their index in fieldNames and passes
 * them by position, so the order label, type, value in the constructor call must match the model's
 * parameters.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object LabelTypeValueAdapter : Adapter<BuyerOrderDetailQuery.Action> {
    private val `fieldNames` = listOf("label", "type", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.BuyerOrderDetailQuery.Action {
        var label: String? = null
        var type: String? = null
        var value: String? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {"type":"call"}, only type is set, giving Action(null, "call", null).
        return app.graphql.BuyerOrderDetailQuery.Action(label, type, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.BuyerOrderDetailQuery.Action) {
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("value")
        // value.value is the Action's own value field, read from the parameter that holds the
        // whole model.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
