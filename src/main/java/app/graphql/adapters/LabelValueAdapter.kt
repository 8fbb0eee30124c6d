/*
 * Maps the Status object of ManageSubscriptionQuery to and from JSON. It has two required strings,
 * color and label, and two optional ones, value and valueColor.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ManageSubscriptionQuery.Status

object LabelValueAdapter : Adapter<Status> {
    private val FIELD_NAMES = listOf("color", "label", "value", "valueColor")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Status {
        var color: String? = null
        var label: String? = null
        var value: String? = null
        var valueColor: String? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null, so value and valueColor may be null
                // or absent without failing.
                2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> valueColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only color and label are forced. For {"color":"red","label":"Active"} the result is
        // Status(color = "red", label = "Active", value = null, valueColor = null), while dropping
        // label throws a NullPointerException.
        return Status(color = color!!, label = label!!, value = value, valueColor = valueColor)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Status,
    ) {
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)

        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)

        writer.name("value")
        // Nullable fields are still written, as JSON null, so the output carries all four keys on
        // every call.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

        writer.name("valueColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.valueColor)

    }

    const val VERSION = 8
}
