package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery.Branch
import graphql.Adapter
import graphql.CustomScalarAdapters
import graphql.StringAdapter
import json.JsonReader
import json.JsonWriter

/**
 * Maps a Branch object that carries only a required "name" string.
 */
object NameAdapter : Adapter<Branch> {
    private val FIELD_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Branch {
        var name: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "name" key leaves name null, so the non-null assertion throws while building
        // Branch.
        return Branch(
            name = name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Branch) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
