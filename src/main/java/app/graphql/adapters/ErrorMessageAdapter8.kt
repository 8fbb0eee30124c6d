/*
 * Reads and writes the error object of the corporate subscription email validation mutation, which
 * holds one required message string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ValidateCorporateSubscriptionEmailMutation.ValidateCorporateSubscriptionEmailError

object ErrorMessageAdapter8 : Adapter<ValidateCorporateSubscriptionEmailError> {
  private val RESPONSE_NAMES = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateCorporateSubscriptionEmailError {
    var message: String? = null

    // The loop ends as soon as selectName gives any value other than 0, which is the index of
    // message.
    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // A missing message makes the !! throw NullPointerException, so an error object without a
    // message is never built.
    return ValidateCorporateSubscriptionEmailError(
      message = message!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ValidateCorporateSubscriptionEmailError
  ) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
