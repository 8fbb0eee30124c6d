package app.graphql.adapters

import app.graphql.UpdateOrderReceivingModeMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * clientMutationId is read with adapter i and may be null. No !! is applied, so an absent value
 * leaves it null.
 */
object ClientMutationIdAdapter: Adapter<UpdateOrderReceivingModeMutation.UpdateOrderReceivingMode> {
    private val RESPONSE_NAMES = listOf("clientMutationId")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateOrderReceivingModeMutation.UpdateOrderReceivingMode {
        var clientMutationId: String? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is "clientMutationId". Any other name ends the loop.
                0 -> clientMutationId = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        return UpdateOrderReceivingModeMutation.UpdateOrderReceivingMode(
            clientMutationId = clientMutationId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateOrderReceivingModeMutation.UpdateOrderReceivingMode
    ) {
        writer.Y("clientMutationId")
        // A null id is still written under its key, using the same adapter i.
        Adapters.i.toJson(writer, customScalarAdapters, value.clientMutationId)
    }

}
