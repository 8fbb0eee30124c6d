/*
 * Converts the response data of ValidateCorporateSubscriptionEmailMutation between JSON and
 * ValidateCorporateSubscriptionEmailData, which wraps one required payload object.
 * PaymentErrorsAdapter parses and writes the payload through obj(). This adapter only matches the
 * validateCorporateSubscriptionEmail key and passes the reader or writer on.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ValidateCorporateSubscriptionEmailMutation

object ValidateCorporateSubscriptionEmailAdapter : Adapter<ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailData {
      var validateCorporateSubscriptionEmail: ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailPayload? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // Index 0 is the only known field; once the object has no more fields, the index falls
          // outside it and the loop ends.
          0 -> validateCorporateSubscriptionEmail = PaymentErrorsAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response lacks the payload key, the !! throws, so callers get an exception rather
      // than data with a null payload.
      return ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailData(
        validateCorporateSubscriptionEmail = validateCorporateSubscriptionEmail!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailData) {
      writer.name("validateCorporateSubscriptionEmail")
      PaymentErrorsAdapter.obj().toJson(writer, customScalarAdapters, value.validateCorporateSubscriptionEmail)
    }

    private val NAMES: List<String> = listOf("validateCorporateSubscriptionEmail")
  }
