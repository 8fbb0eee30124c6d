/*
 * Parses and serializes the data root of the subscription payment mutation. It holds one required
 * object, initiateSubscriptionPayment, which MutationPaymentResponseAdapter handles inside an
 * obj() wrapper.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.InitiateSubscriptionPaymentMutation

object InitiatePaymentMutationAdapter : Adapter<InitiateSubscriptionPaymentMutation.Data> {

    /**
     * The names of the properties that compose an object.
     */
    private val RESPONSE_NAMES = listOf("initiateSubscriptionPayment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiateSubscriptionPaymentMutation.Data {
        var initiateSubscriptionPayment: InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike the optional fields in neighbouring adapters, this one has no nullable()
                // wrapper, so the payload is treated as a required object.
                0 -> initiateSubscriptionPayment = MutationPaymentResponseAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If the key never appeared, the !! throws NullPointerException, so a response without the
        // payload fails to parse instead of yielding a Data.
        return InitiateSubscriptionPaymentMutation.Data(
            initiateSubscriptionPayment = initiateSubscriptionPayment!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateSubscriptionPaymentMutation.Data) {
        writer.name("initiateSubscriptionPayment")
        // The obj() wrapper opens the nested object before the payload adapter writes its fields
        // and closes it afterwards.
        MutationPaymentResponseAdapter.obj().toJson(writer, customScalarAdapters, value.initiateSubscriptionPayment)
    }

}
