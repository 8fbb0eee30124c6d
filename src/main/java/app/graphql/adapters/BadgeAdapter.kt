/*
 * Converts a Title to and from JSON as two required strings, color and label. fromJson collects
 * the fields in whatever order they arrive into nullable locals and builds Title at the end.
 * toJson writes both name/value pairs without opening an object, which leaves the braces to the
 * caller.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CancelReasonQuery.Title

internal object BadgeAdapter : Adapter<Title> {
    private val FIELD_NAMES = listOf("color", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Title {
        var color: String? = null
        var label: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either key never appears, its !! throws NullPointerException and no Title is built. A
        // key that appears twice keeps the last value read.
        return Title(
            color = color!!,
            label = label!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Title) {
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
