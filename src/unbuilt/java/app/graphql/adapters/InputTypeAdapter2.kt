package app.graphql.adapters

import app.graphql.CancelOrderMutation
import app.graphql.adapter.CancelOrderInputAdapter
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Only serializes the mutation's variables; it is never used to parse a response.
 */
object InputTypeAdapter2 : Adapter<CancelOrderMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CancelOrderMutation {
        // Always throws, since input types appear only in requests.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CancelOrderMutation,
    ) {
        writer.name("input")
        // The input is written as a nested object under the key "input".
        Adapters.obj(CancelOrderInputAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
