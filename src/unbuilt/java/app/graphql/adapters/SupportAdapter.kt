package app.graphql.adapters

import app.graphql.SupportComplaintsQuery.Data
import app.graphql.SupportComplaintsQuery.Support
import graphql.Adapter
import graphql.CustomScalarAdapters
import graphql.obj
import json.JsonReader
import json.JsonWriter

/**
 * Top-level Data with a required "support" object decoded by ComplaintsStatusAdapter.
 */
object SupportAdapter : Adapter<Data> {
    private val FIELD_NAMES = listOf("support")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var support: Support? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> support = obj(ComplaintsStatusAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws if the response did not contain "support".
        return Data(
            support = support!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("support")
        obj(ComplaintsStatusAdapter).toJson(writer, customScalarAdapters, value.support)
    }
}
