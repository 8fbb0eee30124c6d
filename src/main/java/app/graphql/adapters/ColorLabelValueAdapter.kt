/*
 * Converts the validity entry of the manage-subscription query, which holds three strings. color
 * and label are required, and value may be null. fromJson gathers the keys in whatever order they
 * arrive and checks the required ones only when building the result. toJson emits color, label and
 * value in that order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ManageSubscriptionQuery

object ColorLabelValueAdapter : Adapter<ManageSubscriptionQuery.Validity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManageSubscriptionQuery.Validity {
        var _color: String? = null
        var _label: String? = null
        var _value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter here, against NullableStringAdapter at index 2, mirrors which
                // properties of Validity accept null.
                0 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: {"color":"#0A0","label":"Valid till"} gives value = null, while omitting label
        // makes the !! throw.
        return ManageSubscriptionQuery.Validity(
                color = _color!!,
                label = _label!!,
                value = _value
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManageSubscriptionQuery.Validity) {
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)

        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)

        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    private val RESPONSE_NAMES = listOf(
            "color",
            "label",
            "value"
    )
}
