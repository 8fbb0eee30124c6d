/*
 * Converts the payment details returned by the initiate-subscription-payment mutation to and from
 * JSON. All ten of its fields are nullable. The nine scalars go through NullableStringAdapter or
 * NullableBooleanAdapter, and transactionDetails goes through CheckoutSummaryAdapter with obj()
 * and nullable(). fromJson gathers values by key index into locals and builds the result without
 * any null checks. toJson writes all ten keys in RESPONSE_NAMES order, emitting JSON null where a
 * value is null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.InitiateSubscriptionPaymentMutation

object PaymentAdapter2: Adapter<InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPaymentDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPaymentDetails {
        // Each local starts as null, and that is also its final value for any key missing from the
        // response.
        var _id: String? = null
        var _isPaid: Boolean? = null
        var _message: String? = null
        var _paymentStatus: String? = null
        var _paymentType: String? = null
        var _provider: String? = null
        var _subscriptionFreeTrialId: String? = null
        var _subscriptionPlanId: String? = null
        var _subscriptionTierId: String? = null
        var _transactionDetails: InitiateSubscriptionPaymentMutation.TransactionDetails? = null
        while (true) {
            // selectName returns the key's position in RESPONSE_NAMES: for example, "provider"
            // gives 5 and "transactionDetails" gives 9. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // isPaid is a nullable Boolean, so a missing or null flag stays distinct from
                // false.
                1 -> _isPaid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _paymentStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _paymentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> _subscriptionFreeTrialId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> _subscriptionPlanId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> _subscriptionTierId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the nested object, and nullable() accepts JSON null here
                // in place of a transaction details object.
                9 -> _transactionDetails = CheckoutSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is checked with !!, so an empty object yields details with all ten properties
        // null rather than an exception.
        return InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPaymentDetails(
            id = _id,
            isPaid = _isPaid,
            message = _message,
            paymentStatus = _paymentStatus,
            paymentType = _paymentType,
            provider = _provider,
            subscriptionFreeTrialId = _subscriptionFreeTrialId,
            subscriptionPlanId = _subscriptionPlanId,
            subscriptionTierId = _subscriptionTierId,
            transactionDetails = _transactionDetails
        )
    }

    /**
     * Every key is written even when its value is null, so a round trip through fromJson restores
     * nulls as nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPaymentDetails) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isPaid")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPaid)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("paymentStatus")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentStatus)
        writer.name("paymentType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentType)
        writer.name("provider")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)
        writer.name("subscriptionFreeTrialId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionFreeTrialId)
        writer.name("subscriptionPlanId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionPlanId)
        writer.name("subscriptionTierId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionTierId)
        writer.name("transactionDetails")
        CheckoutSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.transactionDetails)
    }

    /**
     * Positions here must match the branch numbers 0 to 9 in fromJson; inserting a name shifts
     * every later index.
     */
    private val RESPONSE_NAMES = listOf("id", "isPaid", "message", "paymentStatus", "paymentType", "provider", "subscriptionFreeTrialId", "subscriptionPlanId", "subscriptionTierId", "transactionDetails")
}
