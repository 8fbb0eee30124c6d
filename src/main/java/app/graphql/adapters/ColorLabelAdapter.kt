/*
 * Converts a SubscriptionBannerQuery Description, which has two required strings, color and label,
 * between JSON and the model. The adapter reads and writes only the fields, so callers wrap it
 * with obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionBannerQuery.Description

object ColorLabelAdapter : Adapter<Description> {

    private val RESPONSE_FIELDS = listOf(
        "color",
        "label",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Description {
        var _color: String? = null
        var _label: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // StringAdapter rejects JSON null, so an explicit null color or label fails while
                // reading.
                0 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When color or label is absent from the response, its variable stays null and !! throws a
        // NullPointerException here.
        return Description(
            color = _color!!,
            label = _label!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Description,
    ) {
        // Names are written in the same order as RESPONSE_FIELDS.
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
