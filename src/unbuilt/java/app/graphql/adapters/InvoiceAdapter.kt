package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import app.graphql.adapter.BillStatusAdapter
import app.graphql.input.BillStatus
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Every bill field is optional: nothing is asserted non-null, so a sparse response builds a Bill
 * with nulls.
 */
object InvoiceAdapter : b_2<CaltaVanDetailsQuery.Bill> {
    /**
     * Nineteen keys; each position 0..18 is the matching branch number in the read loop, so key
     * order and branches must change together.
     */
    private val RESPONSE_KEYS = listOf("companyAddress", "companyName", "deliveryCost", "deliveryCostWithVat", "discountAmount", "invoiceDate", "issuer", "orderCost", "recruiterDeliveryCost", "recruiterOfferVat", "showVatDetails", "status", "submittedOfferVat", "taxNumber", "totalCost", "totalDeliveryCost", "totalRecruiterDeliveryCost", "vatAmount", "image")

    override fun a(reader: f_2, customScalarAdapters: q_2): CaltaVanDetailsQuery.Bill {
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
        var showVatDetails: Boolean? = null
        var status: BillStatus? = null
        var submittedOfferVat: Double? = null
        var taxNumber: String? = null
        var totalCost: Double? = null
        var totalDeliveryCost: Double? = null
        var totalRecruiterDeliveryCost: Double? = null
        var vatAmount: Double? = null
        var image: CaltaVanDetailsQuery.Image? = null
        // Fields may arrive in any order; any index outside 0..18 ends the object and builds the
        // Bill from whatever was seen.
        while (true) {
            when (reader.a3(RESPONSE_KEYS)) {
                0 -> companyAddress = d_2.i.a(reader, customScalarAdapters)
                1 -> companyName = d_2.i.a(reader, customScalarAdapters)
                2 -> deliveryCost = d_2.j.a(reader, customScalarAdapters)
                3 -> deliveryCostWithVat = d_2.j.a(reader, customScalarAdapters)
                4 -> discountAmount = d_2.j.a(reader, customScalarAdapters)
                5 -> invoiceDate = d_2.i.a(reader, customScalarAdapters)
                6 -> issuer = d_2.i.a(reader, customScalarAdapters)
                7 -> orderCost = d_2.j.a(reader, customScalarAdapters)
                8 -> recruiterDeliveryCost = d_2.j.a(reader, customScalarAdapters)
                9 -> recruiterOfferVat = d_2.j.a(reader, customScalarAdapters)
                // showVatDetails uses its own adapter, distinct from the one shared by the string
                // fields and the one shared by the money fields.
                10 -> showVatDetails = d_2.l.a(reader, customScalarAdapters)
                // Status goes through BillStatusAdapter wrapped by the same outer adapter used for
                // other optional values, so a null status stays null.
                11 -> status = d_2.b(BillStatusAdapter).a(reader, customScalarAdapters)
                12 -> submittedOfferVat = d_2.j.a(reader, customScalarAdapters)
                13 -> taxNumber = d_2.i.a(reader, customScalarAdapters)
                14 -> totalCost = d_2.j.a(reader, customScalarAdapters)
                15 -> totalDeliveryCost = d_2.j.a(reader, customScalarAdapters)
                16 -> totalRecruiterDeliveryCost = d_2.j.a(reader, customScalarAdapters)
                17 -> vatAmount = d_2.j.a(reader, customScalarAdapters)
                // The image object is parsed by PathAdapter inside the same wrappers used on write
                // below.
                18 -> image = d_2.b(d_2.d(PathAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> return CaltaVanDetailsQuery.Bill(companyAddress, companyName, deliveryCost, deliveryCostWithVat, discountAmount, invoiceDate, issuer, orderCost, recruiterDeliveryCost, recruiterOfferVat, showVatDetails, status, submittedOfferVat, taxNumber, totalCost, totalDeliveryCost, totalRecruiterDeliveryCost, vatAmount, image)
            }
        }
    }

    /**
     * Keys are written in RESPONSE_KEYS order with the same adapter per field as the read side.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: CaltaVanDetailsQuery.Bill) {
        writer.Y("companyAddress")
        d_2.i.b(writer, customScalarAdapters, value.companyAddress)
        writer.Y("companyName")
        d_2.i.b(writer, customScalarAdapters, value.companyName)
        writer.Y("deliveryCost")
        d_2.j.b(writer, customScalarAdapters, value.deliveryCost)
        writer.Y("deliveryCostWithVat")
        d_2.j.b(writer, customScalarAdapters, value.deliveryCostWithVat)
        writer.Y("discountAmount")
        d_2.j.b(writer, customScalarAdapters, value.discountAmount)
        writer.Y("invoiceDate")
        d_2.i.b(writer, customScalarAdapters, value.invoiceDate)
        writer.Y("issuer")
        d_2.i.b(writer, customScalarAdapters, value.issuer)
        writer.Y("orderCost")
        d_2.j.b(writer, customScalarAdapters, value.orderCost)
        writer.Y("recruiterDeliveryCost")
        d_2.j.b(writer, customScalarAdapters, value.recruiterDeliveryCost)
        writer.Y("recruiterOfferVat")
        d_2.j.b(writer, customScalarAdapters, value.recruiterOfferVat)
        writer.Y("showVatDetails")
        d_2.l.b(writer, customScalarAdapters, value.showVatDetails)
        writer.Y("status")
        d_2.b(BillStatusAdapter).b(writer, customScalarAdapters, value.status)
        writer.Y("submittedOfferVat")
        d_2.j.b(writer, customScalarAdapters, value.submittedOfferVat)
        writer.Y("taxNumber")
        d_2.i.b(writer, customScalarAdapters, value.taxNumber)
        writer.Y("totalCost")
        d_2.j.b(writer, customScalarAdapters, value.totalCost)
        writer.Y("totalDeliveryCost")
        d_2.j.b(writer, customScalarAdapters, value.totalDeliveryCost)
        writer.Y("totalRecruiterDeliveryCost")
        d_2.j.b(writer, customScalarAdapters, value.totalRecruiterDeliveryCost)
        writer.Y("vatAmount")
        d_2.j.b(writer, customScalarAdapters, value.vatAmount)
        writer.Y("image")
        d_2.b(d_2.d(PathAdapter, false, 1, null)).b(writer, customScalarAdapters, value.image)
    }
}
