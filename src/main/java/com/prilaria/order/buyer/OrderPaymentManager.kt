/*
 * Runs the buyer's payment for one order. It loads the payment options and then the receipt, shows
 * the invoice sheet, and sends the chosen option to one of several routes: a card entry sheet, an
 * external checkout activity, an STC sheet or a web checkout. Each route ends by posting a status
 * to the backend through postPaymentStatus or updatePaymentStatus. The reply leads to
 * handlePaymentHash when paid, to reportError on failure, or to polling while the payment is still
 * pending. The host must assign orderPaymentDetail before any entry point runs, because nearly
 * every request reads its orderId. Outcomes reach the caller mainly through PaymentListener, and
 * the analytics values set by the setters go into every tracking call.
 */
package com.prilaria.order.buyer

import app.analytics.Analytics
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Pair
import android.webkit.URLUtil
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.chat.InvoiceSheet
import app.chat.StcPaymentSheet
import com.prilaria.R
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.OrderPaymentDetail
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentHashBean
import com.prilaria.bean.PaymentListBean
import com.prilaria.bean.PaymentOptionsMainBean
import com.prilaria.bean.PaymentStatusMainBean
import com.prilaria.bean.payment.PaymentReceiptMainBean
import com.prilaria.payment.AddCardBottomSheet
import com.prilaria.payment.PaymentOptionsDialog
import com.prilaria.payment.ThreeDSecureSheet
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.analytics.errorlogging.ErrorReporter
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import com.oppwa.mobile.connect.provider.TransactionType
import app.common.AbortHandler
import app.common.AppConstants
import app.common.Utils
import app.dialog.ConfirmListener
import app.dialog.ClientConfig
import app.dialog.DialogListener
import app.dialog.DialogUtils
import app.extensions.notNull
import task.MyTask
import network.ApiClient
import app.payment.trackPaymentFailed
import app.payment.trackPaymentMethodsClicked
import app.payment.trackPaymentSuccess
import app.payment.trackProceedPaymentClicked
import app.payment.PaymentMethod
import app.payment.PaymentOption
import app.payment.PaymentWebSheet
import app.obremex.ObreMexPaymentHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Timer
import java.util.TimerTask

/**
 * The constructor registers checkoutLauncher with registerForActivityResult. AndroidX only allows
 * that before the activity is started, so the manager has to be built during the activity's setup.
 * One manager serves one activity, and every callback checks that activity's isFinishing before
 * touching the UI.
 */
class OrderPaymentManager(
    private val context: AppCompatActivity,
    private val onPaymentListener: PaymentListener,
) {

    /**
     * This is the order being paid, and nothing guards its lateinit, so reading orderId before the
     * caller assigns it throws. postPaymentStatus and the STC callback overwrite its
     * paymentStatus, and the polling task reads that status on every tick to decide whether to go
     * on.
     */
    lateinit var orderPaymentDetail: OrderPaymentDetail
    /**
     * showInvoice builds a new sheet on every call and dismisses the previous one first if it is
     * still showing. The callbacks in showPaymentOptions call showPaymentOption on whichever
     * instance is current when they run.
     */
    lateinit var mInvoiceBottomSheet: InvoiceSheet
    /**
     * Only showAddCardSheet assigns this. Every other use checks isInitialized first, because the
     * card route may never have run.
     */
    private lateinit var addCardBottomSheet: AddCardBottomSheet
    /**
     * It is assigned inside the MyTask block of scheduleCallback, so it stays uninitialized until
     * the first callback URL arrives. The dismissals and hasActivePaymentSheet guard it with
     * isInitialized.
     */
    private lateinit var mPayment3DSecureWebViewBottomSheet: ThreeDSecureSheet
    /**
     * Provides the broadcast, sendPaymentStatus and a prefs store. The prefs store holds the draft
     * order info under "advance_payment_order_info".
     */
    val networkUtils: Utils = Utils(context)
    /**
     * getAbortPendingOperations creates this lazily. handleCheckoutId sets the order's abort flag
     * to true, and onActivityResultPaymentOpened and handleNewIntent set it back to false.
     */
    private var mAbortPendingOperations: AbortHandler? = null
    /**
     * This is non-null only while a poll is scheduled. startPaymentPolling treats null as "no poll
     * active", so repeated calls never stack a second timer.
     */
    private var statusTimer: Timer? = null
    lateinit var changePaymentMethodDialog: Dialog
    /**
     * getPaymentHelperUtils builds this once, together with its listener. Later calls reuse it and
     * do not read the order id again.
     */
    private var paymentHelperUtils: ObreMexPaymentHelper? = null
    /**
     * The polling task and retryPendingPayment replay this pair as postPaymentStatus(checkoutId,
     * checkoutIdAlt). For example, after STC returns processing they hold the STC_PAY code and
     * processingStatus. After postPaymentStatus(credit card code, paid) comes back pending, they
     * hold that code and the paid status.
     */
    private var checkoutId: String? = null
    private var checkoutIdAlt: String? = null
    private var grandTotal: Double? = null

    /**
     * These defaults go into analytics until the public setters near the end of the class override
     * them.
     */
    private var screenName: String = "checkout"
    private var screenType: String = "checkout"
    private var orderType: String = "m4b"
    /**
     * Passed to the card sheet and the 3-D Secure sheet. isCallbackIntent compares it with the
     * scheme of intents that reach handleNewIntent.
     */
    var callbackScheme: String = ""
    private var via: String? = null
    private var verticalId: Int? = null

    /**
     * Only handleSelectedOption writes this, when the user pays from the invoice. Success and
     * failure tracking read its analytics name and code, so events sent before a payment starts
     * carry null method fields.
     */
    var selectedPaymentMethod: PaymentOption? = null
        private set

    /**
     * This and paymentOptions are assigned together when the receipt request succeeds. showInvoice
     * returns early unless both are initialized.
     */
    lateinit var paymentReceipt: PaymentReceiptMainBean
    lateinit var paymentOptions: PaymentOptionsMainBean

    // Reports payment progress and results to the caller
    interface PaymentListener {
        /**
         * handlePaymentHash calls this after tracking success. That happens whenever a backend
         * reply, the STC sheet or an ASYNC card result yields a paid hash.
         */
        fun onPaymentSuccess(paymentHash: PaymentHashBean)

        /**
         * Only the STC route calls this, when the status comes back as processing and just before
         * polling starts.
         */
        fun onPaymentHashReady(paymentHash: PaymentHashBean)

        /**
         * postPaymentStatus calls this when the returned status is neither paid nor rejected,
         * right after loading is switched back on.
         */
        fun onAsyncPaymentHash(paymentHashBean: PaymentHashBean)

        /**
         * Only reportError reaches this, after it has tracked the failure. apiName names the
         * endpoint that failed, or is null for failures that are not tied to a request.
         */
        fun onPaymentError(message: String, code: Int, apiName: String?)

        /**
         * Each request switches this on or off, and failure paths switch it off before reporting.
         * The same value can arrive several times in a row, for example from postPaymentStatus and
         * then handleServerError.
         */
        fun onLoadingChanged(isLoading: Boolean)

        /**
         * cancelPendingOperations passes this as the callback that runs once the AbortHandler has
         * dealt with the pending orders.
         */
        fun onDismiss()

        /**
         * Called after loading is cleared, when the add-card sheet is dismissed or the STC sheet
         * is cancelled or fails.
         */
        fun onRetry()
    }

    // Launches the ObreMex checkout and handles its result
    private val checkoutLauncher: ActivityResultLauncher<Intent> =
        context.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResultPaymentOpened(result)
        }

    /**
     * A parcelable record of the order id and placement flow. saveDraftOrderInfo stores it and
     * cancelStatusTimer removes it. The flow is written as a presence int followed by the enum
     * name, so a null flow round-trips as null.
     */
    data class DraftOrderInfo(
        private val draftOrderId: String? = null,
        val draftOrderFlow: OrderPlacementFlow? = null,
    ) : Parcelable {

        /**
         * Reads the fields in the order writeToParcel writes them: the id string, then the
         * presence int, then the enum name only when that int is non-zero. Kotlin evaluates
         * constructor arguments left to right, which keeps this order. valueOf throws if the
         * stored name matches no constant.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else OrderPlacementFlow.valueOf(parcel.readString()!!) },
        )

        /**
         * For example, a REORDER flow writes the id, then 1, then "REORDER". A null flow writes
         * the id and 0 and nothing more, which the reading constructor turns back into null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(draftOrderId)
            draftOrderFlow?.let {
                dest.writeInt(1)
                dest.writeString(it.name)
            } ?: dest.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<DraftOrderInfo> {
                    override fun createFromParcel(parcel: Parcel): DraftOrderInfo = DraftOrderInfo(parcel)

                    override fun newArray(size: Int): Array<DraftOrderInfo?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Parceling stores name and restores with valueOf, so value is not involved. Renaming a
     * constant breaks drafts that were already saved.
     */
    enum class OrderPlacementFlow(private val value: String) {
        M4B_ORDER(value = "M4B_ORDER"),
        REORDER(value = "REORDER")
    }

    /**
     * Receives caught-error logs for unknown methods, invalid checkout ids and unresolved
     * providers. These logs are separate from reportError, which tells the listener and analytics.
     */
    private val errorReporter: ErrorReporter = SentryErrorReporter()

    /**
     * The single success sink. It tracks the success event with the selected method's analytics
     * fields, the current grand total and the params map, then passes the hash to the listener. It
     * leaves the loading state alone; most callers clear loading before they get here.
     */
    private fun handlePaymentHash(paymentHash: PaymentHashBean) {
        val paymentStatus = selectedPaymentMethod
        trackPaymentSuccess(
            screenName,
            screenType,
            paymentStatus?.analyticsName,
            paymentStatus?.analyticsCode,
            grandTotal,
            getAnalyticsParams()
        )
        onPaymentListener.onPaymentSuccess(paymentHash)
    }

    /**
     * Opens the card entry sheet with the formatted amount, checkout id, optional saved card and
     * icons, then wires up its outcomes. Dismissal clears loading and asks the caller to retry. A
     * callback URL opens the 3-D Secure sheet. A SYNC success is confirmed with the backend, and
     * an ASYNC success with a hash goes straight to handlePaymentHash.
     */
    private fun showAddCardSheet(
        formattedAmount: String?,
        card: PaymentCardsBean?,
        checkoutId: String?,
        paymentIcons: HashMap<String, String>?,
        toolbarTitle: String?,
    ) {
        // AddCardBottomSheet reads these keys. order_id comes from orderPaymentDetail, so that
        // must already be set, and analytics_params is a fresh map taken from the current fields.
        val args = Bundle().apply {
            putString("extra_formatted_amount", formattedAmount)
            putString("extra_checkout_id", checkoutId)
            putSerializable("extra_card", card)
            putString("toolbarTitle", toolbarTitle)
            putSerializable("order_id", orderPaymentDetail.orderId)
            putSerializable("payment_icons", paymentIcons)
            putString("callback_scheme", callbackScheme)
            putString("toolbarTitle", toolbarTitle)
            putString("screen_type", screenType)
            putSerializable("analytics_params", getAnalyticsParams())
        }
        // A new sheet replaces any earlier one in the field, so later dismissals and
        // hasActivePaymentSheet only see the latest.
        addCardBottomSheet = AddCardBottomSheet(context, args)
        addCardBottomSheet.show()
        addCardBottomSheet.setPaymentListener(
            object : AddCardBottomSheet.PaymentListener {
                override fun onDismissed() {
                    onPaymentListener.apply {
                        onLoadingChanged(false)
                        onRetry()
                    }
                }

                override fun onPaymentCompleted(callback: String) {
                    // The sheet has reached a step that needs a web callback, so scheduleCallback
                    // opens the 3-D Secure sheet on that URL.
                    scheduleCallback(callback)
                }

                override fun onPaymentSuccess(type: TransactionType, paymentHash: PaymentHashBean?) {
                    // SYNC asks the backend to confirm the paid status for the credit card code
                    // and closes both the card sheet and any 3-D Secure sheet. The final result
                    // arrives later through postPaymentStatus's reply. An ASYNC result without a
                    // hash, or any other type, does nothing here.
                    if (type == TransactionType.SYNC) {
                        postPaymentStatus(
                            PaymentMethod.CREDIT_CARD.code,
                            AppConstants.PaymentStatus.PAYMENT_STATUS_PAID,
                        )
                        if (this@OrderPaymentManager::addCardBottomSheet.isInitialized) {
                            addCardBottomSheet.dismissSheet(false)
                        }
                        if (this@OrderPaymentManager::mPayment3DSecureWebViewBottomSheet.isInitialized) {
                            mPayment3DSecureWebViewBottomSheet.dismiss()
                        }
                    } else if (type == TransactionType.ASYNC && paymentHash != null) {
                        handlePaymentHash(paymentHash)
                    }
                }
            },
        )
    }

    /**
     * Asks the backend to switch the order to paymentMethodId. confirmListener runs only when the
     * body code is below 300. A higher code shows a warning toast, and an HTTP error goes to
     * reportError. Without a network connection it returns before the progress dialog appears.
     */
    private fun changePaymentMethod(
        paymentMethodId: Int,
        previousPaymentMethod: PaymentOption,
        confirmListener: ConfirmListener,
    ) {
        if (!Utils.isNetworkAvailable(context)) return
        DialogUtils.showProgressDialog(context)
        ApiClient.getApiService().changePayment(orderPaymentDetail.orderId, paymentMethodId.toString())
            .enqueue(
                object : Callback<DefaultBean> {
                    override fun onResponse(
                        call: Call<DefaultBean>,
                        response: Response<DefaultBean>,
                    ) {
                        // The response can arrive after the activity has begun finishing.
                        // Returning early avoids hiding dialogs or showing toasts on a dying
                        // window.
                        if (context.isFinishing) return
                        DialogUtils.hideProgressDialog(context)
                        if (response.isSuccessful) {
                            // The check here is strictly below 300, while the other replies in
                            // this class also accept exactly 300. A code of 300 therefore gives a
                            // warning toast here but counts as success elsewhere.
                            if (response.body()!!.code!! < 300) {
                                confirmListener.onConfirm()
                            } else {
                                val message = response.body()?.message ?: ""
                                DialogUtils.showWarningToast(
                                    context,
                                    Utils.getDefaultError(context, message),
                                )
                            }
                        } else {
                            val message = Utils.getDefaultError(context, response.body()?.message ?: "")
                            reportError(message, response.code(), "change_payment")
                        }
                    }

                    override fun onFailure(
                        call: Call<DefaultBean>,
                        t: Throwable,
                    ) {
                        if (context.isFinishing) return
                        DialogUtils.hideProgressDialog(context)
                        // hideLoading is false because this route only used the progress dialog,
                        // which was just hidden, and never switched the listener's loading on.
                        handleServerError(hideLoading = false, apiName = "change_payment")
                    }
                },
            )
    }

    /**
     * Tracks the click on payment methods, opens the options dialog and handles its one result.
     * The chosen option is remembered in preferences. A changed method is sent to the backend
     * before the invoice sheet refreshes, and an option that was only updated refreshes the sheet
     * directly.
     */
    private fun showPaymentOptions(paymentOptions: PaymentOptionsMainBean) {
        trackPaymentMethodsClicked(
            "invoice_payment",
            screenType,
            paymentOptions.selectedOption?.analyticsName,
            paymentOptions.selectedOption?.analyticsCode,
            getAnalyticsParams()
        )
        val args = Bundle().apply {
            putSerializable(AppConstants.dataKey, paymentOptions)
            putSerializable("screen_type", screenType)
            putSerializable("analytics_params", getAnalyticsParams())
        }
        val paymentDialog = PaymentOptionsDialog(context, args)
        paymentDialog.show()
        paymentDialog.setListener { newPaymentOptions, isOptionUpdated, isMethodChanged, previousPaymentMethod ->
            paymentDialog.dismiss()
            // The option's uniqueId is saved as "preferred_payment_method" before the backend has
            // accepted any change, so a rejected change still updates the preference.
            newPaymentOptions.selectedOption?.let {
                PrilariaApp.getInstance().getPreferences()
                    .putString("preferred_payment_method", it.uniqueId)
            }
            if (isMethodChanged) {
                newPaymentOptions.selectedOption?.let {
                    // The trailing lambda is the ConfirmListener, so the invoice sheet shows the
                    // new options only after the backend accepts the switch.
                    changePaymentMethod(
                        it.buyerPaymentOptionId,
                        previousPaymentMethod,
                    ) {
                        mInvoiceBottomSheet.showPaymentOption(newPaymentOptions)
                    }
                } ?: run {
                    // A method change with no selected option cannot be sent, so it is logged and
                    // reported as a generic server error without touching loading.
                    val message = "OrderPayment - Change Payment Method - pay method unknown"
                    errorReporter.logCaughtError(message)
                    handleServerError(hideLoading = false)
                }
            } else if (isOptionUpdated) {
                mInvoiceBottomSheet.showPaymentOption(newPaymentOptions)
            }
        }
    }

    /**
     * Creates one AbortHandler per manager on first use and returns the same instance afterwards,
     * so the set and clear calls act on the same handler.
     */
    private fun getAbortPendingOperations(): AbortHandler =
        mAbortPendingOperations ?: AbortHandler(context).also { mAbortPendingOperations = it }

    /**
     * This overload shares its name with the one above but loads the buyer's payment options for
     * the order. On success it records the order in analytics and chains into fetchPaymentReceipt,
     * whose reply opens the invoice. The optional LiveData puts the confirm dialog into its
     * loading look. The end of loading is shown by dismissing that dialog, not by resetting the
     * LiveData.
     */
    private fun changePaymentMethod(dialogLoading: MutableLiveData<Boolean>? = null) {
        if (!Utils.isNetworkAvailable(context)) return
        dialogLoading?.value = true
        onPaymentListener.onLoadingChanged(true)
        val map = HashMap<String, String>().also {
            // The buyer id is read from AppPrefs at call time and sent as iBuyerId.
            it["iBuyerId"] = AppPrefs.getUserId()
        }
        ApiClient.getApiService().getBuyerPaymentOptions(orderPaymentDetail.orderId, map)
            .enqueue(
                object : Callback<PaymentOptionsMainBean> {
                    override fun onResponse(
                        call: Call<PaymentOptionsMainBean>,
                        response: Response<PaymentOptionsMainBean>,
                    ) {
                        if (context.isFinishing) return
                        if (response.isSuccessful) {
                            // A reply with no code counts as 0 here and passes the check. Any code
                            // up to and including 300 moves on to the receipt step.
                            if ((response.body()?.code ?: 0) <= 300) {
                                // The order details go to analytics before the receipt is
                                // requested, so events raised from the invoice already carry them.
                                submitOrderInfo()
                                fetchPaymentReceipt(response.body()!!)
                            } else {
                                dismissChangePaymentDialog()
                                onPaymentListener.onLoadingChanged(false)
                                val msg = response.body()?.message
                                    ?: Utils.getDefaultError(context, response.message())
                                reportError(msg, response.body()?.code ?: 0, "buyer_payment_options")
                            }
                        } else {
                            dismissChangePaymentDialog()
                            onPaymentListener.onLoadingChanged(false)
                            val message = Utils.getDefaultError(context, response.message())
                            reportError(message, response.code(), "buyer_payment_options")
                        }
                    }

                    override fun onFailure(
                        call: Call<PaymentOptionsMainBean>,
                        t: Throwable,
                    ) {
                        // handleServerError does its own isFinishing check and switches loading
                        // off, because hideLoading defaults to true.
                        dismissChangePaymentDialog()
                        handleServerError(apiName = "buyer_payment_options")
                    }
                },
            )
    }

    /**
     * Reports the generic server-issue string with the given code (1001 by default) and api name.
     * A hideLoading of null or false leaves the loading state alone. Once the activity is
     * finishing it does nothing at all.
     */
    private fun handleServerError(hideLoading: Boolean? = true, code: Int = 1001, apiName: String? = null) {
        if (context.isFinishing) return
        hideLoading?.let {
            if (it) {
                onPaymentListener.onLoadingChanged(false)
            }
        }
        val message = context.getString(R.string.msg_error_server_issue)
        reportError(message, code, apiName)
    }

    /**
     * Builds a fresh map on every call. For example, orderType "m4b", no via, screenType
     * "checkout" and grandTotal 120.5 give orderTypeKey→"m4b", screen_type→"checkout",
     * grand_total→120.5. grand_total is always present, even when null, while via and screen_type
     * are left out when empty.
     */
    private fun getAnalyticsParams(): HashMap<String, Any?> {
        val params = hashMapOf<String, Any?>(AppConstants.orderTypeKey to orderType)
        if (!via.isNullOrEmpty()) params["via"] = via
        if (screenType.isNotEmpty()) params["screen_type"] = screenType
        params["grand_total"] = grandTotal
        return params
    }

    /**
     * The second loading step. On success it stores the receipt together with the options from the
     * first step and then shows the invoice. Any response dismisses the confirm dialog. Going
     * offline clears loading and the dialog without sending a request.
     */
    private fun fetchPaymentReceipt(
        bean: PaymentOptionsMainBean,
        dialogLoading: MutableLiveData<Boolean>? = null,
    ) {
        if (!Utils.isNetworkAvailable(context)) {
            dialogLoading?.value = false
            onPaymentListener.onLoadingChanged(false)
            dismissChangePaymentDialog()
            return
        }
        ApiClient.getApiService().getPaymentReceipt(orderPaymentDetail.orderId)
            .enqueue(
                object : Callback<PaymentReceiptMainBean> {
                    override fun onResponse(
                        call: Call<PaymentReceiptMainBean>,
                        response: Response<PaymentReceiptMainBean>,
                    ) {
                        if (context.isFinishing) return
                        dismissChangePaymentDialog()
                        if (response.isSuccessful) {
                            if (response.body()!!.code!! <= 300) {
                                // Both fields must be assigned before showInvoice runs, because it
                                // returns early unless both are initialized.
                                paymentReceipt = response.body()!!
                                paymentOptions = bean
                                showInvoice()
                            } else {
                                onPaymentListener.onLoadingChanged(false)
                                val msg = response.body()!!.message!!
                                reportError(msg, response.body()!!.code!!, "payment_receipt")
                            }
                        } else {
                            onPaymentListener.onLoadingChanged(false)
                            val message = Utils.getDefaultError(context, response.message())
                            reportError(message, response.code(), "payment_receipt")
                        }
                    }

                    override fun onFailure(
                        call: Call<PaymentReceiptMainBean>,
                        t: Throwable,
                    ) {
                        handleServerError(apiName = "payment_receipt")
                        dismissChangePaymentDialog()
                    }
                },
            )
    }

    /**
     * On the timer's own thread, after a 3000 ms delay and then every 3000 ms, it replays
     * postPaymentStatus with the saved pair while orderPaymentDetail.paymentStatus is initiated or
     * processing. Each reply overwrites that status, so the first tick that sees any other status
     * ends the loop. A call while a timer already exists does nothing.
     */
    private fun startPaymentPolling() {
        if (statusTimer == null) {
            // The progress dialog stays up across ticks. It is hidden when the loop sees a final
            // status or when cancelStatusTimer runs.
            DialogUtils.showProgressDialog(context)
            statusTimer = Timer()
            statusTimer?.schedule(
                object : TimerTask() {
                    override fun run() {
                        if (context.isFinishing) return
                        if (orderPaymentDetail.paymentStatus == AppConstants.PaymentStatus.initiatedStatus ||
                            orderPaymentDetail.paymentStatus == AppConstants.PaymentStatus.processingStatus
                        ) {
                            postPaymentStatus(checkoutId ?: "", checkoutIdAlt ?: "")
                        } else {
                            DialogUtils.hideProgressDialog(context)
                            // Cancelling from inside run stops further ticks. Clearing the field
                            // lets a later pending payment start a new poll.
                            statusTimer?.cancel()
                            statusTimer = null
                        }
                    }
                },
                3000L,
                3000L,
            )
        }
    }

    /**
     * Reports a status change with the payment type, an error description and an optional error
     * code. When no description is given, "aborted after internet resumed" is sent. On success the
     * status decides what follows: processing broadcasts the checkout's before-submit action, and
     * aborted clears loading and reports any error the backend returns. Any other status has no
     * visible effect.
     */
    private fun updatePaymentStatus(
        status: String,
        paymentTypeCode: String,
        errorCode: String? = null,
        description: String? = null,
    ) {
        val errorDescValue = description ?: "aborted after internet resumed"
        val map = HashMap<String, String?>().apply {
            put("payment_type_code", paymentTypeCode)
            put("status", status)
            put("error_desc", errorDescValue)
            // error_code is only added when an error code is passed, so the plain abort calls send
            // just type, status and description.
            errorCode?.notNull { put("error_code", errorCode) }
        }
        ApiClient.getApiService().updatePaymentProcess(orderPaymentDetail.orderId, map)
            .enqueue(
                object : Callback<PaymentStatusMainBean> {
                    override fun onResponse(
                        call: Call<PaymentStatusMainBean>,
                        response: Response<PaymentStatusMainBean>,
                    ) {
                        if (context.isFinishing) return
                        if (response.isSuccessful) {
                            if (response.body()!!.code!! <= 300) {
                                if (status.contentEquals(
                                        AppConstants.PaymentStatus.paymentProcessingStatus,
                                        true,
                                    )
                                ) {
                                    networkUtils.broadcast(
                                        "com.oppwa.mobile.connect.checkout.dialog.action.ACTION_ON_BEFORE_SUBMIT",
                                    )
                                } else if (status.contentEquals(
                                        AppConstants.PaymentStatus.PAYMENT_STATUS_ABORTED,
                                        true,
                                    )
                                ) {
                                    onPaymentListener.onLoadingChanged(false)
                                    // Only a non-empty backend error is reported. An abort with no
                                    // error text ends quietly once loading has been cleared.
                                    val error = response.body()?.paymentHash?.data?.error ?: ""
                                    if (error.isNotEmpty()) {
                                        reportError(
                                            error,
                                            response.body()!!.code!!,
                                            "update_payment_process",
                                        )
                                    }
                                }
                            } else {
                                onPaymentListener.onLoadingChanged(false)
                                reportError(response.body()!!.message, response.body()!!.code!!, "update_payment_process")
                            }
                        } else {
                            onPaymentListener.onLoadingChanged(false)
                            val message = Utils.getDefaultError(context, response.message())
                            reportError(message, response.code(), "update_payment_process")
                        }
                    }

                    override fun onFailure(
                        call: Call<PaymentStatusMainBean>,
                        t: Throwable,
                    ) {
                        handleServerError(apiName = "update_payment_process")
                    }
                },
            )
    }

    /**
     * Builds the helper once and binds the order id that is current at that moment. Its listener
     * asks the backend to confirm the paid status when the checkout finishes. On failure it marks
     * the credit card payment as aborted and does not use the failure message or result code.
     */
    private fun getPaymentHelperUtils(): ObreMexPaymentHelper {
        if (paymentHelperUtils != null) {
            return paymentHelperUtils!!
        }
        val helper = ObreMexPaymentHelper(context, "ChatActivity-ObreMex")
        paymentHelperUtils = helper
        helper.setOrderId(orderPaymentDetail.orderId)
        helper.setListener(
            object : ObreMexPaymentHelper.ObreMexListener {
                override fun onFinished() {
                    postPaymentStatus(PaymentMethod.CREDIT_CARD.code, AppConstants.PaymentStatus.PAYMENT_STATUS_PAID)
                }

                override fun onFailed(message: String, resultCode: Int) {
                    updatePaymentStatus(
                        AppConstants.PaymentStatus.PAYMENT_STATUS_ABORTED,
                        PaymentMethod.CREDIT_CARD.code,
                    )
                }
            },
        )
        return helper
    }

    /**
     * Starts a payment by posting the initiate status with the given type code, using the
     * recurring flow with a saved card's token or the plain checkout flow. The reply chooses the
     * next step: paid finishes at once, and an invalid checkout id is reported. The isHyperPay
     * route either confirms a processing payment or opens the card sheet. ObreMex without a saved
     * card opens the external checkout. Otherwise only the TABBY and TAMARA codes with a valid URL
     * open the web checkout.
     */
    private fun processCardPayment(
        token: String,
        card: PaymentCardsBean?,
        iconsMap: HashMap<String, String>?,
        recurringCardToken: String? = null,
        paymentName: String? = null,
    ) {
        if (!Utils.isNetworkAvailable(context)) {
            onPaymentListener.onLoadingChanged(false)
            return
        }
        // For example, a recurring saved card sends payment_type_code set to the credit card code,
        // status set to initiateStatus, payment_flow "recurring" and recurring_token set to the
        // card's token. Without a token, payment_flow is "checkout" and no recurring_token is
        // sent.
        val body = HashMap<String, String>().apply {
            put("payment_type_code", token)
            put("status", AppConstants.PaymentStatus.initiateStatus)

            if (recurringCardToken != null) {
                put("payment_flow", "recurring")
                put("recurring_token", recurringCardToken)
            } else {
                put("payment_flow", "checkout")
            }
        }
        ApiClient.getApiService().getPaymentStatus(orderPaymentDetail.orderId, body)
            .enqueue(
                object : Callback<PaymentStatusMainBean> {
                    @SuppressLint("StringFormatMatches")
                    override fun onResponse(
                        call: Call<PaymentStatusMainBean>,
                        response: Response<PaymentStatusMainBean>,
                    ) {
                        if (context.isFinishing) return
                        if (response.isSuccessful) {
                            val bean = response.body()!!
                            if (bean.code!! <= 300) {
                                val hash = bean.paymentHash
                                // The comparison ignores case. A paid hash goes straight to the
                                // success sink without any further backend call.
                                if (AppConstants.PaymentStatus.PAYMENT_STATUS_PAID.contentEquals(
                                        hash.paymentStatus,
                                        true,
                                    )
                                ) {
                                    onPaymentListener.onLoadingChanged(false)
                                    handlePaymentHash(hash)
                                } else {
                                    // An invalid checkout id ends the flow here, before hash.data
                                    // is dereferenced below. The backend's error text is used when
                                    // present, and the unsupported-method string otherwise.
                                    if (hash.isCheckoutIdInvalid) {
                                        val errorMessage =
                                            hash.data?.error ?: context.getString(R.string.msg_unsupported_payment_method)
                                        onPaymentListener.onLoadingChanged(false)
                                        reportError(
                                            errorMessage,
                                            bean.code!!,
                                            "payment_status",
                                        )
                                        errorReporter.logCaughtError(
                                            "OrderPayment: checkout_id is invalid",
                                            null,
                                            listOf(Pair("reason", errorMessage)),
                                        )
                                        return
                                    }
                                    // From here on the hash must carry data. The card sheet and
                                    // the external checkout both need this checkout id.
                                    val checkoutId = hash.data!!.checkoutId
                                    // Either flag selects the card route: the backend marking the
                                    // hash as isHyperPay, or a saved card marked isHyperPay.
                                    if (hash.isHyperPay || (card != null && card.isHyperPay)) {
                                        hash.data?.let { data ->
                                            if (AppConstants.PaymentStatus.processingStatus.contentEquals(
                                                    hash.paymentStatus,
                                                    true,
                                                )
                                            ) {
                                                // A processing status means the payment is already
                                                // under way, so the backend is asked to confirm paid
                                                // instead of opening the card sheet again.
                                                postPaymentStatus(
                                                    PaymentMethod.CREDIT_CARD.code,
                                                    AppConstants.PaymentStatus.PAYMENT_STATUS_PAID,
                                                )
                                            } else {
                                                // Amount and currency are combined through the
                                                // lbl_two_string resource into the label the card
                                                // sheet shows.
                                                val formattedAmount = String.format(
                                                    context.getString(R.string.lbl_two_string),
                                                    data.paymentAmount,
                                                    data.currency,
                                                )
                                                // A missing icon map becomes an empty one.
                                                // paymentName becomes the sheet's toolbar title, and
                                                // it is null for saved cards.
                                                showAddCardSheet(
                                                    formattedAmount,
                                                    card,
                                                    checkoutId!!,
                                                    iconsMap ?: hashMapOf(),
                                                    paymentName,
                                                )
                                            }
                                        }
                                    } else {
                                        // ObreMex without a saved card goes through the external
                                        // checkout activity.
                                        if (card == null && hash.isObreMexPay) {
                                            handleCheckoutId(checkoutId!!)
                                        } else {
                                            // Only Tabby and Tamara may reach the web checkout;
                                            // any other provider here is logged, reported as an
                                            // unsupported method, and the flow stops.
                                            if (!PaymentMethod.TABBY.code.contentEquals(
                                                    token,
                                                    true,
                                                ) &&
                                                !PaymentMethod.TAMARA.code.contentEquals(
                                                    token,
                                                    true,
                                                )
                                            ) {
                                                val list = listOf(
                                                    Pair("provider", hash.provider),
                                                    Pair("card_selected", if (card == null) "false" else "true"),
                                                    Pair("status", hash.paymentStatus),
                                                )

                                                errorReporter.logCaughtError(
                                                    "OrderPayment: order payment error: Not able to select provider  details,",
                                                    list,
                                                )
                                                onPaymentListener.onLoadingChanged(false)
                                                reportError(
                                                    context.getString(R.string.msg_unsupported_payment_method),
                                                    bean.code!!,
                                                    "payment_status",
                                                )
                                                return
                                            }

                                            // A checkout URL that does not parse as a URL is
                                            // reported as an unsupported method and is never
                                            // opened.
                                            if (!URLUtil.isValidUrl(hash.data!!.checkoutURL)) {
                                                onPaymentListener.onLoadingChanged(false)
                                                reportError(
                                                    context.getString(
                                                        R.string.msg_unsupported_payment_method,
                                                    ),
                                                    bean.code!!,
                                                    "payment_status",
                                                )
                                                return
                                            }

                                            networkUtils.sendPaymentStatus(
                                                AppConstants.PaymentStatus.paymentProcessingStatus,
                                                token,
                                                orderPaymentDetail.orderId,
                                                "",
                                                false,
                                            )
                                            // The success and failure URLs from the same hash let
                                            // the web sheet recognise the end of the checkout.
                                            // openCheckoutWebView handles its result.
                                            openCheckoutWebView(
                                                token,
                                                hash.data!!.checkoutURL,
                                                hash.data!!.successURL,
                                                hash.data!!.failureURL,
                                            )
                                        }
                                    }
                                }
                            } else {
                                onPaymentListener.onLoadingChanged(false)
                                reportError(bean.message, bean.code!!, "payment_status")
                            }
                        } else {
                            onPaymentListener.onLoadingChanged(false)
                            val message = Utils.getDefaultError(context, response.message())
                            reportError(message, response.code(), "payment_status")
                        }
                    }

                    override fun onFailure(
                        call: Call<PaymentStatusMainBean>,
                        t: Throwable,
                    ) {
                        handleServerError(apiName = "payment_status")
                    }
                },
            )
    }

    /**
     * Posts a type and status pair and reads the returned hash. The new status is stored on
     * orderPaymentDetail. Paid goes to handlePaymentHash, and rejected is reported with the
     * backend's error. Any other status switches loading back on and hands the hash to
     * onAsyncPaymentHash. The polling task reuses this method, so these replies also decide when
     * polling stops. Offline it does nothing.
     */
    private fun postPaymentStatus(type: String, status: String) {
        if (!Utils.isNetworkAvailable(context)) return
        val body = HashMap<String, String>().apply {
            put("payment_type_code", type)
            put("status", status)
        }
        ApiClient.getApiService().getPaymentStatus(orderPaymentDetail.orderId, body)
            .enqueue(
                object : Callback<PaymentStatusMainBean> {
                    override fun onResponse(
                        call: Call<PaymentStatusMainBean>,
                        response: Response<PaymentStatusMainBean>,
                    ) {
                        if (context.isFinishing) return
                        onPaymentListener.onLoadingChanged(false)
                        if (response.isSuccessful) {
                            if (response.body()!!.code!! <= 300) {
                                val paymentHash = response.body()!!.paymentHash
                                orderPaymentDetail.paymentStatus = paymentHash.paymentStatus
                                if (AppConstants.PaymentStatus.PAYMENT_STATUS_PAID == paymentHash.paymentStatus) {
                                    handlePaymentHash(paymentHash)
                                } else if (AppConstants.PaymentStatus.rejectedStatus == paymentHash.paymentStatus) {
                                    val error = paymentHash.data?.error ?: ""
                                    reportError(
                                        error,
                                        response.body()!!.code!!,
                                        "payment_status",
                                    )
                                } else {
                                    // Polling starts only when this call asked for paid and got
                                    // back a pending status. The pair is saved so each tick
                                    // resends it. For example, (credit card code, paid) answered
                                    // with processing stores both values and starts the 3-second
                                    // loop.
                                    if (AppConstants.PaymentStatus.PAYMENT_STATUS_PAID == status) {
                                        checkoutId = type
                                        checkoutIdAlt = status
                                        startPaymentPolling()
                                    }
                                    // Loading was cleared at the top of the reply. It is switched
                                    // back on because the payment is still pending.
                                    onPaymentListener.onLoadingChanged(true)
                                    onPaymentListener.onAsyncPaymentHash(paymentHash)
                                }
                            } else {
                                // A reply carrying an error code ends any running poll. That also
                                // hides the progress dialog and removes the saved draft order
                                // info.
                                if (statusTimer != null) {
                                    cancelStatusTimer()
                                    statusTimer = null
                                }
                                reportError(response.body()!!.message, response.body()!!.code!!, "payment_status")
                            }
                        } else {
                            val message = Utils.getDefaultError(context, response.message())
                            reportError(message, response.code(), "payment_status")
                        }
                    }

                    override fun onFailure(
                        call: Call<PaymentStatusMainBean>,
                        t: Throwable,
                    ) {
                        onPaymentListener.onLoadingChanged(false)
                        handleServerError(apiName = "payment_status")
                    }
                },
            )
    }

    /**
     * Does nothing until showConfirmDialog has created the dialog. It also covers the
     * digital-service path, which never creates one.
     */
    private fun dismissChangePaymentDialog() {
        if (this::changePaymentMethodDialog.isInitialized) {
            changePaymentMethodDialog.dismiss()
        }
    }

    /**
     * Gives the checkout id to the helper, launches the helper's pay intent through
     * checkoutLauncher, and tells the backend the card payment is processing. It then sets the
     * order's abort flag, which onActivityResultPaymentOpened clears when the activity returns.
     */
    private fun handleCheckoutId(checkoutId: String) {
        getPaymentHelperUtils().setCheckoutId(checkoutId)
        val intent = getPaymentHelperUtils().buildPayIntent(checkoutId, true)
        checkoutLauncher.launch(intent)
        networkUtils.sendPaymentStatus(
            AppConstants.PaymentStatus.paymentProcessingStatus,
            PaymentMethod.CREDIT_CARD.code,
            orderPaymentDetail.orderId,
            "",
            false,
        )
        getAbortPendingOperations().setAbortFlag(orderPaymentDetail.orderId, true)
    }

    /**
     * Shows a web sheet for the checkout URL that cannot be cancelled. Going back or failing marks
     * the payment aborted, with a user or gateway reason and a localized text. Success asks the
     * backend to confirm paid with the same type code, and that reply finishes or polls as usual.
     */
    private fun openCheckoutWebView(paymentTypeCode: String, checkOutUrl: String, successURL: String, failureURL: String) {
        val args = Bundle().apply {
            putSerializable(AppConstants.dataKey, orderPaymentDetail.orderId)
            putSerializable("callback_success_endpoint", successURL)
            putSerializable("callback_failure_endpoint", failureURL)
            putSerializable(AppConstants.urlKey, checkOutUrl)
        }
        // orderId, the two endpoints and the checkout URL are passed as arguments. The sheet
        // reports its outcome only through the listener object given here.
        PaymentWebSheet(context, args, object : PaymentWebSheet.PaymentResultListener {
            override fun onBackClicked() {
                onPaymentListener.onLoadingChanged(false)
                updatePaymentStatus(
                    AppConstants.PaymentStatus.PAYMENT_STATUS_ABORTED,
                    paymentTypeCode,
                    AppConstants.userAbortReason,
                    context.getString(R.string.msg_error_abort_by_user),
                )
            }

            override fun onPaymentFinished(isSuccess: Boolean) {
                if (isSuccess) {
                    postPaymentStatus(paymentTypeCode, AppConstants.PaymentStatus.PAYMENT_STATUS_PAID)
                } else {
                    updatePaymentStatus(
                        AppConstants.PaymentStatus.PAYMENT_STATUS_ABORTED,
                        paymentTypeCode,
                        AppConstants.gatewayAbortReason,
                        context.getString(R.string.msg_error_abort_gateway),
                    )
                }
            }
        }).apply {
            // The sheet is not cancellable, so leaving it goes through the listener callbacks, and
            // each of those reports a status.
            setCancelable(false)
            show()
        }
    }

    /**
     * True only when the intent's scheme equals callbackScheme. A null intent gives a null scheme
     * and so does not match a non-null scheme.
     */
    private fun isCallbackIntent(intent: Intent?): Boolean = callbackScheme == intent?.scheme

    /**
     * Receives checkoutLauncher's result. The helper's listener then calls postPaymentStatus when
     * the checkout finishes, or updatePaymentStatus when it fails. The abort flag that
     * handleCheckoutId set is cleared here.
     */
    private fun onActivityResultPaymentOpened(result: ActivityResult) {
        val data = result.data
        // The checkout may return no intent, in which case no extras are passed on.
        getPaymentHelperUtils().onPaymentResult(result.resultCode, data?.extras, true, false)
        getAbortPendingOperations().setAbortFlag(orderPaymentDetail.orderId, false)
    }

    private fun scheduleCallback(callback: String) {
        // Opening the 3-D Secure sheet is delayed through MyTask.execute instead of showing it
        // immediately.
        MyTask.execute {
            // The sheet gets the callback URL and the callback scheme. The field is assigned only
            // when this block runs, so handleNewIntent and hasActivePaymentSheet see the sheet
            // only after that.
            val args =
                Bundle().apply {
                    putString(AppConstants.urlKey, callback)
                    putString("callback_scheme", callbackScheme)
                }
            mPayment3DSecureWebViewBottomSheet = ThreeDSecureSheet(context, args)
            mPayment3DSecureWebViewBottomSheet.show()
        }
    }

    /**
     * Pushes the order's id, shop and service and category ids and names into the Analytics
     * singleton, taken from orderPaymentDetail at call time.
     */
    private fun submitOrderInfo() {
        val settings = Analytics.getInstance()
        settings.setOrderInfo(
            orderPaymentDetail.orderId,
            orderPaymentDetail.shopId,
            orderPaymentDetail.enShopName,
            orderPaymentDetail.serviceTypeId,
            orderPaymentDetail.serviceTypeName,
            orderPaymentDetail.mainCategoryId,
            orderPaymentDetail.mainCategoryName,
        )
    }

    /**
     * Chooses the route from the selected option's runtime type. A saved card starts a card
     * payment, passing its token when the card is recurring. A listed card starts a fresh checkout
     * and uses its name as the title. STC opens its sheet, and TABBY or TAMARA start a payment
     * with their own code and no card. Anything else is logged and reported as a server error.
     */
    private fun handleSelectedOption(paymentOptions: PaymentOptionsMainBean, paymentReceipt: PaymentReceiptMainBean) {
        selectedPaymentMethod = paymentOptions.selectedOption
        // selectedPaymentMethod is a mutable property, so Kotlin cannot smart-cast it. The
        // branches cast paymentOptions.selectedOption, which was just assigned to it.
        when (selectedPaymentMethod) {
            is PaymentCardsBean -> {
                processCardPayment(
                    PaymentMethod.CREDIT_CARD.code,
                    paymentOptions.selectedOption as PaymentCardsBean,
                    iconsMap = paymentOptions.paymentIconsMap,
                    recurringCardToken = if ((
                        paymentOptions.selectedOption
                            as PaymentCardsBean
                    ).isRecurring) {
                        (paymentOptions.selectedOption as PaymentCardsBean).cardToken
                    } else {
                        null
                    },
                    paymentName = null,
                )
            }

            is PaymentListBean -> {
                when {
                    (paymentOptions.selectedOption as PaymentListBean).isCard -> {
                        processCardPayment(
                            PaymentMethod.CREDIT_CARD.code,
                            null,
                            iconsMap = paymentOptions.paymentIconsMap,
                            recurringCardToken = null,
                            paymentName = (paymentOptions.selectedOption as PaymentListBean).name,
                        )
                    }

                    (paymentOptions.selectedOption as PaymentListBean).isStc -> {
                        startStcPay()
                    }

                    (paymentOptions.selectedOption as PaymentListBean).isTabby ||
                        (paymentOptions.selectedOption as PaymentListBean).isTamara -> {
                        // The option's own code becomes the type code. With no card and no icon
                        // map, the reply goes to the web checkout branch in processCardPayment.
                        processCardPayment((paymentOptions.selectedOption as PaymentListBean).code, null, null, null)
                    }

                    else -> {
                        errorReporter.logCaughtError("OrderPayment - pay type unknown")
                        handleServerError()
                    }
                }
            }

            else -> {
                errorReporter.logCaughtError(
                    "OrderPayment - pay method unknown",
                )
                handleServerError()
            }
        }
    }

    /**
     * Opens the STC sheet for the order. A processing result calls onPaymentHashReady and starts
     * polling with the STC code and processingStatus. A paid result finishes through
     * handlePaymentHash. Any other status reports the sheet's message and code.
     */
    private fun startStcPay() {
        val args = Bundle().apply {
            putSerializable(AppConstants.dataKey, orderPaymentDetail.orderId)
        }
        StcPaymentSheet(context, args, orderPaymentDetail.screenType).apply {
            showSheet()
            setListener(
                object : StcPaymentSheet.PaymentCallback {
                    override fun onPaymentSuccess(paymentStatus: PaymentStatusMainBean) {
                        // The status is stored first so that the polling task, which reads
                        // orderPaymentDetail.paymentStatus, sees processing and keeps going.
                        orderPaymentDetail.paymentStatus = paymentStatus.paymentHash.paymentStatus
                        if (AppConstants.PaymentStatus.processingStatus == paymentStatus.paymentHash.paymentStatus) {
                            onPaymentListener.onPaymentHashReady(paymentStatus.paymentHash)
                            checkoutId = PaymentMethod.STC_PAY.code
                            checkoutIdAlt =
                                AppConstants.PaymentStatus.processingStatus
                            startPaymentPolling()
                        } else if (AppConstants.PaymentStatus.PAYMENT_STATUS_PAID ==
                            paymentStatus.paymentHash.paymentStatus
                        ) {
                            onPaymentListener.onLoadingChanged(false)
                            handlePaymentHash(paymentStatus.paymentHash)
                        } else {
                            onPaymentListener.onLoadingChanged(false)
                            reportError(
                                paymentStatus.message,
                                paymentStatus.code.toInt(),
                            )
                        }
                    }

                    // This callback carries an error message. It tracks a failed payment with a
                    // smaller params map, holding only order type and via with no error code, and
                    // then runs the cancel path.
                    override fun onPhoneSubmitted(errorMessage: String) {
                        val paymentStatus = selectedPaymentMethod
                        trackPaymentFailed(
                            screenName,
                            screenType,
                            paymentStatus?.analyticsName,
                            paymentStatus?.analyticsCode,
                            grandTotal,
                            errorMessage,
                            null,
                            hashMapOf<String, Any?>(
                                AppConstants.orderTypeKey to orderType,
                                "via" to via,
                            ),
                        )
                        onCancel()
                    }

                    override fun onCancel() {
                        onPaymentListener.onLoadingChanged(false)
                        onPaymentListener.onRetry()
                    }
                },
            )
        }
    }

    /**
     * Rebuilds the invoice sheet from the stored receipt and options, first dismissing a previous
     * sheet that is still showing. It returns early until fetchPaymentReceipt has stored both.
     * Paying from the sheet goes through handleSelectedOption and tracks the proceed click, and
     * changing the option opens the options dialog.
     */
    fun showInvoice(showLoading: Boolean = false) {
        if (!(this::paymentReceipt.isInitialized && this::paymentOptions.isInitialized)) {
            return
        }
        if (showLoading) {
            onPaymentListener.onLoadingChanged(true)
        }

        if (this::mInvoiceBottomSheet.isInitialized && mInvoiceBottomSheet.isShowing()) {
            mInvoiceBottomSheet.dismissDialog()
        }
        val args = Bundle().apply {
            // grandTotal is updated here before getAnalyticsParams runs below, so the sheet's
            // params already carry the new total. For example, "120.50" becomes 120.5, and "N/A"
            // becomes null.
            grandTotal = paymentReceipt.paymentReceipt.grandTotal.value.toDoubleOrNull()
            putSerializable("invoice", paymentReceipt)
            putSerializable("payment_options", paymentOptions)
        }
        mInvoiceBottomSheet = InvoiceSheet(context, args)
        mInvoiceBottomSheet.setAnalyticsParams(getAnalyticsParams())
        mInvoiceBottomSheet.show()
        mInvoiceBottomSheet.setListener(
            object : InvoiceSheet.InvoiceListener {
                // Only a close by the user clears loading. The dismissal that follows a pay tap
                // keeps loading on while the payment goes ahead.
                override fun onDismissed(isClosedByUser: Boolean) {
                    if (isClosedByUser) {
                        onPaymentListener.onLoadingChanged(false)
                    }
                }

                override fun onPayOption(paymentOptions: PaymentOptionsMainBean) {
                    // The payment is dispatched before the click is tracked, so the event already
                    // carries the newly selected method.
                    handleSelectedOption(paymentOptions, paymentReceipt)
                    trackProceedPaymentClicked(
                        "invoice_payment",
                        screenType,
                        paymentReceipt.paymentReceipt.grandTotal.value.toDoubleOrNull(),
                        selectedPaymentMethod?.analyticsName,
                        selectedPaymentMethod?.analyticsCode,
                        getAnalyticsParams(),
                        verticalId,
                    )
                    if (this@OrderPaymentManager::mInvoiceBottomSheet.isInitialized) {
                        mInvoiceBottomSheet.dismissDialog()
                    }
                }

                override fun onChangeOption(paymentOptions: PaymentOptionsMainBean) {
                    showPaymentOptions(paymentOptions)
                }
            },
        )
    }

    /**
     * Every error path ends here. It tracks the failure with the selected method, grand total and
     * current params, then passes the message, code (1001 by default) and api name to
     * onPaymentError.
     */
    private fun reportError(errorMessage: String, errorCode: Int = 1001, apiName: String? = null) {
        val status = selectedPaymentMethod
        trackPaymentFailed(
            screenName,
            screenType,
            status?.analyticsName,
            status?.analyticsCode,
            grandTotal,
            errorMessage,
            errorCode,
            getAnalyticsParams(),
        )
        onPaymentListener.onPaymentError(errorMessage, errorCode, apiName)
    }

    // Walks the ContextWrapper chain until a LifecycleOwner is found
    private fun Context?.lifecycleOwner(): LifecycleOwner? {
        // For example, for a ContextWrapper around the activity, the first step finds the wrapper
        // is not a LifecycleOwner and moves to its baseContext, the activity, where the loop
        // stops. A context that is not a wrapper, or a wrapper whose baseContext is itself, ends
        // with null.
        var current: Context? = this
        while (current != null && current !is LifecycleOwner) {
            val baseContext = (current as? ContextWrapper)?.baseContext
            current = if (baseContext == current) null else baseContext
        }
        return current as? LifecycleOwner
    }

    /**
     * Besides stopping the poll, it hides the progress dialog and deletes the draft saved by
     * saveDraftOrderInfo.
     */
    fun cancelStatusTimer() {
        statusTimer?.cancel()
        statusTimer = null
        DialogUtils.hideProgressDialog(context)
        networkUtils.prefs.remove("advance_payment_order_info")
    }

    /**
     * Replays the last saved pair through postPaymentStatus. It does nothing until a pending
     * credit card confirmation or an STC processing result has stored both values.
     */
    fun retryPendingPayment() {
        if (checkoutId != null && checkoutIdAlt != null) {
            postPaymentStatus(
                checkoutId!!,
                checkoutIdAlt!!,
            )
        }
    }

    /**
     * Stores the draft under the same key that cancelStatusTimer removes, with the current order
     * id and the given flow.
     */
    fun saveDraftOrderInfo(orderPlacementFlow: OrderPlacementFlow) {
        networkUtils.prefs.saveObject(
            "advance_payment_order_info",
            DraftOrderInfo(orderPaymentDetail.orderId, orderPlacementFlow),
        )
    }

    /**
     * The AbortHandler runs onDismiss as its callback once it has handled the pending orders.
     */
    fun cancelPendingOperations() {
        getAbortPendingOperations().abortPendingOrdersWithCallback { onPaymentListener.onDismiss() }
    }

    /**
     * Marks the credit card payment as aborted with the default description and clears the
     * process-wide paymentInProgress flag.
     */
    fun onPaymentAborted() {
        updatePaymentStatus(
            AppConstants.PaymentStatus.PAYMENT_STATUS_ABORTED,
            PaymentMethod.CREDIT_CARD.code,
        )
        paymentInProgress = false
    }

    /**
     * Digital service orders skip confirmation and load the options directly. Otherwise at most
     * one confirm dialog shows at a time. Its positive button loads options with the LiveData that
     * puts the dialog into its loading look, and its negative button closes it. Clicks do not
     * dismiss it, so it stays up until dismissChangePaymentDialog runs after the receipt step.
     */
    fun showConfirmDialog() {
        if (orderPaymentDetail.isDigitalServiceOrder) {
            changePaymentMethod()
            return
        }
        if (this::changePaymentMethodDialog.isInitialized && changePaymentMethodDialog.isShowing) {
            return
        }
        val loadingLiveData = MutableLiveData<Boolean>()
        val dialog = ClientConfig
            .Builder
            .create(context)
            .setCancelable3(false)
            .setDismissOnClick(false)
            .setMessage(context.getString(R.string.lbl_payment_confirm))
            .setPositiveText(context.getString(R.string.lbl_pay))
            .setIconResId(R.drawable.ic_pay_confirm)
            .setNegativeText(context.getString(R.string.lbl_dg_title_cancel))
            .setNegativeTextColorRes(R.color.text_color_96)
            .setListener(
                object : DialogListener {
                    override fun onPositive(dialog: Dialog) {
                        changePaymentMethod(loadingLiveData)
                    }

                    override fun onNegative(dialog: Dialog) {
                        dismissChangePaymentDialog()
                    }
                },
            ).build()
        // show5 returns the Dialog kept in the field, which the isShowing check above and
        // dismissChangePaymentDialog use.
        changePaymentMethodDialog = dialog.show5()
        // The LiveData observer needs a LifecycleOwner found by unwrapping the context, and it is
        // removed when that owner is destroyed. Without an owner, the dialog never shows its
        // loading state.
        context.lifecycleOwner()?.let { lifecycleOwner ->
            loadingLiveData.observe(lifecycleOwner) { isLoading ->
                dialog.setLoading(isLoading)
            }
        }
    }

    /**
     * Runs the same loading chain as a confirmed dialog without showing one: options, then the
     * receipt, then a fresh invoice.
     */
    fun refreshPaymentOptions() {
        changePaymentMethod()
    }

    /**
     * Ignores intents that do not use callbackScheme. For a matching intent it clears the abort
     * flag, asks the backend to confirm paid for the credit card code, and closes the card and 3-D
     * Secure sheets if they were created.
     */
    fun handleNewIntent(intent: Intent?) {
        if (!isCallbackIntent(intent)) {
            return
        }
        getAbortPendingOperations().setAbortFlag(orderPaymentDetail.orderId, false)
        postPaymentStatus(PaymentMethod.CREDIT_CARD.code, AppConstants.PaymentStatus.PAYMENT_STATUS_PAID)
        if (this::addCardBottomSheet.isInitialized) {
            addCardBottomSheet.dismissSheet(false)
        }
        if (this::mPayment3DSecureWebViewBottomSheet.isInitialized) {
            mPayment3DSecureWebViewBottomSheet.dismiss()
        }
    }

    /**
     * Compares the stored status with processingStatus while ignoring case, so it is true while
     * the payment is processing. A null status gives false.
     */
    fun isPaymentPaid() =
        AppConstants.PaymentStatus.processingStatus.contentEquals(
            orderPaymentDetail.paymentStatus,
            true,
        )

    /**
     * True when either the card sheet or the 3-D Secure sheet has been created and is showing
     * right now.
     */
    fun hasActivePaymentSheet(): Boolean =
        (this::addCardBottomSheet.isInitialized && addCardBottomSheet.isShowing()) ||
            (this::mPayment3DSecureWebViewBottomSheet.isInitialized && mPayment3DSecureWebViewBottomSheet.isShowing())

    /**
     * These setters only affect events tracked after they run. For example, setScreenType changes
     * screen_type in the next getAnalyticsParams map, and verticalId is only sent with the proceed
     * click.
     */
    fun setVerticalIdValue(verticalId: Int?) {
        this.verticalId = verticalId
    }

    fun setScreenName(screenName: String) {
        this.screenName = screenName
    }

    fun setScreenType(screenType: String) {
        this.screenType = screenType
    }

    fun setOrderType(orderType: String) {
        this.orderType = orderType
    }

    fun setVia(via: String) {
        this.via = via
    }

    companion object {
        @JvmField
        var paymentInProgress = false
    }
}
