package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OrderDataAdapter
import app.graphql.adapters.ResponseWriter
import app.graphql.input.BillStatus
import app.graphql.input.MessageCategory
import app.graphql.input.MessageImageCategory
import app.graphql.input.OrderStatus
import app.graphql.input.OrderStatus2
import app.graphql.input.TransactionStatus
import app.graphql2.BonusDetails
import app.graphql2.BonusLabels
import java.io.IOException

/**
 * Query for one order's detail screen, returning labels, order data, the caller's currency and the
 * courier offers in one round trip. orderId is required by the document (ID!). appTheme is
 * optional and only reaches orderPlacement.
 */
data class BuyerOrderDetailQuery(val orderId: String, val appTheme: Optional<String?> = Optional.Absent) : Query<BuyerOrderDetailQuery.Data> {
    data class Labels(
        val order: Order?,
        val waitingForOffers: WaitingForOffers?,
        val offersList: OffersList
    )

    data class Order2(
        val id: String
    )

    data class Order(
        val orderDetails: OrderDetails?,
        val payment: Payment
    )

    /**
     * A courier's offer on the order. deliveryCost and discountCost may be null even though the
     * document selects them. courierDistanceFromPickup is always present.
     */
    data class Offer(
        val id: String?,
        val order: Order2,
        val courier: CourierSummary,
        val isNearToPickup: Boolean,
        val courierDistanceFromPickup: Double,
        val deliveryCost: Double?,
        val discountCost: Double?,
        val isBestOffer: Boolean
    )

    data class Me(
        val currency: String
    )

    /**
     * Labels for the waiting-for-offers screen. The striked values are nullable and only present
     * when a discounted price is shown next to the original.
     */
    data class WaitingForOffers(
        val assignmentScreenData: AssignmentScreenData,
        val pricingComponents: PricingComponents,
        val autoAcceptDisabledBubbleSubtitle: String,
        val autoAcceptDisabledBubbleTitle: String,
        val autoAcceptEnabledBubbleSubtitle: String,
        val autoAcceptEnabledBubbleTitle: String,
        val autoAcceptHint: String,
        val estimatedOfferLabel: String,
        val estimatedOfferRange: String,
        val toogleButtonDisabled: String,
        val toogleButtonEnabled: String,
        val waiting: String,
        val tooltipVisible: Boolean,
        val tooltipValue: String,
        val strikedEstimatedOfferRange: String?
    )

    /**
     * The header and message animation durations are Ints whose unit the shown code does not fix.
     * headers and messages are lists that the screen cycles through.
     */
    data class AssignmentScreenData(
        val headerAnimationDuration: Int,
        val messageAnimationDuration: Int,
        val headers: List<String>,
        val messages: List<String>
    )

    data class Shop(
        val name: String,
        val nameEn: String?,
        val logo: String,
        val location: Location,
        val id: String,
        val analyticsData: AnalyticsData
    )

    data class PricingComponents(
        val courierRewardLabel: String,
        val courierRewardValue: String,
        val estimatedDeliveryFeeLabel: String,
        val estimatedDeliveryFeeValue: String,
        val strikedEstimatedDeliveryFeeValue: String?,
        val strikedTotalOfferValue: String?,
        val totalOfferLabel: String,
        val totalOfferSubLabel: String,
        val totalOfferValue: String
    )

    data class CourierSummary(
        val id: String,
        val fullName: String,
        val profilePic: String?,
        val averageRating: Double,
        val totalOrdersDelivered: Int
    )

    data class Courier(
        val profilePic: String?,
        val id: String,
        val fullName: String,
        val averageRating: Double,
        val phone: String,
        val firstName: String,
        val totalOrdersDelivered: Int,
        val courierVerificationDetails: CourierVerificationDetails?
    )

    data class OffersList(
        val bestOffer: String,
        val nearToPickup: String
    )

    data class CourierVerificationDetails(
        val carBrandModel: String?,
        val carPlate: String?
    )

    /**
     * Root of the response. labels is non-null, while order, me and offers may each be null.
     * offers may also contain null entries, so callers filter before using it.
     */
    data class Data(
        val labels: Labels,
        val order: OrderWithStatus?,
        val me: Me?,
        val offers: List<Offer?>?
    ) : Query.Data

    data class OrderDetails(
        val items: String,
        val orderPlacement: List<OrderPlacement?>?,
        val helpButton: String,
        val allowSupport: Boolean,
        val reorderButton: String,
        val ratings: Ratings,
        val ratingDescription: String,
        val assigningDescription: String,
        val assigningTitle: String,
        val pay: String,
        val itemRejectedButtonText: String?,
        val itemRejectedDescription: String?,
        val itemRejectedTitle: String?,
        val reorderAvailability: ReorderAvailability?
    )

    data class OrderPlacement(
        val status: String?,
        val title: String?,
        val description: String?,
        val imgPending: String?,
        val imgInProgress: String?,
        val imgCompleted: String?
    )

    data class ReorderAvailability(
        val iconUrl: String?,
        val isAvailable: Boolean,
        val message: String
    )

    data class Location(
        val lat: Double?,
        val long: Double?
    )

    data class Ratings(
        val header: String,
        val submit: String,
        val serviceReview: String,
        val ratingQuestionBuyer: String
    )

    data class Payment(
        val bonus: Bonus,
        val bill: BillSummary,
        val paid: String
    )

    /**
     * __typename is kept because the bonus selection goes through a fragment, and the response
     * adapter reads the concrete type before filling bonusLabels.
     */
    data class Bonus(
        val __typename: String,
        val bonusLabels: BonusLabels
    )

    data class BillSummary(
        val issuedBill: String,
        val orderReceipt: String,
        val downloadBill: String,
        val downloadBillInstruction: String
    )

    data class AnalyticsData(
        val mainCategory: MainCategory,
        val serviceType: ServiceType
    )

    data class MainCategory(
        val id: String?,
        val name: String?
    )

    data class ServiceType(
        val name: String?,
        val id: String?
    )

    data class Action(
        val label: String?,
        val type: String?,
        val value: String?
    )

    /**
     * Invoice figures as nullable Doubles. They are amounts as the server returns them, and none
     * of them is recomputed on the client.
     */
    data class BillDetails(
        val companyAddress: String?,
        val companyName: String?,
        val deliveryCost: Double?,
        val deliveryCostWithVat: Double?,
        val discountAmount: Double?,
        val image: Image?,
        val invoiceDate: String?,
        val issuer: String?,
        val orderCost: Double?,
        val recruiterDeliveryCost: Double?,
        val recruiterOfferVat: Double?,
        val showVatDetails: Boolean?,
        val status: BillStatus?,
        val submittedOfferVat: Double?,
        val taxNumber: String?,
        val totalCost: Double?,
        val totalDeliveryCost: Double?,
        val totalRecruiterDeliveryCost: Double?,
        val vatAmount: Double?,
        val downloadUrl: String?
    )

    /**
     * Same pattern as Bonus, but for the BonusDetails fragment selected under order.details.bonus.
     */
    data class BonusWithDetails(
        val __typename: String,
        val bonusDetails: BonusDetails
    )

    data class Branch(
        val name: String
    )

    data class Buyer(
        val id: String,
        val profilePic: String?,
        /** The query selects only id and profilePic, so this stays null (ChatHelper's buyerName). */
        val name: String? = null
    )

    data class ChosenPaymentOption(
        val alert: String?,
        val option: Boolean?
    )

    data class CourierReceivedRatings(
        val byBuyer: Int?,
        val byCourier: Int?
    )

    data class CourierTrackingInfo(
        val baseLat: Double?,
        val baseLng: Double?
    )

    /**
     * Everything the buyer sees about an order once it exists. orderItems, shop, paymentInfo,
     * pickup and dropoff locations and messages are non-null. Most other fields are nullable and
     * may be missing depending on the order's state. courierAssignedAt is an Int, which suggests a
     * timestamp in seconds, but the shown code does not confirm this.
     */
    data class Details(
        val refundEligible: Boolean?,
        val refundInfo: RefundInfo?,
        val bonus: BonusWithDetails?,
        val bill: BillDetails?,
        val orderItems: OrderItems,
        val shop: Shop,
        val buyer: Buyer?,
        val courier: Courier?,
        val branch: Branch?,
        val rating: Rating?,
        val paymentInfo: PaymentInfo,
        val courierAssignedAt: Int?,
        val invoice: List<Invoice?>?,
        val isDigitalServiceOrder: Boolean?,
        val m4bOrderDetails: M4bOrderDetails?,
        val pickupLocation: PickupLocation,
        val dropoffLocation: DropoffLocation,
        val tracking: Tracking?,
        val nearestCouriers: List<NearestCourier?>?,
        val buyerFlowStepStatus: String?,
        val messages: Messages,
        val selectedOffer: SelectedOffer?,
        val isM4b: Boolean,
        val autoAcceptOffers: Boolean?,
        val showCallButton: Boolean,
        val isItemsRejected: Boolean?,
        val isCreditLine: Boolean?,
        val isStoreFirst: Boolean?,
        val isCourierFirst: Boolean?,
        val orderCostDetail: OrderCostDetail?
    )

    /**
     * Unlike Location and Location1, pickup and dropoff coordinates are non-null Doubles, and
     * every field is required.
     */
    data class DropoffLocation(
        val gpsAccuracy: Int,
        val lat: Double,
        val long: Double,
        val url: String
    )

    data class Image(
        val caption: String?,
        val path: String?
    )

    data class Invoice(
        val id: String?,
        val key: String?,
        val value: String?,
        val strikeValue: String?
    )

    data class Item(
        val addons: String?,
        val itemName: String?,
        val quantity: Int?,
        val price: String?
    )

    /**
     * One chat message. Almost every field is nullable, so rendering code must handle missing
     * content, sender and type. type and thumbImgType map to the MessageCategory and
     * MessageImageCategory enums.
     */
    data class MessageItem(
        val actions: List<Action?>?,
        val content: String?,
        val contentType: String?,
        val description: String?,
        val downloadUrl: String?,
        val id: String?,
        val isAdmin: Boolean?,
        val isEnabled: Boolean?,
        val isSystem: Boolean?,
        val isTrackMsg: Boolean?,
        val location: Location1?,
        val mediaInfo: MediaInfo?,
        val messageId: String?,
        val read: Boolean?,
        val receiver: Receiver?,
        val sender: Sender?,
        val systemFeedback: SystemFeedback?,
        val timestamp: Int?,
        val title: String?,
        val type: MessageCategory?,
        val thumbImgType: MessageImageCategory?
    )

    data class Location1(
        val lat: Double?,
        val long: Double?
    )

    data class M4bOrderDetails(
        val status: OrderStatus?
    )

    data class MediaInfo(
        val details: String?,
        val mediaUrl: String?
    )

    /**
     * unreadCount is always present. courierUnreadCount and courierCount may be null, so treat
     * null as unknown rather than zero.
     */
    data class Messages(
        val disableChat: Boolean?,
        val items: List<MessageItem?>?,
        val unreadCount: Int,
        val showChatButton: Boolean,
        val courierUnreadCount: Int?,
        val courierCount: Int?,
        val noChatInOrder: Boolean?
    )

    data class NearestCourier(
        val latitude: Double?,
        val longitude: Double?,
        val userId: Int?
    )

    /**
     * createdAtSeconds arrives as a String, not a number, so callers must parse it themselves
     * before doing any time arithmetic.
     */
    data class OrderWithStatus(
        val details: Details?,
        val status: OrderStatus2,
        val id: String,
        val createdAtSeconds: String
    )

    data class OrderCostDetail(
        val deliveryCost: Double?,
        val orderCost: Double?,
        val totalCost: Double?
    )

    data class OrderItems(
        val comment: String?,
        val items: List<Item?>?,
        val quantity: Int?,
        val attachedImages: List<String?>?
    )

    data class PaymentInfo(
        val amount: Double?,
        val checkForStatus: Boolean?,
        val chosenPaymentOption: ChosenPaymentOption?,
        val collectedAmount: Double?,
        val isPaid: Boolean?,
        val orderPaymentType: String?,
        val paymentOption: PaymentOption?,
        val paymentNote: PaymentNote?,
        val showPay: Boolean?,
        val transactionStatus: TransactionStatus?,
        val advancedPaid: Boolean?
    )

    data class PaymentNote(
        val icon: String?,
        val label: String?,
        val textColor: String?
    )

    data class PaymentOption(
        val optionName: String?,
        val typeCode: String?
    )

    data class PickupLocation(
        val gpsAccuracy: Int,
        val lat: Double,
        val long: Double,
        val url: String
    )

    data class Rating(
        val courierReceivedRatings: CourierReceivedRatings?,
        val storeReceivedRatings: StoreReceivedRatings?
    )

    data class Receiver(
        val id: String
    )

    data class RefundInfo(
        val dialogTitle: String?,
        val refundOptions: List<RefundOption?>?
    )

    data class RefundOption(
        val description: String?,
        val refundMethodCode: String?,
        val tag: Tag?
    )

    data class SelectedOffer(
        val receivedAt: String?
    )

    data class Sender(
        val id: String
    )

    data class StoreReceivedRatings(
        val byBuyer: Int?,
        val byCourier: Int?
    )

    data class SystemFeedback(
        val bgColor: String?,
        val borderColor: String?,
        val instruction: String?,
        val instructionType: String?,
        val textColor: String?,
        val title: String?
    )

    data class Tag(
        val textColor: String?,
        val displayName: String?,
        val bgColor: String?
    )

    /**
     * Values for subscribing to live courier position (pusherKey, pusherCluster, channelName). Any
     * of them may be null, and tracking should only start when all three are present.
     */
    data class Tracking(
        val courierTrackingInfo: CourierTrackingInfo?,
        val pusherKey: String?,
        val pusherCluster: String?,
        val channelName: String?,
        val buyerShowTrackBar: Boolean?
    )

    override fun document(): String = QueryDocument.document

    override fun name(): String = "BuyerOrderDetail"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * Hash that identifies this operation's document, for example when the server looks a query up
     * by id instead of receiving the full text. It must change whenever the document string below
     * changes, or the id and the text will describe different queries.
     */
    override fun id(): String = "4a144a4977d39a2d2d06f577a61347bbb452f6f74b34bae7024822b68bdc6697"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes orderId and appTheme as the query variables. appTheme defaults to
        // Optional.Absent, which is different from a present null: absent leaves the variable
        // unset, while a present null sends an explicit null to orderPlacement.
        ResponseWriter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the adapter for an object-typed result, so the whole Data tree is read from one
     * JSON object.
     */
    override fun adapter(): Adapter<Data> = OrderDataAdapter.obj()

    companion object QueryDocument {
        // Selection set that the data classes above mirror field for field. Adding, removing or
        // renaming a field here needs the matching change in the data class and in the adapter
        // returned by adapter(), and the id above must be regenerated too. The two fragments at
        // the end fill Bonus.bonusLabels and BonusWithDetails.bonusDetails. The same orderId variable feeds
        // labels.order, waitingForOffers, order and offers, so all four sections describe one
        // order.
        val document: String =
            "query BuyerOrderDetail(\$orderId: ID!, \$appTheme: String) { labels { order(id: \$orderId) { orderDetails { items orderPlacement(appTheme: \$appTheme) { status title description imgPending imgInProgress imgCompleted } helpButton allowSupport reorderButton ratings { header submit serviceReview ratingQuestionBuyer } ratingDescription assigningDescription assigningTitle pay itemRejectedButtonText itemRejectedDescription itemRejectedTitle reorderAvailability { iconUrl isAvailable message } } payment { bonus { __typename ...BonusLabels } bill { issuedBill orderReceipt downloadBill downloadBillInstruction } paid } } waitingForOffers(orderId: \$orderId) { assignmentScreenData { headerAnimationDuration messageAnimationDuration headers messages } pricingComponents { courierRewardLabel courierRewardValue estimatedDeliveryFeeLabel estimatedDeliveryFeeValue strikedEstimatedDeliveryFeeValue strikedTotalOfferValue totalOfferLabel totalOfferSubLabel totalOfferValue } autoAcceptDisabledBubbleSubtitle autoAcceptDisabledBubbleTitle autoAcceptEnabledBubbleSubtitle autoAcceptEnabledBubbleTitle autoAcceptHint estimatedOfferLabel estimatedOfferRange toogleButtonDisabled toogleButtonEnabled waiting tooltipVisible tooltipValue strikedEstimatedOfferRange } offersList { bestOffer nearToPickup } } order(id: \$orderId) { details { refundEligible refundInfo { dialogTitle refundOptions { description refundMethodCode tag { textColor displayName bgColor } } } bonus { __typename ...BonusDetails } bill { companyAddress companyName deliveryCost deliveryCostWithVat discountAmount image { caption path } invoiceDate issuer orderCost recruiterDeliveryCost recruiterOfferVat showVatDetails status submittedOfferVat taxNumber totalCost totalDeliveryCost totalRecruiterDeliveryCost vatAmount downloadUrl } orderItems { comment items { addons itemName quantity price } quantity attachedImages } shop { name nameEn logo location { lat long } id analyticsData { mainCategory { id name } serviceType { name id } } } buyer { id profilePic } courier { profilePic id fullName averageRating phone firstName totalOrdersDelivered courierVerificationDetails { carBrandModel carPlate } } branch { name } rating { courierReceivedRatings { byBuyer byCourier } storeReceivedRatings { byBuyer byCourier } } paymentInfo { amount checkForStatus chosenPaymentOption { alert option } collectedAmount isPaid orderPaymentType paymentOption { optionName typeCode } paymentNote { icon label textColor } showPay transactionStatus advancedPaid } courierAssignedAt invoice { id key value strikeValue } isDigitalServiceOrder m4bOrderDetails { status } pickupLocation { gpsAccuracy lat long url } dropoffLocation { gpsAccuracy lat long url } tracking { courierTrackingInfo { baseLat baseLng } pusherKey pusherCluster channelName buyerShowTrackBar } nearestCouriers { latitude longitude userId } buyerFlowStepStatus messages { disableChat items { actions { label type value } content contentType description downloadUrl id isAdmin isEnabled isSystem isTrackMsg location { lat long } mediaInfo { details mediaUrl } messageId read receiver { id } sender { id } systemFeedback { bgColor borderColor instruction instructionType textColor title } timestamp title type thumbImgType } unreadCount showChatButton courierUnreadCount courierCount noChatInOrder } selectedOffer { receivedAt } isM4b autoAcceptOffers showCallButton isItemsRejected isCreditLine isStoreFirst isCourierFirst orderCostDetail { deliveryCost orderCost totalCost } } status id createdAtSeconds } me { currency } offers(orderId: \$orderId) { id order { id } courier { id fullName profilePic averageRating totalOrdersDelivered } isNearToPickup courierDistanceFromPickup deliveryCost discountCost isBestOffer } }  fragment BonusLabels on BonusLabels { shortDescription longDescription btnApply btnReward btnGiveBonusText bonusValues { amount emoji } bonusIconOrderDetail bonusIconCheckout }  fragment BonusDetails on Bonus { previousOrderBonus currency currentBonusIndex selectedBonus showBonus }"
    }
}
