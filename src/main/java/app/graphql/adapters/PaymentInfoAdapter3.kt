/*
 * Converts UpdateSubscriptionPaymentMutation.Payment between JSON and objects across ten fields,
 * all of them nullable. fromJson walks the object's keys, sends each to the adapter chosen by its
 * index in FIELD_NAMES and stores the value in a local variable. Once the keys run out, it builds
 * Payment from those variables without any presence check. toJson writes the same ten fields in
 * list order, and CheckoutPaymentAdapter handles transactionDetails in both directions.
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
import app.graphql.UpdateSubscriptionPaymentMutation

object PaymentInfoAdapter3 : Adapter<UpdateSubscriptionPaymentMutation.Payment> {
    /**
     * Each name's index is its branch number in the when below, from 0 for id up to 9 for
     * transactionDetails. To add a field, add both the name and a branch with its number, or later
     * fields shift onto the wrong branches.
     */
    private val FIELD_NAMES: List<String> = (listOf("id", "isPaid", "message", "paymentStatus", "paymentType", "provider", "subscriptionFreeTrialId", "subscriptionPlanId", "subscriptionTierId", "transactionDetails"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubscriptionPaymentMutation.Payment {
        var _id: String? = null
        var _isPaid: Boolean? = null
        var _message: String? = null
        var _paymentStatus: String? = null
        var _paymentType: String? = null
        var _provider: String? = null
        var _subscriptionFreeTrialId: String? = null
        var _subscriptionPlanId: String? = null
        var _subscriptionTierId: String? = null
        // Every holder starts null, so any key absent from the response ends up null in Payment
        // instead of causing a failure.
        var _transactionDetails: UpdateSubscriptionPaymentMutation.TransactionDetails? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // isPaid is a nullable Boolean, so a JSON null stays null and does not mean false.
                1 -> _isPaid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _paymentStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _paymentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> _subscriptionFreeTrialId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> _subscriptionPlanId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> _subscriptionTierId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // transactionDetails is a nested object read by CheckoutPaymentAdapter. obj()
                // takes it as an object, and nullable() lets it be JSON null.
                9 -> _transactionDetails = CheckoutPaymentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: {"isPaid":true,"paymentStatus":"PAID"} matches 1 then 3 and yields isPaid true,
        // paymentStatus "PAID" and null for the other eight fields.
        return UpdateSubscriptionPaymentMutation.Payment(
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
     * Null fields are still written with their name, so the output always carries all ten keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSubscriptionPaymentMutation.Payment) {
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
        CheckoutPaymentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.transactionDetails)
    }
}
