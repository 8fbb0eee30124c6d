/*
 * Converts the HighlightHint object of CaltaVanDetailsQuery, which holds two string lists and one
 * string. It uses the library StringAdapter, composed with list() and, for highlight only,
 * nullable().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.graphql.CaltaVanDetailsQuery.HighlightHint

internal object HighlightAdapter2 : Adapter<HighlightHint> {
    private val FIELD_NAMES: List<String> = listOf("highlight", "image", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HighlightHint {
        var highlight: List<String>? = null
        var image: String? = null
        var label: List<String>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // highlight is optional: nullable() lets a JSON null through, and a missing name
                // also leaves it null.
                0 -> highlight = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                1 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike highlight, label has no nullable(), so it must be a JSON array of
                // strings; for example, ["a","b"] gives a two-element list.
                2 -> label = StringAdapter.list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // image and label are forced with !!, while highlight is passed as it is. JSON that holds
        // only highlight therefore throws at image!!.
        return HighlightHint(highlight, image!!, label!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HighlightHint) {
        writer.name("highlight")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.highlight)
        writer.name("image")
        StringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("label")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.label)
    }
}
