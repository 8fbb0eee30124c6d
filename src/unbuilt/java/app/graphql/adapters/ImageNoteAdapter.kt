package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import graphql.Adapters
import graphql.Adapters.StringAdapter
import graphql.Adapters.list
import graphql.Adapters.nullable
import graphql.Adapter3
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Both fields are optional, so an empty object decodes to notes with no images and no note.
 */
object ImageNoteAdapter : Adapter3<CaltaVanDetailsQuery.CustomerNotes> {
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
                // The list itself may be null, but its entries go through the non-null
                // StringAdapter, so a null element inside the array fails the read.
                0 -> images = list(StringAdapter).nullable().fromJson(reader, customScalarAdapters)
                1 -> note = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
        // Mirrors fromJson so a serialized value reads back into an equal object.
        writer.name("images")
        list(StringAdapter).nullable().toJson(writer, customScalarAdapters, value.images)
        writer.name("note")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    }
}
