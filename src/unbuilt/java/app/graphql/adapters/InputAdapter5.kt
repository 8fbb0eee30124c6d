package app.graphql.adapters

import app.graphql.UpdateSubscriptionPaymentMutation
import app.graphql.adapter.UpdateStatusInputAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Writes the mutation's input variable; reading it back is refused because it only travels
 * outbound.
 */
object InputAdapter5 : Adapter<UpdateSubscriptionPaymentMutation> {
    /**
     * Decode [UpdateSubscriptionPaymentMutation] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubscriptionPaymentMutation {
      throw IllegalStateException("Input type used in output position")
    }

    /**
     * Encode [UpdateSubscriptionPaymentMutation] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateSubscriptionPaymentMutation
    ) {
        // input is always written; it is not wrapped in Optional.
        writer.Y("input")
        Adapters.c(UpdateStatusInputAdapter, false).toJson(writer, customScalarAdapters, value.input)
    }
}
