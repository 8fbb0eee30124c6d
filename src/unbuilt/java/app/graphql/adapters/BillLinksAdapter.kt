package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * All four link fields are required. Reading fails if any of them is absent, because each is
 * asserted non-null when building the result.
 */
object BillLinksAdapter : Adapter3<BuyerOrderDetailQuery.BillSummary> {
  private val RESPONSE_NAMES = listOf("issuedBill", "orderReceipt", "downloadBill", "downloadBillInstruction")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): BuyerOrderDetailQuery.BillSummary {
    var issuedBill: String? = null
    var orderReceipt: String? = null
    var downloadBill: String? = null
    var downloadBillInstruction: String? = null

    // Loop ends when selectName returns an index outside 0..3; any key read before then is kept,
    // and a repeated key overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> issuedBill = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> orderReceipt = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        2 -> downloadBill = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        3 -> downloadBillInstruction = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! here throws a NullPointerException if a key never appeared, rather than building a
    // partial summary.
    return BuyerOrderDetailQuery.BillSummary(
      issuedBill = issuedBill!!,
      orderReceipt = orderReceipt!!,
      downloadBill = downloadBill!!,
      downloadBillInstruction = downloadBillInstruction!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BuyerOrderDetailQuery.BillSummary
  ) {
    writer.name("issuedBill")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.issuedBill)
    writer.name("orderReceipt")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.orderReceipt)
    writer.name("downloadBill")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.downloadBill)
    writer.name("downloadBillInstruction")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.downloadBillInstruction)
  }
}
