package app.graphql.adapters

import app.graphql.SaveIxriVioMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter
import app.graphql.adapter.OrderTypeInputAdapter

/**
 * Writes the mutation's variables as a single "input" object.
 */
object MutationInputAdapter : Adapter<SaveIxriVioMutation> {
    /**
     * Inputs are write-only. This throws if used on a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveIxriVioMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveIxriVioMutation) {
        writer.name("input")
        Adapters.obj(OrderTypeInputAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
