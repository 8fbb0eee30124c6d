/*
 * Reads and writes the four string fields of BuyerOrderDetailQuery.BillSummary, and all four are
 * required. fromJson gathers them by name from an object the caller has already opened. toJson
 * writes them back in list order without opening or closing the object itself.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object BillLinksAdapter : Adapter<BuyerOrderDetailQuery.BillSummary> {
  private val RESPONSE_NAMES = listOf("issuedBill", "orderReceipt", "downloadBill", "downloadBillInstruction")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): BuyerOrderDetailQuery.BillSummary {
    var issuedBill: String? = null
    var orderReceipt: String? = null
    var downloadBill: String? = null
    var downloadBillInstruction: String? = null

    // A repeated name overwrites the earlier value. The loop ends when selectName reports no
    // further listed name.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> issuedBill = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> orderReceipt = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> downloadBill = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> downloadBillInstruction = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If any of the four names is absent, the matching !! throws NullPointerException, so a
    // partial bill summary is never built.
    return BuyerOrderDetailQuery.BillSummary(
      issuedBill = issuedBill!!,
      orderReceipt = orderReceipt!!,
      downloadBill = downloadBill!!,
      downloadBillInstruction = downloadBillInstruction!!
    )
  }

  /**
   * Output order follows RESPONSE_NAMES, with issuedBill first, whatever order the fields were
   * read in.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BuyerOrderDetailQuery.BillSummary
  ) {
    writer.name("issuedBill")
    StringAdapter.toJson(writer, customScalarAdapters, value.issuedBill)
    writer.name("orderReceipt")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderReceipt)
    writer.name("downloadBill")
    StringAdapter.toJson(writer, customScalarAdapters, value.downloadBill)
    writer.name("downloadBillInstruction")
    StringAdapter.toJson(writer, customScalarAdapters, value.downloadBillInstruction)
  }
}
