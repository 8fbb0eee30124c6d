/*
 * Converts a PaymentInfo object of eleven optional fields describing an order's payment: amounts
 * as doubles, several Boolean flags, orderPaymentType as a string, three nested objects and a
 * TransactionStatus. fromJson collects each known key into a local variable and builds PaymentInfo
 * once the loop ends. toJson writes all eleven keys back in the order of RESPONSE_NAMES, handing
 * each nested object to its own adapter inside obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery.ChosenPaymentOption
import app.graphql.BuyerOrderDetailQuery.PaymentInfo
import app.graphql.BuyerOrderDetailQuery.PaymentNote
import app.graphql.BuyerOrderDetailQuery.PaymentOption
import app.graphql.adapter.StringEnumAdapter2
import app.graphql.input.TransactionStatus

object PaymentDataAdapter : Adapter<PaymentInfo> {
  /**
   * Position is the when branch number in fromJson: amount is 0, isPaid 4, transactionStatus 9 and
   * advancedPaid 10. A name added in the middle shifts every later branch, so the list and the
   * branches must change together.
   */
  private val RESPONSE_NAMES = listOf("amount", "checkForStatus", "chosenPaymentOption",
      "collectedAmount", "isPaid", "orderPaymentType", "paymentOption", "paymentNote", "showPay",
      "transactionStatus", "advancedPaid")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentInfo {
    var amount: Double? = null
    var checkForStatus: Boolean? = null
    var chosenPaymentOption: ChosenPaymentOption? = null
    var collectedAmount: Double? = null
    var isPaid: Boolean? = null
    var orderPaymentType: String? = null
    var paymentOption: PaymentOption? = null
    var paymentNote: PaymentNote? = null
    var showPay: Boolean? = null
    var transactionStatus: TransactionStatus? = null
    var advancedPaid: Boolean? = null
    // Keys may come in any order, and if one appears twice its later value replaces the earlier
    // one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> checkForStatus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // chosenPaymentOption, paymentOption and paymentNote each use obj(), so their adapters
        // read the fields inside the nested object. They also use nullable(), so a JSON null gives
        // null instead of an error.
        2 -> chosenPaymentOption = ChosenPaymentOptionAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        3 -> collectedAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> isPaid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> orderPaymentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // OptionAdapter reads paymentOption, matching its type PaymentOption, and
        // IconLabelColorAdapter reads paymentNote, matching PaymentNote.
        6 -> paymentOption = OptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        7 -> paymentNote = IconLabelColorAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        8 -> showPay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // The enum adapter turns the wire value into TransactionStatus, and nullable() passes a
        // JSON null straight through.
        9 -> transactionStatus = StringEnumAdapter2.nullable().fromJson(reader, customScalarAdapters)
        10 -> advancedPaid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is forced with !!, so any subset of keys, even none, yields a PaymentInfo with the
    // rest null.
    return PaymentInfo(
        amount = amount,
        checkForStatus = checkForStatus,
        chosenPaymentOption = chosenPaymentOption,
        collectedAmount = collectedAmount,
        isPaid = isPaid,
        orderPaymentType = orderPaymentType,
        paymentOption = paymentOption,
        paymentNote = paymentNote,
        showPay = showPay,
        transactionStatus = transactionStatus,
        advancedPaid = advancedPaid
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentInfo,
  ) {
    // Every key is written, with null values written as JSON null, so the output always has all
    // eleven names.
    writer.name("amount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("checkForStatus")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.checkForStatus)
    writer.name("chosenPaymentOption")
    ChosenPaymentOptionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.chosenPaymentOption)
    writer.name("collectedAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.collectedAmount)
    writer.name("isPaid")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPaid)
    writer.name("orderPaymentType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderPaymentType)
    writer.name("paymentOption")
    OptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentOption)
    writer.name("paymentNote")
    IconLabelColorAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.paymentNote)
    writer.name("showPay")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showPay)
    writer.name("transactionStatus")
    StringEnumAdapter2.nullable().toJson(writer, customScalarAdapters, value.transactionStatus)
    writer.name("advancedPaid")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.advancedPaid)
  }
}
