package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.graphql.CaltaVanDetailsQuery
import java.io.IOException

/**
 * highlight may be null or absent, but label is required.
 */
object HighlightLabelAdapter: Adapter<CaltaVanDetailsQuery.RemainingAttempts> {
    private val RESPONSE_NAMES = listOf("highlight", "label")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.RemainingAttempts {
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
        return CaltaVanDetailsQuery.RemainingAttempts(highlight, label!!)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.RemainingAttempts,
    ) {
        writer.name("highlight")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.highlight)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
