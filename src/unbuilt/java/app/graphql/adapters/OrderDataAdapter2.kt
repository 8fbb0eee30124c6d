package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery.AnalyticsData
import app.graphql.CaltaVanDetailsQuery.Bill
import app.graphql.CaltaVanDetailsQuery.Bonus
import app.graphql.CaltaVanDetailsQuery.Branch
import app.graphql.CaltaVanDetailsQuery.Buyer
import app.graphql.CaltaVanDetailsQuery.Courier
import app.graphql.CaltaVanDetailsQuery.CustomerNotes
import app.graphql.CaltaVanDetailsQuery.Details
import app.graphql.CaltaVanDetailsQuery.DropoffInstruction
import app.graphql.CaltaVanDetailsQuery.DropoffLocation
import app.graphql.CaltaVanDetailsQuery.EarningsBreakdown
import app.graphql.CaltaVanDetailsQuery.LaasOrderDetail
import app.graphql.CaltaVanDetailsQuery.MenuOption
import app.graphql.CaltaVanDetailsQuery.OrderDialogFlags
import app.graphql.CaltaVanDetailsQuery.OrderItems
import app.graphql.CaltaVanDetailsQuery.OrderSummary
import app.graphql.CaltaVanDetailsQuery.PaymentInfo
import app.graphql.CaltaVanDetailsQuery.PickupInstruction
import app.graphql.CaltaVanDetailsQuery.PickupLocation
import app.graphql.CaltaVanDetailsQuery.Rating
import app.graphql.CaltaVanDetailsQuery.SelectedOffer
import app.graphql.CaltaVanDetailsQuery.Shop2
import app.graphql.CaltaVanDetailsQuery.Tracking
import app.graphql.adapter.CancelReasonAdapter
import app.graphql.adapter.ShopIdScalarAdapter
import app.graphql.input.BillAction
import app.graphql.input.DiscountType

/**
 * Reads and writes one Details object of the order details query response. Field names in JSON
 * must match RESPONSE_NAMES exactly, and fromJson and toJson must agree on which adapter each
 * field uses, or a written object will not read back.
 */
object OrderDataAdapter2 : Adapter<Details> {
    /**
     * The position of each name is the index that selectName returns, so fromJson's branches
     * depend on this order. Inserting or reordering a name here shifts every later branch onto the
     * wrong field. For example, putting a new name before "shop" would send shop's JSON to the
     * paymentInfo branch. Several JSON names differ from the Kotlin property they fill: "isM4b"
     * fills m4b, "isDigitalServiceOrder" fills digitalServiceOrder, and "isLaas" fills laas.
     */
    private val RESPONSE_NAMES: List<String> = listOf("analyticsData", "pickupInstruction", "courierToPickupDistance", "customerNotes", "dropoffAddress", "dropoffLocation", "pickupAddress", "pickupLocation", "pickupToDropoffDistance", "shop", "paymentInfo", "orderItems", "isM4b", "nextAction", "nextActionEnabled", "navigationEnabled", "buyer", "dropoffInstruction", "menuOptions", "courier", "tracking", "bill", "selectedOffer", "m4bOrderDetails", "orderDialogFlags", "showFind3dSecurePinHint", "isDigitalServiceOrder", "expiryTime", "description", "hasCoupon", "discountType", "hasCourierWithdrawn", "hasCourierChangedByBuyer", "isCreditLine", "allowCourierToAttachInvoiceImage", "earnings", "branch", "rating", "bonus", "nearDropoffDistance", "nearPickupDistance", "canRaiseSupportComplaint", "availableBillOptions", "prilariaDirect", "isLaas", "laasOrderDetail", "showCallButton")
    /**
     * Fields may arrive in any order. A field that appears twice keeps the last value read. A
     * field that never appears stays null, which only matters for the fields forced non-null when
     * the object is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Details {
        // Every local starts null, whatever the field's final type. This lets the loop tell a
        // field that was never read apart from one that was read, and the final constructor call
        // turns a missing required field into a NullPointerException.
        var analyticsData: AnalyticsData? = null
        var pickupInstruction: PickupInstruction? = null
        var courierToPickupDistance: Double? = null
        var customerNotes: CustomerNotes? = null
        var dropoffAddress: String? = null
        var dropoffLocation: DropoffLocation? = null
        var pickupAddress: String? = null
        var pickupLocation: PickupLocation? = null
        var pickupToDropoffDistance: Double? = null
        var shop: Shop2? = null
        var paymentInfo: PaymentInfo? = null
        var orderItems: OrderItems? = null
        var m4b: Boolean? = null
        var nextAction: String? = null
        var nextActionEnabled: Boolean? = null
        var navigationEnabled: Boolean? = null
        var buyer: Buyer? = null
        var dropoffInstruction: DropoffInstruction? = null
        var menuOptions: List<MenuOption>? = null
        var courier: Courier? = null
        var tracking: Tracking? = null
        var bill: Bill? = null
        var selectedOffer: SelectedOffer? = null
        var m4bOrderDetails: OrderSummary? = null
        var orderDialogFlags: OrderDialogFlags? = null
        var showFind3dSecurePinHint: Boolean? = null
        var digitalServiceOrder: Boolean? = null
        var expiryTime: String? = null
        var description: String? = null
        var hasCoupon: Boolean? = null
        var discountType: DiscountType? = null
        var hasCourierWithdrawn: Boolean? = null
        var hasCourierChangedByBuyer: Boolean? = null
        var isCreditLine: Boolean? = null
        var allowCourierToAttachInvoiceImage: Boolean? = null
        var earnings: EarningsBreakdown? = null
        var branch: Branch? = null
        var rating: Rating? = null
        var bonus: Bonus? = null
        var nearDropoffDistance: Int? = null
        var nearPickupDistance: Int? = null
        var canRaiseSupportComplaint: Boolean? = null
        var availableBillOptions: List<BillAction>? = null
        var prilariaDirect: Boolean? = null
        var laas: Boolean? = null
        var laasOrderDetail: LaasOrderDetail? = null
        var showCallButton: Boolean? = null
        
        // The loop runs until selectName returns an index outside 0..46. The only exit is the
        // return in the else branch, so an unknown index is what finishes the object.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A non-nullable obj adapter is used here, so this field has no null guard. The
                // same holds for dropoffLocation, pickupLocation, shop, paymentInfo and
                // orderItems, and each is forced with !! in the constructor call.
                0 -> analyticsData = CategoryServiceAdapter2.obj().fromJson(reader, customScalarAdapters)
                1 -> pickupInstruction = InstructionImagesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> courierToPickupDistance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> customerNotes = ImageNoteAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> dropoffAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> dropoffLocation = DropoffLocationAdapter2.obj().fromJson(reader, customScalarAdapters)
                6 -> pickupAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> pickupLocation = LocationAdapter8.obj().fromJson(reader, customScalarAdapters)
                // This is DoubleAdapter, unlike the NullableDoubleAdapter used for
                // courierToPickupDistance. pickupToDropoffDistance is therefore required and is
                // forced non-null when Details is built.
                8 -> pickupToDropoffDistance = DoubleAdapter.fromJson(reader, customScalarAdapters)
                9 -> shop = StoreAdapter.obj().fromJson(reader, customScalarAdapters)
                10 -> paymentInfo = PaymentDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
                11 -> orderItems = OrderItemAdapter.obj().fromJson(reader, customScalarAdapters)
                // The flags read with BooleanAdapter are required, while those read with
                // NullableBooleanAdapter may stay null. The required ones are m4b,
                // nextActionEnabled, navigationEnabled, showFind3dSecurePinHint,
                // canRaiseSupportComplaint, prilariaDirect, laas and showCallButton. Switching a
                // flag between the two kinds also means changing its !! in the constructor call
                // and its adapter in toJson.
                12 -> m4b = BooleanAdapter.fromJson(reader, customScalarAdapters)
                13 -> nextAction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> nextActionEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                15 -> navigationEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                16 -> buyer = UserProfileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                17 -> dropoffInstruction = ImageInstructionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // The list itself may be null, but each element goes through a non-nullable obj
                // adapter, so a null entry inside the list is not accepted.
                18 -> menuOptions = BrandingAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                19 -> courier = UserProfileAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                20 -> tracking = TrackingInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                21 -> bill = InvoiceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                22 -> selectedOffer = OfferDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                23 -> m4bOrderDetails = BusinessOrderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                24 -> orderDialogFlags = OfferActionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                25 -> showFind3dSecurePinHint = BooleanAdapter.fromJson(reader, customScalarAdapters)
                26 -> digitalServiceOrder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                27 -> expiryTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                28 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                29 -> hasCoupon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // discountType is typed DiscountType, yet it is read with ShopIdScalarAdapter.
                // toJson uses the same adapter, so both directions must be changed together.
                30 -> discountType = ShopIdScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                31 -> hasCourierWithdrawn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                32 -> hasCourierChangedByBuyer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                33 -> isCreditLine = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                34 -> allowCourierToAttachInvoiceImage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                35 -> earnings = EarningsSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                36 -> branch = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                37 -> rating = RatingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                38 -> bonus = CurrencyBonusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Both near-distance values are read as required Ints with IntAdapter and are
                // forced non-null when Details is built.
                39 -> nearDropoffDistance = IntAdapter.fromJson(reader, customScalarAdapters)
                40 -> nearPickupDistance = IntAdapter.fromJson(reader, customScalarAdapters)
                41 -> canRaiseSupportComplaint = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // The list is required, and so are its elements, since CancelReasonAdapter is not
                // wrapped in nullable. An empty list is still valid. The elements are BillAction
                // values.
                42 -> availableBillOptions = CancelReasonAdapter.list().fromJson(reader, customScalarAdapters)
                43 -> prilariaDirect = BooleanAdapter.fromJson(reader, customScalarAdapters)
                44 -> laas = BooleanAdapter.fromJson(reader, customScalarAdapters)
                45 -> laasOrderDetail = ShopNameAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                46 -> showCallButton = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // any other index ends the object; required fields must have been read by now
                else -> return Details(analyticsData!!, pickupInstruction, courierToPickupDistance, customerNotes, dropoffAddress, dropoffLocation!!, pickupAddress, pickupLocation!!, pickupToDropoffDistance!!, shop!!, paymentInfo!!, orderItems!!, m4b!!, nextAction, nextActionEnabled!!, navigationEnabled!!, buyer, dropoffInstruction, menuOptions, courier, tracking, bill, selectedOffer, m4bOrderDetails, orderDialogFlags, showFind3dSecurePinHint!!, digitalServiceOrder, expiryTime, description, hasCoupon, discountType, hasCourierWithdrawn, hasCourierChangedByBuyer, isCreditLine, allowCourierToAttachInvoiceImage, earnings, branch, rating, bonus, nearDropoffDistance!!, nearPickupDistance!!, canRaiseSupportComplaint!!, availableBillOptions!!, prilariaDirect!!, laas!!, laasOrderDetail, showCallButton!!)
            }
        }
    }

    /**
     * Writes every field unconditionally, nullable ones included, in the same order as
     * RESPONSE_NAMES. Each value uses the same adapter that fromJson uses for that name, so output
     * from this method can be read back by fromJson. The names written here must be the JSON
     * names, not the Kotlin property names; for example, m4b is written under "isM4b".
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Details) {
        writer.name("analyticsData")
        CategoryServiceAdapter2.obj().toJson(writer, customScalarAdapters, value.analyticsData)
        writer.name("pickupInstruction")
        InstructionImagesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pickupInstruction)
        writer.name("courierToPickupDistance")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.courierToPickupDistance)
        writer.name("customerNotes")
        ImageNoteAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerNotes)
        writer.name("dropoffAddress")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dropoffAddress)
        writer.name("dropoffLocation")
        DropoffLocationAdapter2.obj().toJson(writer, customScalarAdapters, value.dropoffLocation)
        writer.name("pickupAddress")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pickupAddress)
        writer.name("pickupLocation")
        LocationAdapter8.obj().toJson(writer, customScalarAdapters, value.pickupLocation)
        writer.name("pickupToDropoffDistance")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.pickupToDropoffDistance)
        writer.name("shop")
        StoreAdapter.obj().toJson(writer, customScalarAdapters, value.shop)
        writer.name("paymentInfo")
        PaymentDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.paymentInfo)
        writer.name("orderItems")
        OrderItemAdapter.obj().toJson(writer, customScalarAdapters, value.orderItems)
        // The key is written as "isM4b" to match RESPONSE_NAMES. Writing "m4b" would be skipped as
        // unknown on read and would leave the required m4b field null.
        writer.name("isM4b")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.m4b)
        writer.name("nextAction")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextAction)
        writer.name("nextActionEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.nextActionEnabled)
        writer.name("navigationEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.navigationEnabled)
        writer.name("buyer")
        UserProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.buyer)
        writer.name("dropoffInstruction")
        ImageInstructionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dropoffInstruction)
        writer.name("menuOptions")
        BrandingAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.menuOptions)
        writer.name("courier")
        UserProfileAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.courier)
        writer.name("tracking")
        TrackingInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tracking)
        writer.name("bill")
        InvoiceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bill)
        writer.name("selectedOffer")
        OfferDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.selectedOffer)
        writer.name("m4bOrderDetails")
        BusinessOrderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.m4bOrderDetails)
        writer.name("orderDialogFlags")
        OfferActionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.orderDialogFlags)
        writer.name("showFind3dSecurePinHint")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showFind3dSecurePinHint)
        // The key is written as "isDigitalServiceOrder", not under the property name
        // digitalServiceOrder, to match RESPONSE_NAMES.
        writer.name("isDigitalServiceOrder")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.digitalServiceOrder)
        writer.name("expiryTime")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.expiryTime)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("hasCoupon")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasCoupon)
        writer.name("discountType")
        // This uses the same ShopIdScalarAdapter as fromJson, wrapped in nullable so that a null
        // discountType is written as null.
        ShopIdScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.discountType)
        writer.name("hasCourierWithdrawn")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasCourierWithdrawn)
        writer.name("hasCourierChangedByBuyer")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasCourierChangedByBuyer)
        writer.name("isCreditLine")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCreditLine)
        writer.name("allowCourierToAttachInvoiceImage")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allowCourierToAttachInvoiceImage)
        writer.name("earnings")
        EarningsSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.earnings)
        writer.name("branch")
        NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.branch)
        writer.name("rating")
        RatingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.rating)
        writer.name("bonus")
        CurrencyBonusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bonus)
        writer.name("nearDropoffDistance")
        IntAdapter.toJson(writer, customScalarAdapters, value.nearDropoffDistance)
        writer.name("nearPickupDistance")
        IntAdapter.toJson(writer, customScalarAdapters, value.nearPickupDistance)
        writer.name("canRaiseSupportComplaint")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canRaiseSupportComplaint)
        writer.name("availableBillOptions")
        CancelReasonAdapter.list().toJson(writer, customScalarAdapters, value.availableBillOptions)
        writer.name("prilariaDirect")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.prilariaDirect)
        // The key is written as "isLaas" to match RESPONSE_NAMES, even though the property is
        // named laas.
        writer.name("isLaas")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.laas)
        writer.name("laasOrderDetail")
        ShopNameAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.laasOrderDetail)
        writer.name("showCallButton")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showCallButton)
    }

}
