/*
 * Opens the card bottom sheet with a bundle of payment arguments and attaches a listener that
 * turns the sheet's events into PaymentCallback calls. If the sheet reports completion with a
 * callback URL, the listener moves to the UI thread and opens a 3-D Secure sheet. When that sheet
 * completes or is cancelled, both sheets are dismissed and success or cancel is reported. The
 * transaction id given at launch is carried through the listener to every onSuccess call. An
 * exception while building or showing the first sheet is logged and reported through onError.
 */
package app.payment.platform

import android.content.Context
import android.os.Bundle
import app.common.AppConstants
import app.common.Logger
import com.prilaria.R
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.payment.AddCardBottomSheet
import com.prilaria.payment.ThreeDSecureSheet
import com.prilaria.payment.v2.dravivia.domain.UiIconType
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOption
import com.oppwa.mobile.connect.provider.TransactionType
import com.prilaria.bean.PaymentHashBean
import app.common.Utils
import app.extensions.parseIntOrNull
import java.util.HashMap

/**
 * Launches the payment platform card payment UI using the existing AddCardBottomSheet.
 *
 * Usage:
 * ```
 * PaymentNavigator().launchCardPayment(
 *     context = context,
 *     formattedAmount = "1000",
 *     checkoutId = "checkout-456",
 *     transactionId = "txn-123",
 *     paymentCallback = callback,
 *     selectedOption = null,
 *     grandTotal = null
 * )
 * ```
 */
class PaymentNavigator {

    fun launchCardPayment(
        context: Context,
        formattedAmount: String,
        checkoutId: String,
        transactionId: String,
        paymentCallback: PaymentCallback,
        selectedOption: UiPaymentOption?,
        grandTotal: Double?
    ) {
        try {
            // The toolbar title falls back to "Add Card" when no option is selected. "extra_card"
            // is added only when the option is a saved card, so a null or non-card option leaves
            // that key out.
            val arguments = Bundle().apply {
                putString("extra_formatted_amount", formattedAmount)
                putString("extra_checkout_id", checkoutId)
                putString(
                    "toolbarTitle",
                    selectedOption?.title ?: "Add Card"
                )
                (selectedOption as? UiPaymentOption.UiPaymentCard)?.let { selectedCard ->
                    putSerializable(
                        "extra_card",
                        selectedCard.toPaymentCardBean()
                    )
                }
                // The flow type comes from defaultFlowType, so it is always PAYMENT_PLATFORM, the
                // same value launchSheet passes to the secure sheet.
                putSerializable("bottom_sheet_action", defaultFlowType())
                putString(
                    "payment_request_id",
                    transactionId
                )
                // The callback scheme is read from the same string resource that launchSheet uses,
                // so both sheets receive the same scheme.
                putString(
                    "callback_scheme",
                    context.getString(R.string.checkout_ui_callback_scheme_payment_platform)
                )

                putString("screen_type", "subscription")

                // "screen_type" is always in the map, and "grand_total" only when it is known. For
                // example, a null grandTotal leaves one entry. The map is stored as a Serializable
                // value.
                val analytics = HashMap<String, Any>()
                analytics["screen_type"] = "subscription"
                if (grandTotal != null) {
                    analytics["grand_total"] = grandTotal
                }

                putSerializable(
                    "analytics_params",
                    analytics
                )
            }

            // The sheet is shown first and then given the listener, which holds this same sheet so
            // it can dismiss it later.
            val activity = AddCardBottomSheet(context, arguments)
            activity.show()
            activity.setPaymentListener(
                CardFlowListener(
                    context = context,
                    navigator = this,
                    sheet = activity,
                    callback = paymentCallback,
                    transactionId = transactionId
                )
            )
        } catch (e: Exception) {
            // This also catches failures from toPaymentCardBean, such as a non-numeric option id
            // rejected by toInt(). The failure is logged and its message is sent to onError.
            Logger.errorWithThrowable(
                "PaymentNavigator: Error launching new card payment flow", e
            )
            paymentCallback.reportError(e)
        }
    }

    private fun UiPaymentOption.UiPaymentCard.toPaymentCardBean(): PaymentCardsBean {
        // Inside apply the bean is the receiver, so card values are read through this alias
        val card = this
        return PaymentCardsBean().apply {
            // The instrument id goes through parseIntOrNull, while the option id further down
            // uses toInt().
            setId(parseIntOrNull(card.instrumentId))
            setCardToken(card.cardToken)
            setBrand(card.brand)
            setLastDigits(card.displayName)
            setExpiryMonth(card.expiryMonth)
            setExpiryYear(card.expiryYear)
            setDefault(card.isDefault)
            setRecurring(card.isRecurring)
            setExpired(card.isExpired)
            // Only a URL icon gives the bean a value; any other icon type sets null.
            val iconType = card.icon
            setIcon(
                if (iconType is UiIconType.IconUrl) {
                    iconType.url
                } else {
                    null
                }
            )
            // toInt() throws NumberFormatException for a non-numeric id, and the exception reaches
            // the catch in launchCardPayment.
            setPaymentOptionId(card.optionId.toInt())
        }
    }

    /**
     * Relays sheet events to the caller's PaymentCallback, and calls back into the navigator to
     * start the 3-D Secure step.
     */
    private class CardFlowListener(
        private val context: Context,
        private val navigator: PaymentNavigator,
        private val sheet: AddCardBottomSheet,
        private val callback: PaymentCallback,
        private val transactionId: String
    ) : AddCardBottomSheet.PaymentListener {
        /**
         * The callback URL may be null; it is passed unchanged to launchSheet, which runs through
         * Utils.runOnUiThread.
         */
        override fun onPaymentCompleted(callbackUrl: String?) {
            Utils.runOnUiThread {
                navigator.launchSheet(
                    callbackUrl = callbackUrl,
                    context = context,
                    sheet = sheet,
                    callback = callback,
                    transactionId = transactionId
                )
            }
        }

        override fun onPaymentStarted() {
        }

        /**
         * Closes the card sheet before reporting success with the transaction id given at launch.
         */
        override fun onSubmitRequested() {
            sheet.dismissSheet(false)
            callback.onSuccess(transactionId)
        }

        override fun onDismissed() {
            callback.onCancel()
        }

        /**
         * Only the message reaches the callback; errorCode is dropped.
         */
        override fun onPaymentFailed(errorCode: String?, errorMessage: String) {
            callback.onError(errorMessage)
        }

        /**
         * The transaction type and status are ignored, and success is reported with the launch
         * transaction id.
         */
        override fun onPaymentSuccess(type: TransactionType?, status: PaymentHashBean?) {
            callback.onSuccess(transactionId)
        }
    }

    private fun PaymentCallback.reportError(error: Exception) {
        // A null exception message becomes "Unknown error", so onError always gets a non-null
        // string.
        this.onError(error.message ?: "Unknown error")
    }

    private fun defaultFlowType(): AddCardBottomSheet.FlowType {
        return AddCardBottomSheet.FlowType.PAYMENT_PLATFORM
    }

    private fun launchSheet(
        callbackUrl: String?,
        context: Context,
        sheet: AddCardBottomSheet,
        callback: PaymentCallback,
        transactionId: String
    ) {
        val arguments = Bundle().apply {
            putString(AppConstants.urlKey, callbackUrl)
            putString(
                "callback_scheme",
                context.getString(R.string.checkout_ui_callback_scheme_payment_platform)
            )
            putSerializable("bottom_sheet_action", defaultFlowType())
        }

        // The variable is declared before the callback object so the callback can refer to the
        // sheet. It is assigned only after the callback exists, and the safe calls cover the time
        // before that.
        var secureSheet: ThreeDSecureSheet? = null
        val sheetCallback = object : ThreeDSecureSheet.ThreeDSecureCallback {
            // Both outcomes close the secure sheet first, then the card sheet, and only then
            // notify the caller.
            override fun onCompleted() {
                secureSheet?.dismiss()
                sheet.dismissSheet(false)
                callback.onSuccess(transactionId)
            }


            override fun onCancelled() {
                secureSheet?.dismiss()
                sheet.dismissSheet(false)
                callback.onCancel()
            }
        }

        secureSheet = ThreeDSecureSheet(
            context,
            arguments,
            sheetCallback
        )
        secureSheet.show()
    }

}
