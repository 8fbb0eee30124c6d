/*
 * Converts the payment object of CheckSubscriptionPaymentStatusMutation between JSON and its
 * model. fromJson loops over the object's fields, stores each known one in a local that starts as
 * null, and builds Payment from all ten locals once no further branch matches. toJson writes the
 * same ten fields back by name in RESPONSE_FIELDS order. Nine fields are nullable scalars and
 * transactionDetails is an optional nested object handled by PaymentResultAdapter. No field is
 * required, so a sparse response still produces a Payment.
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
import app.graphql.CheckSubscriptionPaymentStatusMutation

object PaymentInfoAdapter : Adapter<CheckSubscriptionPaymentStatusMutation.Payment> {
    /**
     * The when branches in fromJson use positions in this list, so 0 must remain "id" and 9
     * "transactionDetails". Adding a name means adding a branch with its index.
     */
    private val RESPONSE_FIELDS: List<String> = listOf(
        "id",
        "isPaid",
        "message",
        "paymentStatus",
        "paymentType",
        "provider",
        "subscriptionFreeTrialId",
        "subscriptionPlanId",
        "subscriptionTierId",
        "transactionDetails",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CheckSubscriptionPaymentStatusMutation.Payment {
        // Example: for {"isPaid": true, "provider": null} only branches 1 and 5 run, giving isPaid
        // = true and provider = null. The other eight locals stay null, so an absent field and a
        // null one look the same in the result.
        var id: String?? = null
        var isPaid: Boolean?? = null
        var message: String?? = null
        var paymentStatus: String?? = null
        var paymentType: String?? = null
        var provider: String?? = null
        var subscriptionFreeTrialId: String?? = null
        var subscriptionPlanId: String?? = null
        var subscriptionTierId: String?? = null
        var transactionDetails: CheckSubscriptionPaymentStatusMutation.TransactionDetails? = null
        // Fields may arrive in any order; if a name repeats, the later value overwrites the
        // earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // isPaid is a nullable Boolean, so a JSON null here stays null and is not turned
                // into false.
                1 -> isPaid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> paymentStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> paymentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> subscriptionFreeTrialId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> subscriptionPlanId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> subscriptionTierId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // transactionDetails is read as a nested object by PaymentResultAdapter, or left
                // null for a JSON null.
                9 -> transactionDetails = PaymentResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CheckSubscriptionPaymentStatusMutation.Payment(
            id = id,
            isPaid = isPaid,
            message = message,
            paymentStatus = paymentStatus,
            paymentType = paymentType,
            provider = provider,
            subscriptionFreeTrialId = subscriptionFreeTrialId,
            subscriptionPlanId = subscriptionPlanId,
            subscriptionTierId = subscriptionTierId,
            transactionDetails = transactionDetails,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckSubscriptionPaymentStatusMutation.Payment,
    ) {
        // Output order follows this sequence, not the order the fields were read in, and every
        // field is written even when its value is null.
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
        PaymentResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.transactionDetails)
    }
}
