package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.StringAdapter
import ha.list
import ha.nullable
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * highlight may be null or absent, but label is required.
 */
object HighlightLabelAdapter2: Adapter<CaltaVanDetailsQuery.HighlightedInstruction> {
    private val RESPONSE_NAMES = listOf("highlight", "label")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.HighlightedInstruction {
        var highlight: List<String>? = null
        var label: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each list element is non-null String; a null inside the list fails, only the
                // whole list may be null.
                0 -> highlight = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // label!! throws when the server omits the label, while an absent highlight list stays
        // null.
        return CaltaVanDetailsQuery.HighlightedInstruction(highlight, label!!)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.HighlightedInstruction,
    ) {
        writer.name("highlight")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.highlight)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
