package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.graphql.CaltaVanDetailsQuery
import java.io.IOException

/**
 * The highlight list may be null, and so may each of its entries.
 */
object HighlightAdapter : Adapter<CaltaVanDetailsQuery.Tooltip> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Tooltip {
        var highlight: List<String?>? = null
        var label: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list of builtin
                0 -> highlight = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                // builtin
                1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // A Tooltip with no keys yields null highlight and null label.
                    return CaltaVanDetailsQuery.Tooltip(
                        highlight = highlight,
                        label = label)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Tooltip) {
        writer.name("highlight")
        // list of builtin
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.highlight)
        writer.name("label")
        // builtin
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    private val RESPONSE_NAMES = listOf("highlight", "label")
}
