package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery

/**
 * Maps the order detail object and covers all 30 keys of RESPONSE_NAMES in both directions.
 */
object OrderAdapter : Adapter<BuyerOrderDetailQuery.Details> {
    /**
     * A key's position in this list is its branch number in fromJson, so a reorder or insertion
     * here has to renumber every branch below.
     */
    private val RESPONSE_NAMES = listOf(
        "refundEligible", "refundInfo", "bonus", "bill", "orderItems", "shop", "buyer", "courier", "branch", "rating", "paymentInfo", "courierAssignedAt", "invoice", "isDigitalServiceOrder", "m4bOrderDetails", "pickupLocation", "dropoffLocation", "tracking", "nearestCouriers", "buyerFlowStepStatus", "messages", "selectedOffer", "isM4b", "autoAcceptOffers", "showCallButton", "isItemsRejected", "isCreditLine", "isStoreFirst", "isCourierFirst", "orderCostDetail"
    )
    /**
     * Any key that is not in the list, or the end of the object, reaches the else branch and
     * returns the result built so far.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Details {

        var refundEligible: Boolean? = null
        var refundInfo: BuyerOrderDetailQuery.RefundInfo? = null
        var bonus: BuyerOrderDetailQuery.BonusWithDetails? = null
        var bill: BuyerOrderDetailQuery.BillDetails? = null
        var orderItems: BuyerOrderDetailQuery.OrderItems? = null
        var shop: BuyerOrderDetailQuery.Shop? = null
        var buyer: BuyerOrderDetailQuery.Buyer? = null
        var courier: BuyerOrderDetailQuery.Courier? = null
        var branch: BuyerOrderDetailQuery.Branch? = null
        var rating: BuyerOrderDetailQuery.Rating? = null
        var paymentInfo: BuyerOrderDetailQuery.PaymentInfo? = null
        var courierAssignedAt: Int? = null
        var invoice: List<BuyerOrderDetailQuery.Invoice?>? = null
        var isDigitalServiceOrder: Boolean? = null
        var m4bOrderDetails: BuyerOrderDetailQuery.M4bOrderDetails? = null
        var pickupLocation: BuyerOrderDetailQuery.PickupLocation? = null
        var dropoffLocation: BuyerOrderDetailQuery.DropoffLocation? = null
        var tracking: BuyerOrderDetailQuery.Tracking? = null
        var nearestCouriers: List<BuyerOrderDetailQuery.NearestCourier?>? = null
        var buyerFlowStepStatus: String? = null
        var messages: BuyerOrderDetailQuery.Messages? = null
        var selectedOffer: BuyerOrderDetailQuery.SelectedOffer? = null
        var isM4b: Boolean? = null
        var autoAcceptOffers: Boolean? = null
        var showCallButton: Boolean? = null
        var isItemsRejected: Boolean? = null
        var isCreditLine: Boolean? = null
        var isStoreFirst: Boolean? = null
        var isCourierFirst: Boolean? = null
        var orderCostDetail: BuyerOrderDetailQuery.OrderCostDetail? = null
        while (true) {
            // selectName gives -1 both for the end of the object and for an unlisted key, so
            // parsing stops at the first unknown key.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> refundEligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> refundInfo = RefundDialogAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // The true passed to obj() is forwarded to TypenamedAdapter, and nullable() lets
                // the whole "bonus" value be JSON null.
                2 -> bonus = TypenamedAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> bill = OrderInvoiceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Here there is no nullable(), so a JSON null for "orderItems" is an error and not
                // a null result.
                4 -> orderItems = CartItemAdapter.obj().fromJson(reader, customScalarAdapters)
                5 -> shop = CompanyAdapter.obj().fromJson(reader, customScalarAdapters)
                6 -> buyer = ProfileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> courier = CourierProfileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> branch = NameAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                9 -> rating = RatingsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                10 -> paymentInfo = PaymentDataAdapter.obj().fromJson(reader, customScalarAdapters)
                11 -> courierAssignedAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The order list().nullable() allows the whole list to be null while each element
                // stays a required object.
                12 -> invoice = KeyValueStrikeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                13 -> isDigitalServiceOrder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                14 -> m4bOrderDetails = StatusDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                15 -> pickupLocation = LocationAdapter2.obj().fromJson(reader, customScalarAdapters)
                16 -> dropoffLocation = GpsLocationAdapter.obj().fromJson(reader, customScalarAdapters)
                17 -> tracking = CourierTrackingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // As with "invoice", a null list is accepted, but a null element inside it is not.
                18 -> nearestCouriers =
                    LocationAdapter6.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                19 -> buyerFlowStepStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                20 -> messages = ChatSettingsAdapter.obj().fromJson(reader, customScalarAdapters)
                21 -> selectedOffer = ReceivedAtAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // BooleanAdapter rejects a JSON null here, while the neighbouring flags use the
                // nullable adapter.
                22 -> isM4b = BooleanAdapter.fromJson(reader, customScalarAdapters)
                23 -> autoAcceptOffers = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                24 -> showCallButton = BooleanAdapter.fromJson(reader, customScalarAdapters)
                25 -> isItemsRejected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                26 -> isCreditLine = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                27 -> isStoreFirst = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                28 -> isCourierFirst = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                29 -> orderCostDetail = PriceBreakdownAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return BuyerOrderDetailQuery.Details(
                    refundEligible = refundEligible,
                    refundInfo = refundInfo,
                    bonus = bonus,
                    bill = bill,
                    orderItems = orderItems!!,
                    shop = shop!!,
                    buyer = buyer,
                    courier = courier,
                    branch = branch,
                    rating = rating,
                    paymentInfo = paymentInfo!!,
                    courierAssignedAt = courierAssignedAt,
                    invoice = invoice,
                    isDigitalServiceOrder = isDigitalServiceOrder,
                    m4bOrderDetails = m4bOrderDetails,
                    pickupLocation = pickupLocation!!,
                    dropoffLocation = dropoffLocation!!,
                    tracking = tracking,
                    nearestCouriers = nearestCouriers,
                    buyerFlowStepStatus = buyerFlowStepStatus,
                    messages = messages!!,
                    selectedOffer = selectedOffer,
                    isM4b = isM4b!!,
                    autoAcceptOffers = autoAcceptOffers,
                    showCallButton = showCallButton!!,
                    isItemsRejected = isItemsRejected,
                    isCreditLine = isCreditLine,
                    isStoreFirst = isStoreFirst,
                    isCourierFirst = isCourierFirst,
                    orderCostDetail = orderCostDetail
                )
            }
        }
    }

    /**
     * Writes every key, including null ones, so the output always holds all 30 names in list
     * order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Details) {
        writer.name("refundEligible")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.refundEligible)
        writer.name("refundInfo")
        RefundDialogAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.refundInfo)
        writer.name("bonus")
        // The adapter chain must match fromJson, including true.obj(), so that the same shape
        // round-trips.
        TypenamedAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.bonus)
        writer.name("bill")
        OrderInvoiceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bill)
        writer.name("orderItems")
        CartItemAdapter.obj().toJson(writer, customScalarAdapters, value.orderItems)
        writer.name("shop")
        CompanyAdapter.obj().toJson(writer, customScalarAdapters, value.shop)
        writer.name("buyer")
        ProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.buyer)
        writer.name("courier")
        CourierProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courier)
        writer.name("branch")
        NameAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.branch)
        writer.name("rating")
        RatingsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.rating)
        writer.name("paymentInfo")
        PaymentDataAdapter.obj().toJson(writer, customScalarAdapters, value.paymentInfo)
        writer.name("courierAssignedAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.courierAssignedAt)
        writer.name("invoice")
        // The list and nullable wrappers follow the read side, so a null list is written as JSON
        // null.
        KeyValueStrikeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.invoice)
        writer.name("isDigitalServiceOrder")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDigitalServiceOrder)
        writer.name("m4bOrderDetails")
        StatusDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.m4bOrderDetails)
        writer.name("pickupLocation")
        LocationAdapter2.obj().toJson(writer, customScalarAdapters, value.pickupLocation)
        writer.name("dropoffLocation")
        GpsLocationAdapter.obj().toJson(writer, customScalarAdapters, value.dropoffLocation)
        writer.name("tracking")
        CourierTrackingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tracking)
        writer.name("nearestCouriers")
        LocationAdapter6.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nearestCouriers)
        writer.name("buyerFlowStepStatus")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.buyerFlowStepStatus)
        writer.name("messages")
        ChatSettingsAdapter.obj().toJson(writer, customScalarAdapters, value.messages)
        writer.name("selectedOffer")
        ReceivedAtAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.selectedOffer)
        writer.name("isM4b")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isM4b)
        writer.name("autoAcceptOffers")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.autoAcceptOffers)
        writer.name("showCallButton")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showCallButton)
        writer.name("isItemsRejected")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isItemsRejected)
        writer.name("isCreditLine")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCreditLine)
        writer.name("isStoreFirst")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isStoreFirst)
        writer.name("isCourierFirst")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCourierFirst)
        writer.name("orderCostDetail")
        PriceBreakdownAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.orderCostDetail)
    }
}
