package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * The highlight list may be null, but its entries go through the non-null StringAdapter.
 */
object HighlightAdapter : Adapter<CaltaVanDetailsQuery.Tooltip> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Tooltip {
        var highlight: List<String?>? = null
        var label: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list of builtin
                0 -> highlight = Adapters.nullable(Adapters.list(Adapters.StringAdapter)).fromJson(reader, customScalarAdapters)
                // builtin
                1 -> label = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
        Adapters.nullable(Adapters.list(Adapters.StringAdapter)).toJson(writer, customScalarAdapters, value.highlight)
        writer.name("label")
        // builtin
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    private val RESPONSE_NAMES = listOf("highlight", "label")
}
