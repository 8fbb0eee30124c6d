package app.graphql.adapters

import app.graphql.CheckSubscriptionPaymentStatusMutation
import graphql.Adapters
import graphql.Adapters.nullable
import graphql.Adapters.obj
import graphql.Adapter3
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Every field is nullable here, so a response that omits any key still produces a payment object
 * with that field null.
 */
object PaymentInfoAdapter : Adapter3<CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatusPayment> {
    /**
     * The position of each name is the index matched in fromJson's when, so reordering this list
     * means renumbering those branches.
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
    ): CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatusPayment {
        // Each field starts null so keys absent from the response stay null rather than failing.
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
        // Keys can arrive in any order; selectName returns the list index of a known key, and at
        // the end of the object (or on an unlisted key, depending on the reader) control leaves
        // the loop.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isPaid = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> paymentStatus = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> paymentType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> provider = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> subscriptionFreeTrialId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> subscriptionPlanId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> subscriptionTierId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // transactionDetails is a nested object that may be JSON null; the nullable
                // wrapper yields null without calling PaymentResultAdapter.
                9 -> transactionDetails = obj(PaymentResultAdapter).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatusPayment(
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
        value: CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatusPayment,
    ) {
        // Writes the same keys in the same order as RESPONSE_FIELDS, emitting explicit nulls for
        // absent values instead of skipping them.
        writer.name("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isPaid")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPaid)
        writer.name("message")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("paymentStatus")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentStatus)
        writer.name("paymentType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentType)
        writer.name("provider")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)
        writer.name("subscriptionFreeTrialId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionFreeTrialId)
        writer.name("subscriptionPlanId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionPlanId)
        writer.name("subscriptionTierId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionTierId)
        writer.name("transactionDetails")
        obj(PaymentResultAdapter).nullable().toJson(writer, customScalarAdapters, value.transactionDetails)
    }
}
