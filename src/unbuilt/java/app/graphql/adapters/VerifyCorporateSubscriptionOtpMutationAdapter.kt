package app.graphql.adapters

import app.graphql.VerifyCorporateSubscriptionOtpMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Top-level data for the OTP verification mutation; its single field is required.
 */
object VerifyCorporateSubscriptionOtpMutationAdapter : Adapter<VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtpData> {
    private val RESPONSE_NAMES = listOf("verifyCorporateSubscriptionOtp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtpData {
        var verifyCorporateSubscriptionOtp: VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtp? = null

        while (true) {
            when(reader.a3(RESPONSE_NAMES)) {
                // The flag false is passed for the nested object, which is also the case in
                // toJson, so both directions handle it the same way.
                0 -> verifyCorporateSubscriptionOtp = Adapters.c(MutationResultAdapter2, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If verifyCorporateSubscriptionOtp is missing from the response, !! throws
        // NullPointerException.
        return VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtpData(
            verifyCorporateSubscriptionOtp = verifyCorporateSubscriptionOtp!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyCorporateSubscriptionOtpMutation.VerifyCorporateSubscriptionOtpData) {
        writer.Y("verifyCorporateSubscriptionOtp")
        Adapters.c(MutationResultAdapter2, false).toJson(writer, customScalarAdapters, value.verifyCorporateSubscriptionOtp)
    }
}
