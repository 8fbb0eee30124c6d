/*
 * Maps the VerifyCorporateSubscriptionOtp payload of VerifyCorporateSubscriptionOtpMutation
 * between JSON and Kotlin. fromJson reads an optional clientMutationId and a required success flag
 * by their index in FIELD_NAMES and builds the payload once the loop ends. toJson writes both keys
 * back in the same order into an object the caller has already opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.VerifyCorporateSubscriptionOtpMutation

object MutationResultAdapter2 : Adapter<VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtp> {
    /**
     * Decode [VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtp] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtp {
      var clientMutationId: String? = null
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // NullableStringAdapter accepts JSON null, which leaves clientMutationId null.
          0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter expects a true or false value here.
          1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing success key leaves success null, so success!! throws a NullPointerException; a
      // missing clientMutationId is allowed.
      return VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtp(
          clientMutationId = clientMutationId,
          success = success!!
      )
    }

    /**
     * Encode [VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtp] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtp
    ) {
        writer.name("clientMutationId")
        // A null clientMutationId is written as JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    /**
     * Holds all field names for this type adapter.
     */
    private val FIELD_NAMES = listOf(
        "clientMutationId",
        "success",
    )
}
