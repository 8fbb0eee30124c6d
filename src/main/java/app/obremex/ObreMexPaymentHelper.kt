/*
 * Builds the Intent for the card SDK's PayActivity and turns the result code and extras from that
 * screen into user feedback, error logs and listener callbacks. buildPayIntent sets the payment
 * key, save-card extras, theme and language, and buildCardIntent adds a saved-card token on top.
 * onPaymentResult hands each code to handleResultCode, which mixes an error dialog or toast, an
 * ErrorReporter entry and an onFinished or onFailed call. The stored orderId and checkoutId are
 * attached to each log through getOrderPairs, and the dialog field keeps only one error dialog
 * open at a time.
 */
package app.obremex

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.analytics.errorlogging.ErrorReporter
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import com.obremex.acceptsdk.PayActivity
import app.common.Utils
import app.common.AppConstants
import app.dialog.DialogUtils
import app.extensions.notNull
import featureflags.FeatureFlags

/**
 * tag prefixes every error log name written by handleResultCode and also picks the key that
 * getErrorTag returns.
 */
class ObreMexPaymentHelper(
    private val mContext: Context,
    private val tag: String
) {
    
    /**
     * No listener need be set; without one, dialogs and logs still happen but no caller is told.
     * onFailed is reached only for codes 1, 2, 3, 4, 9 and 10, and only when abort is true.
     */
    interface ObreMexListener {
        fun onFinished()
        fun onFailed(errorMessage: String, resultCode: Int)
    }
    
    /**
     * Both ids stay null until their setters run, and logs written before then carry null for
     * order_id and checkout_id.
     */
    private var orderId: String? = null
    private var checkoutId: String? = null
    private var dialog: Dialog? = null
    private val paymentUiHelper = Utils(mContext)
    private var listener: ObreMexListener? = null
    
    var maxAttempts: Int = 10
    
    private val errorReporter: ErrorReporter = SentryErrorReporter()
    
    /**
     * Example: tag "AddCardBottomSheet" gives "hyperpay_error", and any tag not matched gives
     * "error"; toErrorPairs uses the result as its only key.
     */
    fun getErrorTag(): String {
        return when (tag) {
            "PaymentMethodListActivity-ObreMex" -> "obremex_error"
            "AddCardBottomSheet" -> "hyperpay_error"
            else -> "error"
        }
    }
    
    fun getOrderPairs(): List<Pair<String, String?>> {
        return listOf(
            Pair("order_id", orderId),
            Pair("checkout_id", checkoutId)
        )
    }
    
    fun getErrorPairs(error: String): List<Pair<String, String?>> {
        return listOf(
            Pair("full_error", error),
            Pair("order_id", orderId),
            Pair("checkout_id", checkoutId)
        )
    }
    
    /**
     * The flag gates both extras: when obremexSaveCard is off, show_save_card and save_card_default
     * are both false whatever showSaveCard says. When it is on, save_card_default is the inverse
     * of showSaveCard, so showSaveCard=true gives show=true, default=false.
     */
    fun buildPayIntent(paymentKey: String, showSaveCard: Boolean): Intent {
        val showSaveCardValue = FeatureFlags.obremexSaveCard.resolveValue()
        val finalShowSaveCard = if (showSaveCardValue) showSaveCard else false
        val saveCardDefaultValue = if (FeatureFlags.obremexSaveCard.resolveValue()) !showSaveCard else false

        val intent = Intent(mContext, PayActivity::class.java)
        intent.putExtra("payment_key", paymentKey)
        intent.putExtra("three_d_secure_activity_title", "Verification")
        intent.putExtra("save_card_default", saveCardDefaultValue)
        intent.putExtra(
            /* name = */ "show_save_card",
            /* value = */ finalShowSaveCard
        )

        intent.putExtra("theme_color", mContext.resources.getColor(R.color.sky_blue_color))
        intent.putExtra(
            /* name = */ "ActionBar",
            /* value = */ true
        )
        intent.putExtra("language", AppPrefs.getLanguage())
        return intent
    }
    
    /**
     * Passes showSaveCard false, so with the flag on the Intent gets show_save_card false and
     * save_card_default true; with the flag off both are false.
     */
    fun buildCardIntent(paymentKey: String, token: String, lastDigits: String): Intent {
        val intent = buildPayIntent(paymentKey, false)
        intent.putExtra("token", token)
        // Example: lastDigits "1234" gives "xxxx-xxxx-xxxx-1234"; the digits are inserted
        // unchecked.
        intent.putExtra("masked_pan_number", "xxxx-xxxx-xxxx-$lastDigits")
        return intent
    }
    
    fun toErrorPairs(error: String): List<Pair<String, String?>> {
        return listOf(Pair(getErrorTag(), error))
    }
    
    /**
     * A null or empty title or message falls back to the payment_error_title and
     * payment_error_detail strings, and the new dialog is stored so the next call can see it.
     */
    private fun showErrorDialog(title: String?, message: String?) {
        // While an earlier dialog from this helper is still showing, a new error is dropped, so
        // the first message stays on screen.
        if (dialog?.isShowing == true) return

        val finalTitle = if (TextUtils.isEmpty(title)) {
            mContext.getString(R.string.payment_error_title)
        } else title

        val finalMessage = if (TextUtils.isEmpty(message)) {
            mContext.getString(R.string.payment_error_detail)
        } else message

        dialog = DialogUtils.showConfigurableDialog(
            mContext,
            finalMessage.toString(),
            finalTitle.toString(),
            false,
            null,
            mContext.getString(R.string.lbl_close)
        )
    }
    
    /**
     * Each error branch starts from a string resource and, when the named extra exists, appends it
     * on a new line. showMessage is nullable, and only true shows UI; null acts as false.
     */
    private fun handleResultCode(
        resultCode: Int,
        showMessage: Boolean?,
        abort: Boolean,
        extras: Bundle?
    ) {
        // Result codes returned by PayActivity
        when (resultCode) {
            // For cancellation the listener is called before the log is written, while the other
            // error codes log first and call onFailed last.
            1 -> {
                var errorMessage = mContext.getString(R.string.obremex_error_canceled)
                if (showMessage == true) {
                    showError(null, errorMessage)
                }
                
                if (abort) {
                    listener?.onFailed(errorMessage, resultCode)
                }

                errorReporter.logCaughtError(
                    tag + " - transactionCancelled",
                    toErrorPairs("User cancelled the transaction"),
                    getOrderPairs()
                )
            }
            2 -> {
                var errorMessage = mContext.getString(R.string.obremex_error_missing_input)
                
                // Example: missing_argument_value "amount" gives the missing_input text, a
                // newline, then "amount".
                extras?.getString("missing_argument_value").notNull { errorMessage += "\n$this" }
                
                if (showMessage == true) {
                    showError(null, errorMessage)
                }

                // When the extra is absent, the error pairs argument passed is null, not an empty
                // list.
                errorReporter.logCaughtError(
                    tag + " - Missing_Argument",
                    extras?.getString("missing_argument_value")?.let { toErrorPairs(it) },
                    getOrderPairs()
                )
                
                if (abort) {
                    listener?.onFailed(errorMessage, resultCode)
                }
            }
            3 -> {
                var errorMessage = mContext.getString(R.string.obremex_error_transaction_error)
                extras?.getString("transaction_error_reason").notNull { errorMessage += "\n$this" }
                
                if (showMessage == true) {
                    showError(null, errorMessage)
                }

                errorReporter.logCaughtError(
                    tag + " - transaction_error",
                    toErrorPairs("Reason == ${extras?.getString("transaction_error_reason")}"),
                    getOrderPairs()
                )
                
                if (abort) {
                    listener?.onFailed(errorMessage, resultCode)
                }
            }
            4 -> {
                var errorMessage = mContext.getString(R.string.obremex_error_transaction_rejected)
                extras?.getString("transaction_error_reason").notNull { errorMessage += "\n$this" }

                if (showMessage == true) {
                    showError(null, errorMessage)
                }

                errorReporter.logCaughtError(
                    tag + " - transaction_rejected",
                    toErrorPairs("Reason == ${extras?.getString("transaction_error_reason")}"),
                    getOrderPairs()
                )

                if (abort) {
                    listener?.onFailed(errorMessage, resultCode)
                }
            }
            // With showMessage true the raw response is shown (or the default detail when it is
            // null) and no listener is called; otherwise onFinished runs. onFailed is never called
            // here, whatever abort is.
            5 -> {
                errorReporter.logCaughtError(
                    tag + " - transaction_rejected_parsing_issue",
                    extras?.getString("raw_pay_response")?.let {
                        toErrorPairs(it)
                    },
                    getOrderPairs()
                )
                
                if (showMessage == true) {
                    showError(null, extras?.getString("raw_pay_response"))
                } else {
                    listener?.onFinished()
                }
            }
            // Success: showMessage true shows only a toast and skips onFinished. The safe cast
            // passes null when mContext is not an Activity.
            6 -> {
                if (showMessage == true) {
                    DialogUtils.showSuccessToast(mContext as? Activity, mContext.getString(R.string.lbl_payment_done))
                } else {
                    listener?.onFinished()
                }
            }
            // Codes 7 and 8 call onFinished regardless of showMessage and abort, with no dialog or
            // log.
            7 -> {
                listener?.onFinished()
            }
            8 -> listener?.onFinished()

            // Codes 9 and 10 use the same message resource but append different extras (pending
            // versus raw_pay_response) and log under different names.
            9 -> {
                var errorMessage = mContext.getString(R.string.obremex_error_canceled_3D_verification)
                extras?.getString("pending").notNull { errorMessage += "\n$this" }

                if (showMessage == true) {
                    showError(null, errorMessage)
                }

                errorReporter.logCaughtError(
                    tag + " - user_cancelled_3D_verification",
                    extras?.getString("pending")?.let { toErrorPairs(it) },
                    getOrderPairs()
                )

                if (abort) {
                    listener?.onFailed(errorMessage, resultCode)
                }
            }
            10 -> {
                var errorMessage = mContext.getString(R.string.obremex_error_canceled_3D_verification)
                extras?.getString("raw_pay_response").notNull { errorMessage += "\n$this" }

                if (showMessage == true) {
                    showError(null, errorMessage)
                }

                errorReporter.logCaughtError(
                    tag + " - user_cancelled_3D_verification_parsing",
                    extras?.getString("raw_pay_response")?.let { toErrorPairs(it) },
                    getOrderPairs()
                )

                if (abort) {
                    listener?.onFailed(errorMessage, resultCode)
                }
            }
        }
    }
    
    /**
     * True only when the user detail and its user are both non-null and countryCode equals "EG"
     * exactly; getUserDetail is called up to three times.
     */
    fun isEgyptUser(): Boolean {
        return if (AppConstants.getUserDetail() != null && AppConstants.getUserDetail()?.user != null) {
            "EG" == AppConstants.getUserDetail()?.user?.countryCode
        } else {
            false
        }
    }
    
    /**
     * The ids are stored as given, null included, and read only when a log is written, so they
     * must be set before the payment result is handled to appear in logs.
     */
    fun setCheckoutId(checkoutId: String?) {
        this.checkoutId = checkoutId
    }
    
    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }
    
    fun setListener(listener: ObreMexListener?) {
        this.listener = listener
    }
    
    /**
     * mContext must be an Activity, because the cast is unchecked and throws for any other
     * Context. From a background thread the dialog is posted to the UI thread, so it may appear
     * after this returns.
     */
    fun showError(title: String?, detail: String?) {
        (mContext as Activity).runOnUiThread {
            showErrorDialog(title, detail)
        }
    }
    
    /**
     * Runs inside Utils.runSafely, so a failure while handling the result is not rethrown to
     * the caller. Codes outside 1 to 10 fall through the when and do nothing: no listener call and
     * no log.
     */
    fun onPaymentResult(resultCode: Int, extras: Bundle?, isAbort: Boolean, showMessage: Boolean?) {
        Utils.runSafely {
            handleResultCode(resultCode, showMessage, isAbort, extras)
        }
    }
}
