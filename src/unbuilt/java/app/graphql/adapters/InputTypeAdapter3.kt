package app.graphql.adapters

import app.graphql.adapter.PaymentInputAdapter
import app.graphql.InitiateSubscriptionPaymentMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Serializes the mutation's variables only; the mutation object is never built from JSON.
 */
object InputTypeAdapter3 : Adapter<InitiateSubscriptionPaymentMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiateSubscriptionPaymentMutation {
        // Reading this type is always an error, because it exists only as input.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateSubscriptionPaymentMutation) {
        // All variables are sent under the single "input" key through PaymentInputAdapter.
        writer.name("input")
        Adapters.obj(PaymentInputAdapter, isOptional = false).toJson(writer, customScalarAdapters, value.input)
    }

}
