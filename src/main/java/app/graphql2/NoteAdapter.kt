package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the "note" field of the parent order's customerNotes object; it may be null.
 */
object NoteAdapter : Adapter<LaasParentModel.CustomerNotes> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): LaasParentModel.CustomerNotes {
        var note: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return LaasParentModel.CustomerNotes(note)
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LaasParentModel.CustomerNotes
    ) {
        writer.name("note")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    }

    private val NAMES: List<String> = listOf("note")
}
