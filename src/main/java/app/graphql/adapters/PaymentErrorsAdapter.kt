/*
 * Reads and writes the payload of the corporate subscription email validation mutation, which
 * holds only an optional list of errors. ErrorMessageAdapter8 converts each list element. list()
 * handles the JSON array, and nullable() lets the whole list be null or absent.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ValidateCorporateSubscriptionEmailMutation

object PaymentErrorsAdapter : Adapter<ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailPayload> {
    private val FIELD_NAMES: List<String> = (listOf("errors"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailPayload {
        var _errors: List<ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailError>? = null
        // There is only one listed name, so the loop runs while the next key is errors and stops
        // on anything else. If errors is missing or null, _errors stays null and nothing throws.
        while (reader.selectName(FIELD_NAMES) == 0) {
            _errors = ErrorMessageAdapter8.obj().list().nullable().fromJson(reader, customScalarAdapters)
        }
        return ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailPayload(
                errors = _errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailPayload) {
        writer.name("errors")
        ErrorMessageAdapter8.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
