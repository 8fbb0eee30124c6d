/*
 * Reads and writes the data root of VerifyCorporateSubscriptionOtpMutation. Its single required
 * field, verifyCorporateSubscriptionOtp, goes to MutationResultAdapter2 through obj(), which opens
 * and closes the nested object. This adapter itself handles only the field name.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.VerifyCorporateSubscriptionOtpMutation

object VerifyCorporateSubscriptionOtpMutationAdapter : Adapter<VerifyCorporateSubscriptionOtpMutation.Data> {
    private val RESPONSE_NAMES = listOf("verifyCorporateSubscriptionOtp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyCorporateSubscriptionOtpMutation.Data {
        var verifyCorporateSubscriptionOtp: VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtp? = null

        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The loop ends when selectName returns no listed index, as it does at the end of
                // the object.
                0 -> verifyCorporateSubscriptionOtp = MutationResultAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing field is not tolerated: !! throws NullPointerException instead of returning
        // Data.
        return VerifyCorporateSubscriptionOtpMutation.Data(
            verifyCorporateSubscriptionOtp = verifyCorporateSubscriptionOtp!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyCorporateSubscriptionOtpMutation.Data) {
        writer.name("verifyCorporateSubscriptionOtp")
        MutationResultAdapter2.obj().toJson(writer, customScalarAdapters, value.verifyCorporateSubscriptionOtp)
    }
}
