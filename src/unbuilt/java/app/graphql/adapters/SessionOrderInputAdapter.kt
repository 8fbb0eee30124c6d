package app.graphql.adapters

import app.graphql.BureauLogOrderPlacementEventMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

// Input-only type: it is written into requests but never read from a response.
object SessionOrderInputAdapter : Adapter<BureauLogOrderPlacementEventMutation> {
    /**
     * Always throws, because this adapter only serialises the mutation variables.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogOrderPlacementEventMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes sessionId and then orderId, both as plain required strings.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogOrderPlacementEventMutation) {
        writer.name("sessionId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
        writer.name("orderId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    }
}
