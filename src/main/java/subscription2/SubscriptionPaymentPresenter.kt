/*
 * Runs a subscription card payment from start to finish and reports each stage to the host screen
 * through PaymentEventListener. Construction registers an activity-result launcher and sets up the
 * ObreMex helper listener. It then attaches observers to five ViewModel streams, rejects any
 * leftover active payment through requestCancel, and loads the payment options. startPayment sends
 * an initiate request. Every response from the initiate, status-update and status-check streams
 * goes to handlePaymentStatus, which branches on the status: initiated opens a sheet or an intent,
 * paid completes, rejected reports an error, and any other status may start polling.
 * paymentRequestId, paymentStatus, awaitingPayment and timer are shared by these paths, and the
 * status-check calls run on a Timer thread.
 */
package subscription2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.common.AppConstants
import app.common.AppConstants.PaymentStatus
import app.common.Utils
import app.common.tryOrDefault
import app.dialog.DialogUtils
import app.graphql.ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment
import app.graphql.CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus
import app.graphql.InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload
import app.graphql.PaymentOptionsQuery.PaymentOptionsNode
import app.graphql.SubscriptionPlansQuery.Package
import app.graphql.UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment
import app.graphql.input.CheckStatusOfUserSubscriptionPaymentInput
import app.graphql.input.InitiateSubscriptionPaymentInput
import app.graphql.input.PaymentFlowParam
import app.graphql.input.PaymentMethodParam
import app.graphql.input.UpdateSubscriptionPaymentStatus
import app.graphql.input.UpdateUserSubscriptionPaymentInput
import app.payment.trackPaymentMethodsClicked
import app.payment.PaymentMethod
import app.payment.PaymentOption
import app.obremex.ObreMexPaymentHelper
import app.subscription.SubscriptionViewModel
import com.prilaria.R
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentHashBean
import com.prilaria.bean.PaymentListBean
import com.prilaria.bean.PaymentOptionsMainBean
import com.prilaria.bean.payment.addcard.SaveAddCard
import com.prilaria.payment.AddCardBottomSheet
import com.prilaria.payment.PaymentOptionsDialog
import com.prilaria.payment.ThreeDSecureSheet
import com.oppwa.mobile.connect.provider.TransactionType
import com.apollographql.apollo3.api.Optional
import java.net.SocketTimeoutException
import java.util.Timer
import java.util.TimerTask
import resource.Resource
import task.MyTask

/**
 * Presenter to manage the network call of the subscription payment flow.
 * Handles:- Renewal, Upgrade, Downgrade, Cancel API calls.
 * Coordinates payment option selection, payment authorization, status polling,
 * bottom-sheet flows, and subscription completion callbacks.
 */

class SubscriptionPaymentPresenter(
    private val context: AppCompatActivity,
    private val viewModel: SubscriptionViewModel,
    private val onPaymentListener: PaymentEventListener
) {
    /**
     * Assigned only by startPayment and read by getCardPaymentMethod and getRecurringCardToken.
     * Reading it before startPayment has run throws UninitializedPropertyAccessException.
     */
    lateinit var selectedPaymentOption: PaymentOption
        private set
    /**
     * Server id of the payment in flight. It is set from initiated or polled responses and cleared
     * to "" on paid or rejected. startPayment treats a non-empty value as an unfinished payment
     * and checks its status instead of starting a new one.
     */
    private lateinit var paymentRequestId: String
    /**
     * Filled by the subscription observer or by the options dialog. openPaymentOptions,
     * showPaymentSheet and showAddCardSheet read it, so they need the options to have loaded
     * first.
     */
    private lateinit var availablePaymentOptions: PaymentOptionsMainBean
    private lateinit var paymentHelperUtils: ObreMexPaymentHelper
    /**
     * Registered in init. AndroidX requires registerForActivityResult before the activity is
     * started, so the presenter must be built early in the activity lifecycle.
     */
    private var activityResultLauncher : ActivityResultLauncher<Intent>
    private var addCardBottomSheet: AddCardBottomSheet? = null
    private var mPayment3DSecureWebViewBottomSheet: ThreeDSecureSheet? = null
    val baseHelper: Utils
    @JvmField
    var selectedSubscription: Package? = null
    /**
     * Non-null while a polling Timer exists. startPollingTimer checks it so that a second timer is
     * never created.
     */
    private var timer: Timer? = null
    var autoRenew = false
    /**
     * Last status seen by handlePaymentStatus. The polling task reads it on the Timer thread to
     * decide whether to keep polling.
     */
    private var paymentStatus: String? = null
    /**
     * When true, a response whose status is not paid, initiated or rejected starts polling. It is
     * set for recurring-card initiations, SYNC transactions and callback intents, and cleared on
     * paid or rejected.
     */
    private var awaitingPayment = false
    /**
     * Amount sent in the most recent initiate request. It is added to the add-card sheet analytics
     * as grand_total.
     */
    var grandTotal: Double? = null
        private set // external read-only access
    private var subscriptionParams: Map<String, Any?>? = null
    /**
     * Id of the leftover active payment that is rejected during setup. Its REJECTED response is
     * swallowed once by handlePaymentStatus, which then clears this field.
     */
    private var previousPaymentRequestId:String?=null
    /**
     * Limits the immediate re-check after a status-check SocketTimeoutException to one for the
     * presenter's lifetime, since nothing resets it.
     */
    private var timeoutHandled = false


    /**
     * Callbacks to the host screen. Loading, results, completion, errors, option lists and retry
     * requests all arrive here.
     */
    interface PaymentEventListener {
        fun onLoadingChanged(isLoading: Boolean)
        fun onPaymentResult(paymentHashBean: PaymentHashBean)
        fun onPaymentCompleted(paymentHashBean: PaymentHashBean)
        fun onError(errorMessage: String)
        fun onPaymentOptionsLoaded(availablePaymentOptions: PaymentOptionsMainBean)
        fun onRetryRequested()
    }

    /**
     * baseHelper is assigned first because setupPaymentHelper reads baseHelper.context.
     */
    init {
        baseHelper = Utils(context)
        setupPaymentHelper()
        activityResultLauncher = context.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val intent = result.data
            // bundle is null when the result carries no data intent. The helper receives it
            // unchanged along with the result code.
            val bundle = intent?.extras
            // Result codes and extras are handed to the ObreMex helper, which reports back through
            // onFinished or onFailed.
            paymentHelperUtils.onPaymentResult(result.resultCode, bundle, true,false)
        }
    }

    /**
     * Initializes ObreMex payment helper, registers completion listeners,
     * configures subscription observers, and resets previous payment
     * state before requesting subscription payment-related data.
     */

    private fun setupPaymentHelper() {
        val context = baseHelper.context
        // The helper is created once per presenter. Its listener below receives the outcome of
        // launches made through activityResultLauncher.
        paymentHelperUtils = ObreMexPaymentHelper(context, "AddBalanceBottomSheet")

        paymentHelperUtils.setListener(object : ObreMexPaymentHelper.ObreMexListener {
            // Marks the payment PROCESSING using paymentRequestId. The response arrives in the
            // upgrade observer and goes through handlePaymentStatus.
            override fun onFinished() {
                viewModel.requestUpgrade(
                    UpdateUserSubscriptionPaymentInput(
                        id = paymentRequestId,
                        status = UpdateSubscriptionPaymentStatus.PROCESSING,
                    )
                )
            }

            override fun onFailed(errorMessage: String, resultCode: Int) {
                // Reports the payment as REJECTED with the user-abort reason and the helper's
                // message, then turns loading off. A toast is shown for every result code except
                // 1, 9 and 10.
                reportPaymentStatus(
                    UpdateSubscriptionPaymentStatus.REJECTED,
                    AppConstants.userAbortReason,
                    errorMessage
                )
                onPaymentListener.onLoadingChanged(false)
                if (resultCode != 1
                    && resultCode != 9
                    && resultCode != 10) {
                    DialogUtils.showErrorToast(baseHelper.context as? Activity, errorMessage)
                }
            }
        })

        // Observers are attached before the cancel and options requests go out, so those responses
        // reach their handlers.
        observeState()
        resetState()
        viewModel.requestSubscription()
    }

    /**
     * Asks for the currently active payment. The cancelResult observer rejects it if one exists.
     */
    private fun resetState() {
        viewModel.requestCancel()
    }

    /**
     * Returns CREDIT_CARD only for credit-card options. A null result makes startPayment show the
     * unsupported-method toast.
     */
    private fun getCardPaymentMethod(): PaymentMethodParam? {
        return if (selectedPaymentOption.payMethod == PaymentMethod.CREDIT_CARD) PaymentMethodParam.CREDIT_CARD else null
    }

    /**
     * A token exists only for a saved card marked recurring. A non-null token selects the
     * RECURRING flow and sets awaitingPayment when the initiate response arrives.
     */
    private fun getRecurringCardToken(): String? {
        return if (selectedPaymentOption is PaymentCardsBean) {
            val card = selectedPaymentOption as PaymentCardsBean
            if (card.isRecurring) card.getCardToken() else null
        } else null
    }

    private fun getSubscriptionAmount(subscription: Package): Double {
        // Wraps the parse in tryOrDefault with 0.0 as the default value.
        return tryOrDefault({ parseSubscriptionAmount(subscription) }, 0.0)
    }

    /**
     * Extracts the subscription amount from package pricing data.
     * Uses discounted amount if available, otherwise falls back to actual price.
     */

    private fun parseSubscriptionAmount(subscription: Package): Double {
        val amount = subscription.discountedPrice?.label
            ?: subscription.actualPrice?.label
        return amount?.toDouble() ?: 0.0
    }

    /**
     * Handles payment status updates from backend responses.
     * Responsible for:
     * - handling paid and rejected payments,
     * - routing initiated payments to payment sheets,
     * - managing polling state,
     * - and propagating errors to the UI layer.
     */

    private fun handlePaymentStatus(paymentHashBean: PaymentHashBean) {
        // Stored before branching so that the polling task sees the newest status on its next
        // tick.
        paymentStatus = paymentHashBean.getPaymentStatus()

        when {
            PaymentStatus.paidStatus == paymentHashBean.getPaymentStatus() -> {
                // Clearing the id lets the next startPayment begin a fresh payment instead of
                // polling a finished one.
                paymentRequestId = ""
                dismissSheets()
                onPaymentListener.onPaymentCompleted(paymentHashBean)
                awaitingPayment = false
            }

            PaymentStatus.initiatedStatus == paymentHashBean.getPaymentStatus() -> {
                // The id is kept for later status updates and checks made while the sheet or
                // intent is open.
                paymentRequestId = paymentHashBean.getId()
                showPaymentSheet(paymentHashBean)
            }

            PaymentStatus.rejectedStatus == paymentHashBean.getPaymentStatus() -> {
                paymentRequestId = ""
                awaitingPayment = false

                // A non-empty previousPaymentRequestId means this rejection answers the setup step
                // that rejected the leftover payment. It is ignored once, with no error shown.
                if (!previousPaymentRequestId.isNullOrEmpty()) {
                    // Respond on this flag if u want to stop retry flow of ADDCARD, currently kept always true.
                    val shouldStopRetry =true
                    previousPaymentRequestId=""
                    if(shouldStopRetry)
                        return
                }

                // If the add-card sheet is visible, the error is shown inside it with code "1001"
                // and the listener is not told. Otherwise the host receives the message through
                // onError.
                addCardBottomSheet?.let {
                    if (it.isShowing) {
                        it.showErrorOnUi(
                            null,
                            paymentHashBean.data.getError() ?: "",
                            "1001",
                            true
                        )
                        return
                    }
                }

                val errorMessage = paymentHashBean.data?.getError() ?: ""
                onPaymentListener.onError(errorMessage)
            }

            else -> {
                // Any other status, such as processing, polls only when a result is awaited.
                // Loading stays on and the host receives the interim result.
                if (awaitingPayment) {
                    paymentRequestId = paymentHashBean.getId()
                    startPollingTimer()
                }

                onPaymentListener.onLoadingChanged(true)
                onPaymentListener.onPaymentResult(paymentHashBean)
            }
        }
    }

    private fun isSubscriptionCallback(intent: Intent?): Boolean {
        // A null intent or scheme never equals the subscription callback scheme, so the method
        // returns false.
        val callbackScheme = intent?.scheme
        return context.getString(R.string.checkout_ui_callback_scheme_subscription) == callbackScheme
    }

    @SuppressLint("StringFormatMatches")
    private fun showPaymentSheet(paymentDetail: PaymentHashBean) {
        // The checkout id comes from the initiate response, and every card branch below passes it
        // on.
        val checkoutId = paymentDetail.getData().getCheckoutId()
        val subscriptionAmount = tryOrDefault({ getSubscriptionPrice() }, 0.0)
        val selectedOption = availablePaymentOptions.selectedOption

        // Formats the response's amount and currency with the two-argument resource. If the
        // response has no data, it uses the selected package price and the user's currency
        // instead.
        val formattedAmount = paymentDetail.data?.let { data ->
            String.format(
                baseHelper.context.getString(R.string.lbl_two_string),
                data.getPaymentAmount(), data.getCurrency()
            )
        } ?: String.format(
            baseHelper.context.getString(R.string.lbl_two_string),
            subscriptionAmount ,AppConstants.getUserDetail().user.currency
        )

        // Routing: a saved card launches a native saved-card intent for ObreMex payments and
        // otherwise opens the add-card sheet prefilled with that card. A card-type list option
        // launches the pay intent or opens the add-card sheet titled with the option name. Any
        // other option does nothing.
        when (selectedOption) {
            is PaymentCardsBean -> {
                if (paymentDetail.isObreMexPay) {
                    launchSavedCardPayment(checkoutId!!, selectedOption.getCardToken(), selectedOption.getLastDigits())
                } else {
                    showAddCardSheet(formattedAmount, selectedOption, checkoutId!!, availablePaymentOptions.paymentIconsMap, null)
                }
            }

            is PaymentListBean -> {
                if (selectedOption.isCard()) {
                    if (paymentDetail.isObreMexPay) {
                        launchCardPaymentIntent(checkoutId!!)
                    } else {
                        showAddCardSheet(formattedAmount, null, checkoutId!!, availablePaymentOptions.paymentIconsMap, selectedOption.getName())
                    }
                }
            }
        }
    }

    private fun getSubscriptionPrice(): Double {
        // Uses the discounted label, else the actual one. This throws when no package is selected
        // or when both prices are missing, and the caller turns that into 0.0 through
        // tryOrDefault.
        val rawPrice =
            selectedSubscription!!.discountedPrice?.label
                ?: selectedSubscription!!.actualPrice!!.label

        return rawPrice.toDouble()
    }

    /**
     * Starts a repeating timer to poll backend payment status every 3 seconds
     * while a payment is in processing/initiated state.
     */

    private fun startPollingTimer() {
        // Only the first call creates a timer and shows the progress dialog. Later calls do
        // nothing while a timer exists.
        if (timer == null) {
            DialogUtils.showProgressDialog(context)
            timer = Timer()

            val timerTask = object : TimerTask() {
                override fun run() {
                    // Once the activity is finishing, ticks return without checking status.
                    if (context.isFinishing) return
                    // Each tick issues a status check while the last status is initiated or
                    // processing. For example, processing at 3 s triggers a check, a paid reply at
                    // about 4 s updates paymentStatus, and the 6 s tick hides the dialog and
                    // cancels the timer.
                    if (PaymentStatus.initiatedStatus == paymentStatus || PaymentStatus.processingStatus == paymentStatus) {
                        checkPaymentStatus()
                    } else {
                        DialogUtils.hideProgressDialog(context)
                        timer?.cancel()
                        timer = null
                    }
                }
            }
            // The first run is after 3000 ms and the rest follow every 3000 ms on the Timer's own
            // thread.
            timer?.schedule(timerTask, 3000, 3000)
        }
    }

    private fun observeState() {
        // Every stream forwards Idle loading flags. On Error, each passes String messages to
        // onError and closes any open sheets.
        viewModel.subscription.observe(context) { result ->
            when (result) {
                is Resource.Idle -> onPaymentListener.onLoadingChanged(result.isLoading)
                is Resource.Success<*> -> {
                    val data = result.data as PaymentOptionsNode
                    // Wraps the options node so the host and the sheets can use the selected
                    // option, icons and accepted cards.
                    availablePaymentOptions = PaymentOptionsMainBean(data)
                    onPaymentListener.onPaymentOptionsLoaded(availablePaymentOptions)
                }

                is Resource.Error<*> -> {
                    val message = result.message
                    if (message is String) onPaymentListener.onError(message)
                    dismissSheets()
                }
                else -> Unit
            }
        }

        viewModel.cancelResult.observe(context) { result ->
            when (result) {
                is Resource.Idle -> onPaymentListener.onLoadingChanged(result.isLoading)
                is Resource.Success<*> -> {
                    // A null result means no active payment exists. Otherwise that payment is
                    // rejected and its id is remembered, so the rejection response is ignored.
                    val data =
                        result.data as ActiveSubscriptionPayment?
                    if (data != null) {
                        previousPaymentRequestId = data.id ?: ""
                        viewModel.requestUpgrade(
                            UpdateUserSubscriptionPaymentInput(
                                id = previousPaymentRequestId!!,
                                status = UpdateSubscriptionPaymentStatus.REJECTED,
                            )
                        )
                    }
                }

                is Resource.Error<*> -> {
                    val message = result.message
                    if (message is String) onPaymentListener.onError(message)
                    dismissSheets()
                }
                else -> Unit
            }
        }

        viewModel.renewal.observe(context) { result ->
            when (result) {
                is Resource.Idle -> onPaymentListener.onLoadingChanged(result.isLoading)
                is Resource.Success<*> -> {
                    val data =
                        result.data as InitiateSubscriptionPaymentPayload

                    // Set before handlePaymentStatus so that a non-final response for a recurring
                    // card starts polling straight away.
                    awaitingPayment = getRecurringCardToken() != null

                    handlePaymentStatus(PaymentHashBean(data))
                }

                is Resource.Error<*> -> {
                    val message = result.message
                    if (message is String) onPaymentListener.onError(message)
                    dismissSheets()
                }
                else -> Unit
            }
        }


        // Carries responses to reportPaymentStatus and onFinished updates, which are routed like
        // any other status response.
        viewModel.upgrade.observe(context) { result ->
            when (result) {
                is Resource.Idle -> onPaymentListener.onLoadingChanged(result.isLoading)
                is Resource.Success<*> -> {
                    val data =
                        result.data as UpdateSubscriptionPayment
                    handlePaymentStatus(PaymentHashBean(data))
                }

                is Resource.Error<*> -> {
                    val message = result.message
                    if (message is String) onPaymentListener.onError(message)
                    dismissSheets()
                }
                else -> Unit
            }
        }

        // Carries the responses to checkPaymentStatus, which feed polling and final completion.
        viewModel.downgrade.observe(context) { result ->
            when (result) {
                is Resource.Idle -> onPaymentListener.onLoadingChanged(result.isLoading)
                is Resource.Success<*> -> {
                    val data =
                        result.data as CheckSubscriptionPaymentStatus
                    handlePaymentStatus(PaymentHashBean(data))
                }

                is Resource.Error<*> -> {
                    val message = result.message
                    if (message is String) {
                        onPaymentListener.onError(message)
                    } else if (!timeoutHandled && message is SocketTimeoutException) {
                        timeoutHandled = true
                        checkPaymentStatus()
                    }
                    dismissSheets()
                }
                else -> Unit
            }
        }


    }

    private fun launchCardPaymentIntent(checkoutId: String) {
        // The helper keeps the checkout id. The launch result comes back through the launcher
        // callback to the helper, then to onFinished or onFailed.
        paymentHelperUtils.setCheckoutId(checkoutId)
        val intent = paymentHelperUtils.buildPayIntent(checkoutId, true)
        activityResultLauncher.launch(intent)

        // Reports processing for the current paymentRequestId as soon as the intent is launched.
        baseHelper.sendPaymentStatus(
            PaymentStatus.processingStatus,
            PaymentMethod.CREDIT_CARD.code, paymentRequestId, "", true
        )
    }

    private fun showThreeDSecureSheet(callback: String) {
        MyTask.execute {
            // Carries the 3-D Secure URL, the subscription callback scheme and the subscription
            // flow type. The web-view sheet is kept so that dismissSheets can close it.
            val bundle = Bundle()
            bundle.putString(AppConstants.urlKey, callback)
            bundle.putString(
                "callback_scheme",
                context.getString(R.string.checkout_ui_callback_scheme_subscription)
            )
            bundle.putSerializable(
                "bottom_sheet_action",
                AddCardBottomSheet.FlowType.SUBSCRIPTION
            )
            mPayment3DSecureWebViewBottomSheet = ThreeDSecureSheet(context, bundle)
            mPayment3DSecureWebViewBottomSheet?.show()
        }
    }

    private fun launchSavedCardPayment(checkoutId: String, token: String, lastDigits: String) {
        paymentHelperUtils.setCheckoutId(checkoutId)
        // Uses the saved card token and last digits, so the user does not re-enter the card.
        val intent = paymentHelperUtils.buildCardIntent(checkoutId, token, lastDigits)
        activityResultLauncher.launch(intent)
        baseHelper.sendPaymentStatus(
            PaymentStatus.processingStatus,
            PaymentMethod.CREDIT_CARD.code, paymentRequestId, "", true
        )
    }

    private fun showAddCardSheet(
        formattedAmount: String,
        card: PaymentCardsBean?,
        checkoutId: String,
        paymentIcons: java.util.HashMap<String, String>,
        optionName: String?
    ) {
        // Passes the amount, checkout id, optional card, icons, accepted cards, validation
        // message, callback scheme and payment request id to the sheet.
        val bundle = Bundle()
        bundle.putString("extra_formatted_amount", formattedAmount)
        bundle.putString("extra_checkout_id", checkoutId)
        bundle.putString("toolbarTitle", optionName)
        bundle.putSerializable("extra_card", card)
        bundle.putSerializable("payment_icons", paymentIcons)
        bundle.putSerializable(
            "bottom_sheet_action",
            AddCardBottomSheet.FlowType.SUBSCRIPTION
        )
        bundle.putString("payment_request_id", paymentRequestId)
        bundle.putString(
            "card_validation_message", availablePaymentOptions.cardValidationMessage
        )
        bundle.putStringArrayList(
            AppConstants.supportedCardsKey,
            availablePaymentOptions.getAcceptedCards()
        )
        bundle.putString(
            "callback_scheme",
            baseHelper.context.getString(R.string.checkout_ui_callback_scheme_subscription)
        )
        bundle.putString("screen_type", "subscription")
        // With auto-renew on, saving the card is required, with the subscription wording and
        // tooltip.
        if (autoRenew) {
            bundle.putParcelable(
                "save_add_card",
                SaveAddCard(
                    isMandatory = true,
                    message = baseHelper.context.getString(R.string.lbl_save_card_subscription),
                    tooltipTitle = baseHelper.context.getString(R.string.lbl_save_card_subscription_tooltip_title),
                    tooltip = baseHelper.context.getString(R.string.lbl_save_card_subscription_tooltip),
                )
            )
        }

        val analyticsParams = HashMap<String, Any?>()
        analyticsParams["screen_type"] = "subscription"
        analyticsParams["grand_total"] = grandTotal
        analyticsParams["automatic_renewal"] = autoRenew
        bundle.putSerializable("analytics_params", analyticsParams)

        addCardBottomSheet = AddCardBottomSheet(
            baseHelper.context, bundle
        )
        addCardBottomSheet?.show()
        // Sheet events map onto the presenter: start reports PROCESSING, failure reports REJECTED,
        // a callback opens 3-D Secure, submit or success checks status, and dismissal asks the
        // host to retry.
        addCardBottomSheet?.setPaymentListener(object : AddCardBottomSheet.PaymentListener {
            override fun onDismissed() {
                onPaymentListener.onLoadingChanged(false)
                onPaymentListener.onRetryRequested()
            }

            override fun onPaymentCompleted(callback: String?) {
                showThreeDSecureSheet(callback ?: "")
            }

            override fun onSubmitRequested() {
                checkPaymentStatus()
            }

            override fun onPaymentStarted() {
                reportPaymentStatus(UpdateSubscriptionPaymentStatus.PROCESSING)
            }

            override fun onPaymentFailed(errorCode: String?, errorMessage: String) {
                reportPaymentStatus(
                    UpdateSubscriptionPaymentStatus.REJECTED,
                    errorCode,
                    errorMessage
                )
            }

            override fun onPaymentSuccess(type: TransactionType?, status: PaymentHashBean?) {
                // A SYNC transaction sets awaitingPayment, so a non-final status reply starts
                // polling.
                awaitingPayment = type == TransactionType.SYNC
                onPaymentCompleted()
            }
        })
    }

    private fun checkPaymentStatus() {
        // Always checks the current paymentRequestId. The reply arrives in the downgrade observer.
        viewModel.requestDowngrade(
            CheckStatusOfUserSubscriptionPaymentInput(
                id = paymentRequestId,
            )
        )
    }

    private fun dismissSheets() {
        // Safe calls make this a no-op for sheets never opened.
        addCardBottomSheet?.dismissSheet(false)
        mPayment3DSecureWebViewBottomSheet?.dismiss()
    }

    fun getSelectedSubscription(): Package? = selectedSubscription

    fun startPayment(
        paymentOptions: PaymentOptionsMainBean,
        subscription: Package
    ) {
        // An unfinished payment is polled instead of started again. A missing selected option
        // makes the method return without doing anything.
        if (::paymentRequestId.isInitialized && paymentRequestId.isNotEmpty()) {
            checkPaymentStatus()
            return
        }
        selectedPaymentOption = paymentOptions.selectedOption ?: return
        selectedSubscription = subscription

        val paymentMethod = getCardPaymentMethod()

        // Currently accepting memberships purchase only via card
        if (paymentMethod != null && paymentMethod == PaymentMethodParam.CREDIT_CARD) {
            val recurringToken = getRecurringCardToken()
            // RECURRING when a saved recurring token exists, otherwise CHECKOUT. For example, a
            // recurring card with a 99.00 discounted price sends RECURRING, the token and 99.0,
            // and sets grandTotal to 99.0.
            val flow = if (recurringToken != null) PaymentFlowParam.RECURRING else PaymentFlowParam.CHECKOUT
            val amount = getSubscriptionAmount(subscription)
            grandTotal = amount

            // presentIfNotNull leaves a null token or trial id absent from the request.
            viewModel.requestRenewal(
                InitiateSubscriptionPaymentInput(
                    paymentType = paymentMethod,
                    paymentFlow = Optional.presentIfNotNull(flow),
                    amount = amount,
                    recurringToken = Optional.presentIfNotNull(recurringToken),
                    subscriptionTierId = subscription.subscriptionTierId.toString(),
                    subscriptionPlanId = subscription.subscriptionPlanId.toString(),
                    subscriptionFreeTrialId = Optional.presentIfNotNull(subscription.freeTrialId?.toString())
                )
            )
        } else {
            DialogUtils.showLongToast(
                context.getString(R.string.msg_unsupported_payment_method)
            )
        }
    }

    fun onNewIntent(intent: Intent) {
        // A subscription callback marks the result as awaited, so a non-final reply starts
        // polling. It then checks the status and closes the sheets.
        if (isSubscriptionCallback(intent)) {
            awaitingPayment = true
            checkPaymentStatus()
            dismissSheets()
        }
    }

    fun setSubscriptionParams(subscriptionParams: Map<String, Any?>?) {
        // Merged into the analytics sent when the options dialog opens.
        this.subscriptionParams = subscriptionParams
    }

    /*Opens the payment options dialog and reports the newly chosen options to the listener*/
    fun openPaymentOptions() {
        // Needs availablePaymentOptions to have loaded already.
        val bundle = Bundle()
        bundle.putSerializable(AppConstants.dataKey, availablePaymentOptions)

        val analyticsParams = hashMapOf<String, Any?>().apply {
            put("screen_type", "subscription")
            put("automatic_renewal", autoRenew)
            subscriptionParams?.let { putAll(it) }
        }
        trackPaymentMethodsClicked(
            screenName = "subscription_payment",
            screenType = "subscription",
            paymentName = availablePaymentOptions.selectedOption?.analyticsName,
            paymentCode = availablePaymentOptions.selectedOption?.analyticsCode,
            params = analyticsParams
        )
        bundle.putSerializable("screen_type", "subscription")
        bundle.putSerializable("analytics_params", analyticsParams)
        val paymentOptionsDialog =
            PaymentOptionsDialog(baseHelper.context, bundle)
        // Only the returned options are used. They replace the current ones and are forwarded to
        // the host.
        paymentOptionsDialog.setListener { paymentOptions, isFixedAmount, isOpenWalletAgain, _ ->
            availablePaymentOptions = paymentOptions
            paymentOptionsDialog.dismiss()
            onPaymentListener.onPaymentOptionsLoaded(availablePaymentOptions)
        }
        paymentOptionsDialog.show()
    }

    fun onPaymentCompleted() {
        // Checks status first, then closes the sheets. The final outcome arrives in the downgrade
        // observer.
        checkPaymentStatus()
        dismissSheets()
    }

    fun reportPaymentStatus(
        status: UpdateSubscriptionPaymentStatus,
        errorCode: String? = null,
        errorMessage: String? = null
    ) {
        // Updates the current paymentRequestId. A null code or message stays absent, and the reply
        // goes through handlePaymentStatus.
        viewModel.requestUpgrade(
            UpdateUserSubscriptionPaymentInput(
                id = paymentRequestId,
                status = status,
                errorCode = Optional.presentIfNotNull(errorCode),
                errorDesc = Optional.presentIfNotNull(errorMessage)
            )
        )
    }

    fun stopPolling() {
        // Stops further ticks and hides the progress dialog.
        timer?.cancel()
        DialogUtils.hideProgressDialog(context)
    }

}
