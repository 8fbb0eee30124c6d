package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OrderInputAdapter2
import app.graphql.adapters.ProfileDataAdapter
import app.graphql.input.BillStatus
import app.graphql.input.BillAction
import app.graphql.input.DiscountType
import app.graphql.input.OfferStatus
import app.graphql.input.OrderStatus
import app.graphql.input.OrderStatus2
import app.graphql.input.PayStatusColor
import app.graphql.input.TransactionStatus
import app.graphql2.SupportResponseModel
import java.io.IOException

/**
 * Operation that fetches one courier order by orderId. Equality and hashing depend only on
 * orderId, so two instances built for the same order are interchangeable wherever operations are
 * compared or kept in hashed collections.
 */
class CaltaVanDetailsQuery(
    val orderId: String
) : Query<CaltaVanDetailsQuery.Data2> {

    /**
     * Fixed identifier returned alongside name(). It is a constant, so it stays the same when
     * document() changes unless it is edited here as well.
     */
    override fun id() = "3b07aee9960a58a4c24ba309b48c5746a1f36bbee56f9caae4a962f0d915ba96"
    override fun name() = "CaltaVanDetails"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun document() = queryDocument()

    /**
     * Writing goes through the given JsonWriter, so any IOException it raises reaches the caller
     * unchanged.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing the variables is left entirely to OrderInputAdapter2, which receives this
        // operation and so can read orderId.
        OrderInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The result is parsed by ProfileDataAdapter wrapped by obj(), which fills Data2 below.
     */
    override fun adapter(): Adapter<Data2> = ProfileDataAdapter.obj()

    override fun toString() = "CaltaVanDetailsQuery(orderId=$orderId)"

    /**
     * Must stay consistent with hashCode below. Both use orderId only, so adding a field to one
     * means adding it to the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaltaVanDetailsQuery) return false
        if (orderId != other.orderId) return false
        return true
    }

    override fun hashCode() = orderId.hashCode()

    companion object {
        /**
         * The query text; its selections follow the holders below and the adapters that read
         * them, with the support block read through the SupportResponseModel fragment.
         */
        fun queryDocument(): String =
            """query CaltaVanDetails(${'$'}orderId: ID!) { labels { order { courierPoint { icon label rotateIcon } deliveryTime { label time visible } dropoffPoint { icon label rotateIcon } pickupPoint { icon label rotateIcon } payment { amount showAmount noPayment } orderDetails { paymentActionsDescription amountCollectedButton amountToCollectButton checkOrderDetailsButton completeDeliveryButton completeDeliveryDescription customerNotes directions call doneButton dropoffInstructions navigateToBranchButton navigateToBranchDescription navigateToDropOffButton navigateToPickUpButton nextAction { description label } orderDescription orderNumber pay pending pickUpOrderButton pickupInstructions deliveredActionQuestions deliveredActionPositiveButtons deliveredActionNegativeButtons rateButton ratingActionButton ratingDescription ratingQuestion ratingSkipButton sendOrderButton chat { title } items costWithVatText tooltip { highlight label } staticLabels { attachInvoiceLabels { addImage addMoreImages attachment attachmentInstruction body1 body2 confirmationBtn invoiceImageMaxLimit title } enterPinCodeLabels { confirmationBtn confirmationBtnAfterVerified hint { header image instruction { highlight label } } instruction remainingAttempts { highlight label } title totalAttempts warning { highlightLink label } } find3dSecurePinCodeLabels { confirmationBtn hint { highlight image label } instruction instructionHighlight instructionHighlightColor showHidePincodeMessage title } wrongPinCodeLabels { confirmationBtn hint { header image instruction { highlight label } } instruction instructionHighlight instructionHighlightColor title } editBillLabels { showWarning warning warningHighlights } } ratings { header name } pickupGuide { confirmationBtn image instructions { detail icon } title } dropoffGuide { confirmationBtn image instructions { detail icon } title } paymentActionsTitle } orderStatus earnings { accountBalanceStatus customerBonus deliveryFees earnings orderCost payout vatAndCommission } } } order(id: ${'$'}orderId) { details { analyticsData { mainCategory { name id } serviceType { id name } } pickupInstruction { instruction images { caption path } } courierToPickupDistance customerNotes { images note } dropoffAddress dropoffLocation { lat long } pickupAddress pickupLocation { lat long } pickupToDropoffDistance shop { address id location { lat long } logo name nameEn type categoryName } paymentInfo { amount collectedAmount orderPaymentType checkForStatus chosenPaymentOption { alert option } isPaid paymentOption { optionName typeCode } showPay transactionStatus payAmountColor payDescriptionColor } orderItems { quantity comment items { addons itemName quantity } } isM4b nextAction nextActionEnabled navigationEnabled buyer { id fullName averageRating profilePic } dropoffInstruction { images { caption path } instruction } menuOptions { access { isEnabled label labelColor } bgColor color id title } courier { id fullName averageRating profilePic } tracking { buyerShowTrackBar channelName courierTrackingInfo { autostartTracking autostopTracking baseLat baseLng startTracking stopTracking } pusherCluster pusherKey tracking trackingUser } bill { companyAddress companyName deliveryCost deliveryCostWithVat discountAmount invoiceDate issuer orderCost recruiterDeliveryCost recruiterOfferVat showVatDetails status submittedOfferVat taxNumber totalCost totalDeliveryCost totalRecruiterDeliveryCost vatAmount image { path } } selectedOffer { deliveryCostNoVat discountCost designOption discountPercentage id receivedAt status submittedOffer } m4bOrderDetails { bufferTimeInSec businessOrderId currentSystemTime grandTotal orderExpireMin orderExpiredAt rejectionReason status } orderDialogFlags { hideChangeOfferButton replaceRejectCancelButton showAcceptRejectDialog showAlreadyTakenDialog showBuyerInfoOnOfferDialog showCancelOrderDialog showCourierBlockedDialog showOrderCancelRequestDialog showRejectedOfferDialog showSupersededDialog showWaitingForOfferDialog showWaitingOfferAcceptDialog } showFind3dSecurePinHint isDigitalServiceOrder expiryTime description hasCoupon discountType hasCourierWithdrawn hasCourierChangedByBuyer isCreditLine allowCourierToAttachInvoiceImage earnings { accountBalanceChange bonus deliveryCost itemsCost netEarnings payout } branch { name } rating { pendingRatingsCount buyerReceivedRatings { byBuyer byCourier } courierReceivedRatings { byBuyer byCourier } storeReceivedRatings { byBuyer byCourier } } bonus { currency selectedBonus } nearDropoffDistance nearPickupDistance canRaiseSupportComplaint availableBillOptions prilariaDirect isLaas laasOrderDetail { shopName } showCallButton } id status support { __typename ...SupportResponseModel } } me { currency } support { helpCenterCollectionId } }  fragment ComplaintTypeMode on ComplaintUnion { __typename ... on IntercomConversation { conversationId intercomStatus } ... on ZendeskTicket { ticketId zendeskStatus } }  fragment SupportResponseModel on OrderSupport { complaint { complaintType { __typename ...ComplaintTypeMode } date id canCloseConversation complainee { fullName } complaintReason { name } } primaryReasons: complaintReasons(filter: PRIMARY) { id name service nameEn } secondaryReasons: complaintReasons(filter: SECONDARY) { id name service } status { title type } }"""
    }

    /**
     * A null path is allowed and hashes to 0, so an image with no path still compares and hashes
     * normally.
     */
    class Image(
        val path: String?,
    ) {
        override fun toString() = "Image(path=$path)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false
            if (path != other.path) return false
            return true
        }

        // Null path hashes to 0, matching equals, where two null paths are equal.
        override fun hashCode() = path?.hashCode() ?: 0
    }

    class Access(
        val isEnabled: Boolean,
        val label: String?,
        val labelColor: String?,
    ) {
        override fun toString() = "Access(isEnabled=$isEnabled, label=$label, labelColor=$labelColor)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Access) return false
            if (isEnabled != other.isEnabled) return false
            if (label != other.label) return false
            if (labelColor != other.labelColor) return false
            return true
        }

        /**
         * Standard 31-multiplier fold over the fields in declaration order. Each null field adds
         * 0. For example, isEnabled=false with both labels null gives false.hashCode() * 961.
         */
        override fun hashCode(): Int {
            var result = isEnabled.hashCode()
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (labelColor?.hashCode() ?: 0)
            return result
        }
    }

    class AnalyticsData(
        val mainCategory: CategoryRef,
        val serviceType: ServiceType2,
    ) {
        override fun toString() = "AnalyticsData(mainCategory=$mainCategory, serviceType=$serviceType)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnalyticsData) return false
            if (mainCategory != other.mainCategory) return false
            if (serviceType != other.serviceType) return false
            return true
        }

        /**
         * Both parts are non-null, so no null guard is needed. The result depends on the hashCode
         * of CategoryRef and ServiceType2.
         */
        override fun hashCode(): Int {
            var result = mainCategory.hashCode()
            result = 31 * result + serviceType.hashCode()
            return result
        }
    }

    /**
     * All labels are non-null, so a response missing any of them cannot produce this object.
     * invoiceImageMaxLimit is the only numeric field.
     */
    class AttachInvoiceLabels(
        val addImage: String,
        val addMoreImages: String,
        val attachment: String,
        val attachmentInstruction: String,
        val body1: String,
        val body2: String,
        val confirmationBtn: String,
        val invoiceImageMaxLimit: Int,
        val title: String,
    ) {
        override fun toString() =
            "AttachInvoiceLabels(addImage=$addImage, addMoreImages=$addMoreImages, attachment=$attachment, attachmentInstruction=$attachmentInstruction, body1=$body1, body2=$body2, confirmationBtn=$confirmationBtn, invoiceImageMaxLimit=$invoiceImageMaxLimit, title=$title)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AttachInvoiceLabels) return false
            if (addImage != other.addImage) return false
            if (addMoreImages != other.addMoreImages) return false
            if (attachment != other.attachment) return false
            if (attachmentInstruction != other.attachmentInstruction) return false
            if (body1 != other.body1) return false
            if (body2 != other.body2) return false
            if (confirmationBtn != other.confirmationBtn) return false
            if (invoiceImageMaxLimit != other.invoiceImageMaxLimit) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            var result = addImage.hashCode()
            result = 31 * result + addMoreImages.hashCode()
            result = 31 * result + attachment.hashCode()
            result = 31 * result + attachmentInstruction.hashCode()
            result = 31 * result + body1.hashCode()
            result = 31 * result + body2.hashCode()
            result = 31 * result + confirmationBtn.hashCode()
            result = 31 * result + invoiceImageMaxLimit.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }
    }

    /**
     * Every field is nullable, so each absent value in the response maps to null instead of
     * failing. Consumers must handle null for any cost, the status and the image.
     */
    class Bill(
        val companyAddress: String?,
        val companyName: String?,
        val deliveryCost: Double?,
        val deliveryCostWithVat: Double?,
        val discountAmount: Double?,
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
        val image: Image?,
    ) {
        override fun toString() =
            "Bill(companyAddress=$companyAddress, companyName=$companyName, deliveryCost=$deliveryCost, deliveryCostWithVat=$deliveryCostWithVat, discountAmount=$discountAmount, invoiceDate=$invoiceDate, issuer=$issuer, orderCost=$orderCost, recruiterDeliveryCost=$recruiterDeliveryCost, recruiterOfferVat=$recruiterOfferVat, showVatDetails=$showVatDetails, status=$status, submittedOfferVat=$submittedOfferVat, taxNumber=$taxNumber, totalCost=$totalCost, totalDeliveryCost=$totalDeliveryCost, totalRecruiterDeliveryCost=$totalRecruiterDeliveryCost, vatAmount=$vatAmount, image=$image)"

        /**
         * Fields are compared with == in the same order they are hashed below. The nested image is
         * compared through Image.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bill) return false
            if (companyAddress != other.companyAddress) return false
            if (companyName != other.companyName) return false
            if (deliveryCost != other.deliveryCost) return false
            if (deliveryCostWithVat != other.deliveryCostWithVat) return false
            if (discountAmount != other.discountAmount) return false
            if (invoiceDate != other.invoiceDate) return false
            if (issuer != other.issuer) return false
            if (orderCost != other.orderCost) return false
            if (recruiterDeliveryCost != other.recruiterDeliveryCost) return false
            if (recruiterOfferVat != other.recruiterOfferVat) return false
            if (showVatDetails != other.showVatDetails) return false
            if (status != other.status) return false
            if (submittedOfferVat != other.submittedOfferVat) return false
            if (taxNumber != other.taxNumber) return false
            if (totalCost != other.totalCost) return false
            if (totalDeliveryCost != other.totalDeliveryCost) return false
            if (totalRecruiterDeliveryCost != other.totalRecruiterDeliveryCost) return false
            if (vatAmount != other.vatAmount) return false
            if (image != other.image) return false
            return true
        }

        /**
         * Each nullable field adds 0 when null. An all-null Bill therefore hashes to 0, the same
         * as any other all-null instance, which is consistent with equals.
         */
        override fun hashCode(): Int {
            var result = companyAddress?.hashCode() ?: 0
            result = 31 * result + (companyName?.hashCode() ?: 0)
            result = 31 * result + (deliveryCost?.hashCode() ?: 0)
            result = 31 * result + (deliveryCostWithVat?.hashCode() ?: 0)
            result = 31 * result + (discountAmount?.hashCode() ?: 0)
            result = 31 * result + (invoiceDate?.hashCode() ?: 0)
            result = 31 * result + (issuer?.hashCode() ?: 0)
            result = 31 * result + (orderCost?.hashCode() ?: 0)
            result = 31 * result + (recruiterDeliveryCost?.hashCode() ?: 0)
            result = 31 * result + (recruiterOfferVat?.hashCode() ?: 0)
            result = 31 * result + (showVatDetails?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (submittedOfferVat?.hashCode() ?: 0)
            result = 31 * result + (taxNumber?.hashCode() ?: 0)
            result = 31 * result + (totalCost?.hashCode() ?: 0)
            result = 31 * result + (totalDeliveryCost?.hashCode() ?: 0)
            result = 31 * result + (totalRecruiterDeliveryCost?.hashCode() ?: 0)
            result = 31 * result + (vatAmount?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            return result
        }
    }

    class Bonus(
        val currency: String,
        val selectedBonus: Int,
    ) {
        override fun toString() = "Bonus(currency=$currency, selectedBonus=$selectedBonus)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bonus) return false
            if (currency != other.currency) return false
            if (selectedBonus != other.selectedBonus) return false
            return true
        }

        /**
         * selectedBonus is a plain Int, so its hash is its own value. Example: currency hash h and
         * bonus 5 give 31*h + 5.
         */
        override fun hashCode(): Int {
            var result = currency.hashCode()
            result = 31 * result + selectedBonus.hashCode()
            return result
        }
    }

    class Branch(
        val name: String,
    ) {
        override fun toString() = "Branch(name=$name)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Branch) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode() = name.hashCode()
    }

    /**
     * The profile picture is the only optional field. id, fullName and averageRating must be
     * present.
     */
    class Buyer(
        val id: String,
        val fullName: String,
        val averageRating: Double,
        val profilePic: String?,
    ) {
        override fun toString() =
            "Buyer(id=$id, fullName=$fullName, averageRating=$averageRating, profilePic=$profilePic)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Buyer) return false
            if (id != other.id) return false
            if (fullName != other.fullName) return false
            // compareTo, not ==, so that two NaN ratings count as equal and 0.0 differs from -0.0.
            // This matches Double.hashCode below, which keeps equal buyers at equal hashes.
            // Switching to == would break that.
            if (averageRating.compareTo(other.averageRating) != 0) return false
            if (profilePic != other.profilePic) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + fullName.hashCode()
            // Double.hashCode agrees with the compareTo-based equality above, so NaN ratings hash
            // alike and 0.0 and -0.0 may hash apart.
            result = 31 * result + averageRating.hashCode()
            result = 31 * result + (profilePic?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Both counts are nullable, so a missing rating on either side is kept distinct from a rating
     * of 0.
     */
    class BuyerRatings(
        val byBuyer: Int?,
        val byCourier: Int?,
    ) {
        override fun toString() = "BuyerRatings(byBuyer=$byBuyer, byCourier=$byCourier)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BuyerRatings) return false
            if (byBuyer != other.byBuyer) return false
            if (byCourier != other.byCourier) return false
            return true
        }

        /**
         * A null byBuyer and a 0 byBuyer both add 0 here. Such objects collide in hash but still
         * differ in equals, which is allowed.
         */
        override fun hashCode(): Int {
            var result = byBuyer?.hashCode() ?: 0
            result = 31 * result + (byCourier?.hashCode() ?: 0)
            return result
        }
    }

    class Chat(
        val title: String,
    ) {
        override fun toString() = "Chat(title=$title)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Chat) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode() = title.hashCode()
    }

    /**
     * Both fields are optional. A null option is a third state, separate from true and false.
     */
    class ChosenPaymentOption(
        val alert: String?,
        val option: Boolean?,
    ) {
        override fun toString() = "ChosenPaymentOption(alert=$alert, option=$option)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChosenPaymentOption) return false
            if (alert != other.alert) return false
            if (option != other.option) return false
            return true
        }

        override fun hashCode(): Int {
            var result = alert?.hashCode() ?: 0
            result = 31 * result + (option?.hashCode() ?: 0)
            return result
        }
    }

    data class DropoffLocation(
        val latitude: Double,
        val longitude: Double,
    )

    data class DropoffInstruction(
        val images: List<CaptionedPhoto>?,
        val instruction: String?,
    )

    data class DropoffGuide(
        val confirmationBtn: String,
        val image: String,
        val instructions: List<DetailInstruction>,
        val title: String,
    )

    data class EditBillLabels(
        val showWarning: Boolean?,
        val warning: String?,
        val warningHighlights: List<String>?,
    )

    /**
     * totalAttempts is a plain count while remainingAttempts is its own holder, so the two are never
     * compared directly here.
     */
    data class EnterPinCodeLabels(
        val confirmationBtn: String,
        val confirmationBtnAfterVerified: String,
        val hint: Hint,
        val instruction: String,
        val remainingAttempts: RemainingAttempts,
        val title: String,
        val totalAttempts: Int,
        val warning: PinWarning,
    )

    data class Hint(
        val header: String,
        val image: String,
        val instruction: HighlightedInstruction,
    )

    data class Find3dSecurePinCodeLabels(
        val confirmationBtn: String,
        val hint: HighlightHint,
        val instruction: String,
        val instructionHighlight: List<String>,
        val instructionHighlightColor: String,
        val showHidePincodeMessage: String,
        val title: String,
    )

    data class HighlightHint(
        val highlight: List<String>?,
        val image: String,
        val label: List<String>,
    )

    /**
     * Every field is nullable, unlike Earnings, so readers must handle a missing breakdown line.
     */
    data class EarningsBreakdown(
        val accountBalanceChange: String?,
        val bonus: String?,
        val deliveryCost: String?,
        val itemsCost: String?,
        val netEarnings: String?,
        val payout: String?,
    )

    /**
     * Only accountBalanceStatus may be null; the other amounts are always present as preformatted
     * strings.
     */
    data class Earnings(
        val accountBalanceStatus: String?,
        val customerBonus: String,
        val deliveryFees: String,
        val earnings: String,
        val orderCost: String,
        val payout: String,
        val vatAndCommission: String,
    )

    data class Hint2(
        val highlight: List<String>?,
        val image: String,
        val label: List<String>,
    )

    data class DropoffPoint(
        val icon: String,
        val label: String,
        val rotateIcon: Boolean,
    )

    data class CaptionedImage(
        val caption: String?,
        val path: String?
    )

    data class CaptionedPhoto(
        val caption: String?,
        val path: String?
    )

    data class HighlightedInstruction(
        val highlight: List<String>?,
        val label: String
    )

    data class IconInstruction(
        val detail: String?,
        val icon: String?
    )

    data class DetailInstruction(
        val detail: String?,
        val icon: String?
    )

    /**
     * quantity is nullable with no default, so callers must choose their own fallback.
     */
    data class OrderItem2(
        val addons: String?,
        val itemName: String?,
        val quantity: Int?
    )

    data class LaasOrderDetail(
        val shopName: String
    )

    data class Labels(
        val order: DeliveryOrder?
    )

    /**
     * latitude and longitude are nullable independently, so check both before treating this as a
     * usable point.
     */
    data class GeoLocation(
        val latitude: Double?,
        val longitude: Double?
    )

    /**
     * currentSystemTime is a String while orderExpiredAt is an Int, so comparing them needs a
     * conversion first. Every field may be null.
     */
    data class OrderSummary(
        val bufferTimeInSec: Int?,
        val businessOrderId: String?,
        val currentSystemTime: String?,
        val grandTotal: Double?,
        val orderExpireMin: Int?,
        val orderExpiredAt: Int?,
        val rejectionReason: String?,
        val status: OrderStatus?
    )

    data class CategoryRef(
        val name: String?,
        val id: String?
    )

    data class CurrencyInfo2(
        val currency: String
    )

    data class MenuOption(
        val access: Access?,
        val bgColor: String?,
        val color: String?,
        val id: String?,
        val title: String?
    )

    data class NextAction(
        val description: String,
        val label: String
    )

    /**
     * Every field except orderDetails is non-null, so an order cannot be built unless all the
     * point, time, payment, status and earnings parts are present. Only orderDetails may be
     * absent.
     */
    data class DeliveryOrder(
        val courierPoint: CourierPoint,
        val deliveryTime: DeliveryTime,
        val dropoffPoint: DropoffPoint,
        val pickupPoint: PickupPoint,
        val payment: Payment,
        val orderDetails: OrderDetails?,
        val orderStatus: String,
        val earnings: Earnings
    )

    /**
     * Every flag is nullable, so code reading these must treat null as a separate case rather than
     * assuming false.
     */
    data class OrderDialogFlags(
        val hideChangeOfferButton: Boolean?,
        val replaceRejectCancelButton: Boolean?,
        val showAcceptRejectDialog: Boolean?,
        val showAlreadyTakenDialog: Boolean?,
        val showBuyerInfoOnOfferDialog: Boolean?,
        val showCancelOrderDialog: Boolean?,
        val showCourierBlockedDialog: Boolean?,
        val showOrderCancelRequestDialog: Boolean?,
        val showRejectedOfferDialog: Boolean?,
        val showSupersededDialog: Boolean?,
        val showWaitingForOfferDialog: Boolean?,
        val showWaitingOfferAcceptDialog: Boolean?
    )

    data class OrderItems(
        val quantity: Int?,
        val comment: String?,
        val items: List<OrderItem2>?
    )

    /**
     * All three fields are non-null, so a Payment can only be built once amount, showAmount and
     * noPayment are all known.
     */
    data class Payment(
        val amount: String,
        val showAmount: Boolean,
        val noPayment: String
    )

    /**
     * The two colour fields are the only non-null ones here; every other payment value may be
     * absent.
     */
    data class PaymentInfo(
        val amount: Double?,
        val collectedAmount: Double?,
        val orderPaymentType: String?,
        val checkForStatus: Boolean?,
        val chosenPaymentOption: ChosenPaymentOption?,
        val isPaid: Boolean?,
        val paymentOption: PaymentOption?,
        val showPay: Boolean?,
        val transactionStatus: TransactionStatus?,
        val payAmountColor: PayStatusColor,
        val payDescriptionColor: PayStatusColor
    )

    data class PaymentOption(
        val optionName: String?,
        val typeCode: String?
    )

    data class PickupGuide(
        val confirmationBtn: String,
        val image: String,
        val instructions: List<IconInstruction>,
        val title: String
    )

    data class PickupInstruction(
        val instruction: String?,
        val images: List<CaptionedImage>?
    )

    /**
     * Both coordinates are non-null Doubles, so a PickupLocation never exists without a full
     * position.
     */
    data class PickupLocation(
        val latitude: Double,
        val longitude: Double
    )

    data class PickupPoint(
        val icon: String,
        val label: String,
        val rotateIcon: Boolean
    )

    /**
     * Each rating group and the pending count may be null independently of the others.
     */
    data class Rating(
        val pendingRatingsCount: Int?,
        val buyerReceivedRatings: BuyerRatings?,
        val courierReceivedRatings: CourierRatings?,
        val storeReceivedRatings: StoreRatings?
    )

    data class Ratings(
        val header: String,
        val name: String
    )

    // Holders the adapters build that the pieces above name but did not declare.
    data class Data2(
        val labels: Labels,
        val order: OrderSummary2?,
        val me: CurrencyInfo2?,
        val support: HelpCenterSupport,
    ) : Query.Data

    data class HelpCenterSupport(
        val helpCenterCollectionId: String,
    )

    data class OrderSummary2(
        val details: Details?,
        val orderId: String,
        val status: OrderStatus2,
        val support: Support,
    )

    /**
     * The order's support block; details is read through the SupportResponseModel fragment.
     */
    data class Support(
        val __typename: String,
        val details: SupportResponseModel,
    )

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
        val m4b: Boolean,
        val nextAction: String?,
        val nextActionEnabled: Boolean,
        val navigationEnabled: Boolean,
        val buyer: Buyer?,
        val dropoffInstruction: DropoffInstruction?,
        val menuOptions: List<MenuOption>?,
        val courier: Courier?,
        val tracking: Tracking?,
        val bill: Bill?,
        val selectedOffer: SelectedOffer?,
        val m4bOrderDetails: OrderSummary?,
        val orderDialogFlags: OrderDialogFlags?,
        val showFind3dSecurePinHint: Boolean,
        val digitalServiceOrder: Boolean?,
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
        val availableBillOptions: List<BillAction>,
        val prilariaDirect: Boolean,
        val laas: Boolean,
        val laasOrderDetail: LaasOrderDetail?,
        val showCallButton: Boolean,
    )

    data class CustomerNotes(
        val images: List<String>?,
        val note: String?,
    )

    data class Shop2(
        val address: String?,
        val shopId: String,
        val location: GeoLocation,
        val logo: String,
        val name: String,
        val nameEn: String?,
        val type: String?,
        val categoryName: String?,
    )

    /**
     * The courier's public profile; profilePic alone may be missing.
     */
    data class Courier(
        val id: String,
        val fullName: String,
        val averageRating: Double,
        val profilePic: String?,
    )

    data class Tracking(
        val buyerShowTrackBar: Boolean?,
        val channelName: String?,
        val courierTrackingInfo: CourierTrackingInfo?,
        val pusherCluster: String?,
        val pusherKey: String?,
        val tracking: Boolean?,
        val trackingUser: Boolean?,
    )

    data class CourierTrackingInfo(
        val autostartTracking: Boolean?,
        val autostopTracking: Boolean?,
        val baseLat: Double?,
        val baseLng: Double?,
        val startTracking: Boolean?,
        val stopTracking: Boolean?,
    )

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

    data class ServiceType2(
        val serviceId: String?,
        val serviceName: String?,
    )

    data class CourierRatings(
        val byBuyer: Int?,
        val byCourier: Int?,
    )

    data class StoreRatings(
        val byBuyer: Int?,
        val byCourier: Int?,
    )

    data class CourierPoint(
        val icon: String,
        val label: String,
        val rotateIcon: Boolean,
    )

    data class DeliveryTime(
        val label: String,
        val time: String,
        val visible: Boolean,
    )

    data class PinWarning(
        val highlightLink: String,
        val label: String,
    )

    data class RemainingAttempts(
        val highlight: List<String>?,
        val label: String,
    )

    data class Tooltip(
        val highlight: List<String?>?,
        val label: String?,
    )

    data class WrongPinCodeLabels(
        val confirmationBtn: String,
        val hint: Hint,
        val instruction: String,
        val instructionHighlight: List<String>,
        val instructionHighlightColor: String,
        val title: String,
    )

    data class StaticLabels2(
        val attachInvoiceLabels: AttachInvoiceLabels,
        val enterPinCodeLabels: EnterPinCodeLabels,
        val find3dSecurePinCodeLabels: Find3dSecurePinCodeLabels,
        val wrongPinCodeLabels: WrongPinCodeLabels,
        val editBillLabels: EditBillLabels,
    )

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
        val paymentActionsTitle: String,
    )
}
