/*
 * Declares immutable data classes that model the nested result of an order-related GraphQL query.
 * MediaInfoAdapter implements Apollo's Query interface and keeps the operationId it is given at
 * construction. Order1 ties an order's id, status and support model to an optional Details.
 * Details gathers locations, shop, payment, offer, tracking and many flags. OrderDetails holds
 * display strings and nested label groups. Nullability decides which fields a value can be built
 * without, and data classes supply value equality, copy and toString.
 */
package app.graphql




import com.apollographql.apollo3.api.Query
import app.graphql.input.BillAction
import app.graphql.input.DiscountType
import app.graphql.input.OrderStatus2
import app.graphql2.SupportResponseModel
import app.graphql.input.OfferStatus

/**
 * Typed as a Query over Data2, so Data2 is the root result type this operation yields;
 * the nested classes below model parts of that result.
 */
class MediaInfoAdapter(private val operationId: String) : Query<MediaInfoAdapter.Data2> {

    /**
     * Both fields are required, so a missing bonus is expressed by Details.bonus being null rather
     * than by empty fields.
     */
    data class Bonus(
        val currency: String,
        val selectedBonus: Int
    )

    data class Branch(
        val name: String
    )

    /**
     * This has the same shape as PickupLocation but is a separate type, so the compiler rejects
     * passing a pickup point where a drop-off point is expected.
     */
    data class DropoffLocation(
        val lat: Double,
        val long: Double
    )

    /**
     * Nothing in the types ties this to Details.isLaas, so the flag and this object are checked
     * separately.
     */
    data class LaasOrderDetail(
        val shopName: String
    )

    data class PickupLocation(
        val lat: Double,
        val long: Double
    )

    /**
     * Both locations and pickupToDropoffDistance are required, while addresses and
     * courierToPickupDistance may be null. menuOptions can be null and can also hold null entries,
     * so callers check at both levels. availableBillOptions is always a list but its entries may
     * be null. The near-distance thresholds are Int, while the measured distances are Double.
     */
    data class Details(
        val analyticsData: AnalyticsData,
        val pickupInstruction: PickupInstruction?,
        val courierToPickupDistance: Double?,
        val customerNotes: CustomerNotes?,
        val dropoffAddress: String?,
        val dropoffLocation: DropoffLocation,
        val pickupAddress: String?,
        val pickupLocation: PickupLocation,
        val pickupToDropoffDistance: Double,
        val shop: Shop2,
        val paymentInfo: PaymentInfo,
        val orderItems: OrderItems,
        val isM4b: Boolean,
        val nextAction: String?,
        val nextActionEnabled: Boolean,
        val navigationEnabled: Boolean,
        val buyer: Buyer?,
        val dropoffInstruction: DropoffInstruction?,
        val menuOptions: List<MenuOption?>?,
        val courier: Courier?,
        val tracking: Tracking?,
        val bill: Bill?,
        val selectedOffer: SelectedOffer?,
        val m4bOrderDetails: OrderSummary?,
        val orderDialogFlags: OrderDialogFlags?,
        val showFind3dSecurePinHint: Boolean,
        val isDigitalServiceOrder: Boolean?,
        val expiryTime: String?,
        val description: String?,
        val hasCoupon: Boolean?,
        val discountType: DiscountType?,
        val hasCourierWithdrawn: Boolean?,
        val hasCourierChangedByBuyer: Boolean?,
        val isCreditLine: Boolean?,
        val allowCourierToAttachInvoiceImage: Boolean?,
        val earnings: EarningsBreakdown?,
        val branch: Branch?,
        val rating: Rating?,
        val bonus: Bonus?,
        val nearDropoffDistance: Int,
        val nearPickupDistance: Int,
        val canRaiseSupportComplaint: Boolean,
        val availableBillOptions: List<BillAction?>,
        val platformDirect: Boolean,
        val isLaas: Boolean,
        val laasOrderDetail: LaasOrderDetail?,
        val showCallButton: Boolean
    )

    data class Chat(
        val title: String
    )

    /**
     * This holds the texts shown for an action, unlike Details.nextAction, which is a nullable
     * String.
     */
    data class NextAction(
        val description: String,
        val label: String
    )

    data class Ratings(
        val header: String,
        val name: String
    )

    /**
     * Because details is nullable, an order can be built with only its id, status and support.
     */
    data class Order1(
        val details: Details?,
        val id: String,
        val status: OrderStatus2,
        val support: Support
    )

    /**
     * Every text here is required except pickupGuide and dropoffGuide. Nested label groups use
     * StaticLabels2, not StaticLabels below.
     */
    data class OrderDetails(
        val paymentActionsDescription: String,
        val amountCollectedButton: String,
        val amountToCollectButton: String,
        val checkOrderDetailsButton: String,
        val completeDeliveryButton: String,
        val completeDeliveryDescription: String,
        val customerNotes: String,
        val directions: String,
        val call: String,
        val doneButton: String,
        val dropoffInstructions: String,
        val navigateToBranchButton: String,
        val navigateToBranchDescription: String,
        val navigateToDropOffButton: String,
        val navigateToPickUpButton: String,
        val nextAction: NextAction,
        val orderDescription: String,
        val orderNumber: String,
        val pay: String,
        val pending: String,
        val pickUpOrderButton: String,
        val pickupInstructions: String,
        val deliveredActionQuestions: String,
        val deliveredActionPositiveButtons: String,
        val deliveredActionNegativeButtons: String,
        val rateButton: String,
        val ratingActionButton: String,
        val ratingDescription: String,
        val ratingQuestion: String,
        val ratingSkipButton: String,
        val sendOrderButton: String,
        val chat: Chat,
        val items: String,
        val costWithVatText: String,
        val tooltip: Tooltip,
        val staticLabels: StaticLabels2,
        val ratings: Ratings,
        val pickupGuide: PickupGuide?,
        val dropoffGuide: DropoffGuide?,
        val paymentActionsTitle: String
    )

    /**
     * This has the same label-and-highlight shape as Tooltip, but both fields are required here.
     */
    data class RemainingAttempts(
        val highlight: List<String>,
        val label: String,
    )

    /**
     * Every field may be null, so an offer with only an id or only a status is valid. The discount
     * amount and the discount percentage are held independently.
     */
    data class SelectedOffer(
        val deliveryCostNoVat: Double?,
        val discountCost: Double?,
        val designOption: Int?,
        val discountPercentage: Double?,
        val id: String?,
        val receivedAt: String?,
        val status: OfferStatus?,
        val submittedOffer: Double?,
    )

    data class ServiceType(
        val id: String?,
        val name: String?,
    )

    /**
     * The location, logo and name are required. Details refers to Shop2, not this type.
     */
    data class Shop(
        val address: String?,
        val id: String,
        val location: GeoLocation,
        val logo: String,
        val name: String,
        val nameEn: String?,
        val type: String?,
        val categoryName: String?,
    )

    /**
     * All five label groups must be present to construct this.
     */
    data class StaticLabels(
        val attachInvoiceLabels: AttachInvoiceLabels,
        val enterPinCodeLabels: EnterPinCodeLabels,
        val find3dSecurePinCodeLabels: Find3dSecurePinCodeLabels,
        val wrongPinCodeLabels: WrongPinCodeLabels,
        val editBillLabels: EditBillLabels,
    )

    /**
     * Each count is nullable, so a missing rating stays distinct from a rating of zero.
     */
    data class StoreReceivedRatings(
        val byBuyer: Int?,
        val byCourier: Int?,
    )

    /**
     * __typename carries the GraphQL type name next to the wrapped model.
     */
    data class Support(
        val __typename: String,
        val supportResponseModel: SupportResponseModel,
    )

    data class Support1(
        val helpCenterCollectionId: String,
    )

    /**
     * Both fields may be null here, unlike in RemainingAttempts and Warning.
     */
    data class Tooltip(
        val highlight: List<String>?,
        val label: String?,
    )

    /**
     * Every field is optional, so a caller must null-check the channel, key and cluster before
     * using them together.
     */
    data class Tracking(
        val buyerShowTrackBar: Boolean?,
        val channelName: String?,
        val courierTrackingInfo: CourierTrackingInfo?,
        val pusherCluster: String?,
        val pusherKey: String?,
        val tracking: Boolean?,
        val trackingUser: Boolean?,
    )

    data class Warning(
        val highlightLink: String,
        val label: String,
    )

    /**
     * instructionHighlightColor is a plain String, so no colour format is enforced.
     */
    data class WrongPinCodeLabels(
        val confirmationBtn: String,
        val hint: Hint,
        val instruction: String,
        val instructionHighlight: List<String>,
        val instructionHighlightColor: String,
        val title: String,
    )

}
