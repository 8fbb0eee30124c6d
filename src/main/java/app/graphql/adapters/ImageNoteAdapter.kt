/*
 * Converts the customer notes of CaltaVanDetailsQuery between JSON and the model: an optional list
 * of image strings and an optional note. Both fields tolerate absence or null, so fromJson does
 * not fail on a missing field, and toJson writes both in a fixed order.
 */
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

object ImageNoteAdapter : Adapter<CaltaVanDetailsQuery.CustomerNotes> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "images",
        "note",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CaltaVanDetailsQuery.CustomerNotes {
        var images: List<String>?? = null
        var note: String?? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // nullable() lets the whole images array be null, but each element is read by the
                // plain StringAdapter, so entries themselves are expected to be strings.
                0 -> images = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                1 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CaltaVanDetailsQuery.CustomerNotes(
            images = images,
            note = note,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.CustomerNotes,
    ) {
        // Writes JSON null for a null list, otherwise an array of the strings in list order.
        writer.name("images")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.images)
        writer.name("note")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    }
}
