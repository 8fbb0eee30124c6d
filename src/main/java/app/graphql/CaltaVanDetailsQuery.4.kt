package app.graphql




import com.apollographql.apollo3.api.Query
import app.graphql.input.PayStatusColor
import app.graphql.input.TransactionStatus

/**
 * Data2 is the type parameter handed to Query for this query.
 */
class CaltaVanDetailsQuery : Query<CaltaVanDetailsQuery.Data2> {
    companion object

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
         val lat: Double,
         val long: Double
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
}
