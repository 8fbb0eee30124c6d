package app.graphql




import com.apollographql.apollo3.api.Operation
import app.graphql.input.BillAction
import app.graphql.input.DiscountType

/**
 * Typed as a Operation over Data2, so Data2 is the root result type this operation yields;
 * the nested classes below model parts of that result.
 */
class MediaInfoAdapter : Operation<MediaInfoAdapter.Data2> {

    /**
     * selectedBonus is an Int paired with its own currency string, so it only reads correctly
     * alongside that currency.
     */
    data class Bonus(
        val currency: String,
        val selectedBonus: Int
    )

    data class Branch(
        val name: String
    )

    /**
     * Separate from PickupLocation despite identical fields, so a pickup coordinate cannot be
     * passed where a dropoff one is expected.
     */
    data class DropoffLocation(
        val lat: Double,
        val long: Double
    )

    data class LaasOrderDetail(
        val shopName: String
    )

    data class PickupLocation(
        val lat: Double,
        val long: Double
    )

    /**
     * Fields typed without "?" must always be present in the result; nullable ones may be absent,
     * and availableBillOptions is a non-null list whose entries may still be null.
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

}
