/*
 * Converts the bill details of a buyer order detail response between JSON and
 * BuyerOrderDetailQuery.BillDetails. All twenty fields are nullable and none is forced with !!, so
 * fromJson never fails on a missing key; an empty object yields a BillDetails with every field
 * null. Amounts use the nullable double adapter and text uses the nullable string adapter. The
 * image goes through CaptionPathAdapter and the status through AssignmentIdAdapter, each wrapped
 * in nullable(). toJson writes all twenty keys in RESPONSE_NAMES order and writes JSON null for
 * unset values instead of leaving keys out.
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
import app.graphql.BuyerOrderDetailQuery
import app.graphql.input.BillStatus
import app.graphql.adapter.AssignmentIdAdapter
import java.io.IOException

object OrderInvoiceAdapter : Adapter<BuyerOrderDetailQuery.BillDetails> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.BillDetails {
        // The holders follow RESPONSE_NAMES order. The constructor call below passes them by
        // position, so its argument order must stay aligned with these names.
        var companyAddress: String? = null
        var companyName: String? = null
        var deliveryCost: Double? = null
        var deliveryCostWithVat: Double? = null
        var discountAmount: Double? = null
        var image: BuyerOrderDetailQuery.Image? = null
        var invoiceDate: String? = null
        var issuer: String? = null
        var orderCost: Double? = null
        var recruiterDeliveryCost: Double? = null
        var recruiterOfferVat: Double? = null
        var showVatDetails: Boolean? = null
        var status: BillStatus? = null
        var submittedOfferVat: Double? = null
        var taxNumber: String? = null
        var totalCost: Double? = null
        var totalDeliveryCost: Double? = null
        var totalRecruiterDeliveryCost: Double? = null
        var vatAmount: Double? = null
        var downloadUrl: String? = null

        loop@ while (true) {
          // selectName returns the key's index in RESPONSE_NAMES, from 0 for companyAddress to 19
          // for downloadUrl. Inserting a name mid-list shifts every later index, so these branches
          // must be renumbered with it.
          when (reader.selectName( RESPONSE_NAMES)) {
            0 -> companyAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> companyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // Amounts are read as JSON numbers, so "deliveryCost": 12 gives 12.0 and
            // "deliveryCost": null gives null.
            2 -> deliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            3 -> deliveryCostWithVat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            4 -> discountAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            // obj() handles the image object's braces around CaptionPathAdapter. nullable() checks
            // for a JSON null first, so "image": null gives null without calling
            // CaptionPathAdapter.
            5 -> image = CaptionPathAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            6 -> invoiceDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            7 -> issuer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            8 -> orderCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            9 -> recruiterDeliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            10 -> recruiterOfferVat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            11 -> showVatDetails = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            // AssignmentIdAdapter decodes the value into a BillStatus, and nullable() passes a
            // JSON null through as null.
            12 -> status = AssignmentIdAdapter.nullable().fromJson(reader, customScalarAdapters)
            13 -> submittedOfferVat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            14 -> taxNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            15 -> totalCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            16 -> totalDeliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            17 -> totalRecruiterDeliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            18 -> vatAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            19 -> downloadUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // For input {"totalCost": 40.0, "vatAmount": 6.0} the result has totalCost 40.0, vatAmount
        // 6.0 and the other eighteen fields null.
        return BuyerOrderDetailQuery.BillDetails(
          companyAddress, 
          companyName, 
          deliveryCost, 
          deliveryCostWithVat, 
          discountAmount, 
          image, 
          invoiceDate, 
          issuer, 
          orderCost, 
          recruiterDeliveryCost, 
          recruiterOfferVat, 
          showVatDetails, 
          status, 
          submittedOfferVat, 
          taxNumber, 
          totalCost, 
          totalDeliveryCost, 
          totalRecruiterDeliveryCost, 
          vatAmount, 
          downloadUrl
        )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BuyerOrderDetailQuery.BillDetails,
    ) {
        // Keys are written even when their value is null, so re-serialising a sparse input
        // produces all twenty keys, with null for those that were absent.
        writer.name("companyAddress")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyAddress)
        writer.name("companyName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)
        writer.name("deliveryCost")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.deliveryCost)
        writer.name("deliveryCostWithVat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.deliveryCostWithVat)
        writer.name("discountAmount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discountAmount)
        writer.name("image")
        CaptionPathAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("invoiceDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.invoiceDate)
        writer.name("issuer")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.issuer)
        writer.name("orderCost")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.orderCost)
        writer.name("recruiterDeliveryCost")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.recruiterDeliveryCost)
        writer.name("recruiterOfferVat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.recruiterOfferVat)
        writer.name("showVatDetails")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showVatDetails)
        writer.name("status")
        // The same nullable() wrapper used for reading writes JSON null for a null status and
        // otherwise lets AssignmentIdAdapter write it.
        AssignmentIdAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("submittedOfferVat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.submittedOfferVat)
        writer.name("taxNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.taxNumber)
        writer.name("totalCost")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalCost)
        writer.name("totalDeliveryCost")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalDeliveryCost)
        writer.name("totalRecruiterDeliveryCost")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalRecruiterDeliveryCost)
        writer.name("vatAmount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.vatAmount)
        writer.name("downloadUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.downloadUrl)
    }

    /**
     * Twenty names, indexed 0 to 19; this order must match the when-branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "companyAddress",
      "companyName",
      "deliveryCost",
      "deliveryCostWithVat",
      "discountAmount",
      "image",
      "invoiceDate",
      "issuer",
      "orderCost",
      "recruiterDeliveryCost",
      "recruiterOfferVat",
      "showVatDetails",
      "status",
      "submittedOfferVat",
      "taxNumber",
      "totalCost",
      "totalDeliveryCost",
      "totalRecruiterDeliveryCost",
      "vatAmount",
      "downloadUrl"
    )
}
