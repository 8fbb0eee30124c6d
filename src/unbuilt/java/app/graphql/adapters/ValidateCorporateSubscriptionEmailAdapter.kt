package app.graphql.adapters

import app.graphql.ValidateCorporateSubscriptionEmailMutation

/**
 * Adapter for the mutation's data wrapper, holding a single required
 * validateCorporateSubscriptionEmail payload.
 */
object ValidateCorporateSubscriptionEmailAdapter : Adapter<ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailData {
      var validateCorporateSubscriptionEmail: ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailPayload? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // The payload object is decoded by PaymentErrorsAdapter, so its own fields and their
          // nullability are decided there, not here.
          0 -> validateCorporateSubscriptionEmail = Adapters.obj(PaymentErrorsAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response lacking validateCorporateSubscriptionEmail makes the !! throw, so callers never
      // see a null payload.
      return ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailData(
        validateCorporateSubscriptionEmail = validateCorporateSubscriptionEmail!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailData) {
      writer.name("validateCorporateSubscriptionEmail")
      Adapters.obj(PaymentErrorsAdapter).toJson(writer, customScalarAdapters, value.validateCorporateSubscriptionEmail)
    }

    private val NAMES: List<String> = listOf("validateCorporateSubscriptionEmail")
  }
