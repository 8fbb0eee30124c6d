/*
 * Converts ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment between JSON and the model. It
 * covers nine nullable scalars, one of them a Boolean, plus an optional nested transactionDetails
 * object handled by CheckoutResultAdapter2. fromJson collects each key into a local by its index
 * in RESPONSE_NAMES and builds the result after the loop. toJson writes the ten keys back in that
 * same order.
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
import app.graphql.ActiveSubscriptionPaymentQuery

object PaymentInfoAdapter2 : Adapter<ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment {
    var id: String? = null
    var isPaid: Boolean? = null
    var message: String? = null
    var paymentStatus: String? = null
    var paymentType: String? = null
    var provider: String? = null
    var subscriptionFreeTrialId: String? = null
    var subscriptionPlanId: String? = null
    var subscriptionTierId: String? = null
    // This is the only object-typed field; the rest are strings except isPaid.
    var transactionDetails: ActiveSubscriptionPaymentQuery.TransactionDetails? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // isPaid is parsed as a nullable boolean, so a JSON null or an absent key leaves it null
        // rather than false.
        1 -> isPaid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> paymentStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> paymentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> subscriptionFreeTrialId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> subscriptionPlanId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> subscriptionTierId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj() opens and closes the nested object around CheckoutResultAdapter2. nullable()
        // checks for a JSON null first and returns null without entering the object.
        9 -> transactionDetails =
            CheckoutResultAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is nullable, so a response with none of these keys still builds an object with
    // all ten fields set to null.
    return ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment(
      id = id,
      isPaid = isPaid,
      message = message,
      paymentStatus = paymentStatus,
      paymentType = paymentType,
      provider = provider,
      subscriptionFreeTrialId = subscriptionFreeTrialId,
      subscriptionPlanId = subscriptionPlanId,
      subscriptionTierId = subscriptionTierId,
      transactionDetails = transactionDetails
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment
  ) {
    // All ten names are emitted even when their values are null, which keeps the output shape
    // fixed.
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
    // The same obj().nullable() chain is used for writing, so a null transactionDetails becomes
    // JSON null and a present one becomes a nested object.
    CheckoutResultAdapter2.obj().nullable().toJson(writer,
        customScalarAdapters, value.transactionDetails)
  }

  /**
   * Index 9 is "transactionDetails"; its position must stay aligned with branch 9 in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "isPaid", "message",
      "paymentStatus", "paymentType", "provider", "subscriptionFreeTrialId", "subscriptionPlanId",
      "subscriptionTierId", "transactionDetails")
}
