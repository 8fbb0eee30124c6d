/*
 * Maps a van-details bill between JSON and CaltaVanDetailsQuery.Bill. A bill is a flat record of
 * nineteen optional fields: strings for address, identity and date, monetary doubles, a
 * VAT-display flag, a BillStatus value and a nested image. fromJson fills one local variable per
 * key as names arrive in any order, then passes all nineteen to the constructor in RESPONSE_KEYS
 * order. toJson writes them back in that same order. Every field is nullable, so a bill with
 * missing keys still decodes and leaves those properties null.
 */
package app.graphql.adapters




import app.graphql.adapter.AssignmentIdAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.BillStatus

object InvoiceAdapter : Adapter<CaltaVanDetailsQuery.Bill> {
    /**
     * Index i in this list is both branch i in fromJson and argument position i in the Bill(...)
     * call. Inserting a key in the middle shifts every later index, so a new key goes at the end
     * together with a new branch and a new constructor argument.
     */
    private val RESPONSE_KEYS = listOf("companyAddress", "companyName", "deliveryCost", "deliveryCostWithVat", "discountAmount", "invoiceDate", "issuer", "orderCost", "recruiterDeliveryCost", "recruiterOfferVat", "showVatDetails", "status", "submittedOfferVat", "taxNumber", "totalCost", "totalDeliveryCost", "totalRecruiterDeliveryCost", "vatAmount", "image")

    /**
     * Each local starts as null and is overwritten whenever its key matches. A duplicated key
     * therefore keeps its last value, and an absent key leaves its property null rather than
     * failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Bill {
        var companyAddress: String? = null
        var companyName: String? = null
        var deliveryCost: Double? = null
        var deliveryCostWithVat: Double? = null
        var discountAmount: Double? = null
        var invoiceDate: String? = null
        var issuer: String? = null
        var orderCost: Double? = null
        var recruiterDeliveryCost: Double? = null
        var recruiterOfferVat: Double? = null
        // showVatDetails stays a nullable Boolean, so false and unknown remain distinct.
        var showVatDetails: Boolean? = null
        // status has the type BillStatus even though AssignmentIdAdapter is what decodes it.
        var status: BillStatus? = null
        var submittedOfferVat: Double? = null
        var taxNumber: String? = null
        var totalCost: Double? = null
        var totalDeliveryCost: Double? = null
        var totalRecruiterDeliveryCost: Double? = null
        var vatAmount: Double? = null
        // image is the only nested object in the bill, and PathAdapter decodes it.
        var image: CaltaVanDetailsQuery.Image? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> companyAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> companyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Every monetary field goes through NullableDoubleAdapter, so a JSON number
                // becomes a Double and a JSON null becomes null.
                2 -> deliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> deliveryCostWithVat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> discountAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> invoiceDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> issuer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> orderCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                8 -> recruiterDeliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                9 -> recruiterOfferVat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                10 -> showVatDetails = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Status goes through AssignmentIdAdapter wrapped by the same outer adapter used for
                // other optional values, so a null status stays null.
                11 -> status = AssignmentIdAdapter.nullable().fromJson(reader, customScalarAdapters)
                12 -> submittedOfferVat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                13 -> taxNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> totalCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                15 -> totalDeliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                16 -> totalRecruiterDeliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                17 -> vatAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // nullable() checks for a JSON null before obj() tries to open the nested object,
                // so a null image decodes to null instead of an error.
                18 -> image = PathAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return CaltaVanDetailsQuery.Bill(companyAddress, companyName, deliveryCost, deliveryCostWithVat, discountAmount, invoiceDate, issuer, orderCost, recruiterDeliveryCost, recruiterOfferVat, showVatDetails, status, submittedOfferVat, taxNumber, totalCost, totalDeliveryCost, totalRecruiterDeliveryCost, vatAmount, image)
            }
        }
    }

    /**
     * Writes every property, null or not, so the output always carries all nineteen keys, and
     * absent values appear as JSON null. The enclosing braces come from the caller's object
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Bill) {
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
        // This is the same nullable-wrapped AssignmentIdAdapter used in fromJson, so a null status
        // is written as JSON null.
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
        writer.name("image")
        // image is written last, matching its position at the end of RESPONSE_KEYS.
        PathAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
}
