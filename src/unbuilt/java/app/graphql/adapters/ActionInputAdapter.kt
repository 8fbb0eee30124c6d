package app.graphql.adapters

import app.graphql.UpdateUserGpsStateMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter
import app.graphql.adapter.StatusUpdateInputAdapter

/**
 * Variables adapter for the mutation. It only writes the "input" object.
 */
object ActionInputAdapter : Adapter<UpdateUserGpsStateMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserGpsStateMutation {
        // Parsing input types is unsupported and always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserGpsStateMutation) {
        writer.name("input")
        Adapters.obj(StatusUpdateInputAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
