/*
 * Serializes the variables of InitiateSubscriptionPaymentMutation: toJson writes the mutation's
 * input under the key "input", and PaymentInputAdapter wrapped by obj() emits it as a nested
 * object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.PaymentInputAdapter
import app.graphql.InitiateSubscriptionPaymentMutation

object InputTypeAdapter3 : Adapter<InitiateSubscriptionPaymentMutation> {
    /**
     * Always throws, so this adapter can write the mutation's input but never parse one from a
     * response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiateSubscriptionPaymentMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateSubscriptionPaymentMutation) {
        writer.name("input")
        PaymentInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }

}
