package app.graphql.adapters

import app.graphql.UpdateSubscriptionPaymentMutation

/**
 * Wraps the updateSubscriptionPayment result so the mutation's data holds exactly one required
 * payload object.
 */
object UpdateSubscriptionPaymentAdapter : Adapter<UpdateSubscriptionPaymentMutation.Data2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubscriptionPaymentMutation.Data2 {
      var updateSubscriptionPayment: UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // The nested object is parsed entirely by UpdateSubscriptionPaymentPayloadAdapter; this
          // loop only selects the field.
          0 -> updateSubscriptionPayment = Adapters.obj(UpdateSubscriptionPaymentPayloadAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response omits updateSubscriptionPayment, the !! throws rather than returning Data2
      // with a null payload.
      return UpdateSubscriptionPaymentMutation.Data2(
        updateSubscriptionPayment = updateSubscriptionPayment!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSubscriptionPaymentMutation.Data2) {
      writer.name("updateSubscriptionPayment")
      Adapters.obj(UpdateSubscriptionPaymentPayloadAdapter).toJson(writer, customScalarAdapters, value.updateSubscriptionPayment)
    }

    private val NAMES: List<String> = listOf("updateSubscriptionPayment")
  }
