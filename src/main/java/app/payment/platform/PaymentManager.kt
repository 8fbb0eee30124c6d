/*
 * Runs a checkout flow against a payin API and reports it through three LiveData streams: payment
 * options, a lasting result and transient events. processPayment saves the context, amount,
 * currency and option, then creates a transaction. Depending on the returned status, it marks the
 * transaction as processing and opens the checkout screen, polls the status, or reports a
 * rejection. The checkout screen answers through the PaymentCallback methods, and onSuccess
 * resumes polling with the values processPayment saved, so processPayment must run first.
 * fetchPaymentOptions is separate and only feeds optionsState. Where code assigns .value it relies
 * on the supplied scope running on the main thread, as LiveData requires.
 */
package app.payment.platform

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.model.PaymentContext
import app.common.AppConstants
import app.network.api.PayinApi
import app.payment.transaction.ApiCreateTransactionResponse
import app.payment.transaction.ApiUpdateTransactionStatusRequest
import app.payment.transaction.CheckoutStatus
import app.payment.transaction.ApiCreateTransactionRequest
import app.payment.transaction.TransactionStatus
import app.payment.transaction.toUiPaymentOptions
import com.prilaria.payment.v2.dravivia.domain.NewCardConfigurations
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOption
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOptions
import com.prilaria.utils.AppPrefs
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The class is its own PaymentCallback: showCheckout hands `this` to the navigator, so checkout
 * outcomes return to onSuccess, onError and onCancel. scope is a var, so coroutines launched after
 * it is reassigned run in the new scope, while earlier ones stay in the old one.
 */
class PaymentManager(
    internal var scope: CoroutineScope,
    private val prilariaPaymentApi: PayinApi,
    private val paymentNavigator: PaymentNavigator = PaymentNavigator(),
) : PaymentCallback {

    // Payment options state - only payment options related
    sealed class PaymentState {
        /**
         * Set at the start of each fetchPaymentOptions call, before the request is sent.
         */
        object Loading : PaymentState()
        /**
         * Internal, so only code in the same module can read the options out of a Success state.
         */
        internal data class Success(val options: UiPaymentOptions) : PaymentState()
        data class Error(val message: String) : PaymentState()
    }

    // Success/Error result state for payment operations
    sealed class PaymentResult {
        /**
         * Built only in observeTransactionStatus once the server reports paid or pre-authorized,
         * and always with a non-null successMessage there.
         */
        data class Success(
            val transactionId: String,
            val amount: Double,
            val currency: String,
            val selectedOption: UiPaymentOption,
            val successMessage: String?
        ) : PaymentResult()

        /**
         * transactionId is filled only by failures in markProcessing and showCheckout; every other
         * error path leaves it null.
         */
        data class Error(
            val errorMessage: String,
            val amount: Double,
            val currency: String,
            val transactionId: String? = null
        ) : PaymentResult()

        /**
         * Posted only by onCancel, which never supplies a transactionId.
         */
        data class Cancelled(
            val message: String,
            val amount: Double,
            val currency: String,
            val transactionId: String? = null
        ) : PaymentResult()
    }

    // Payment operation events (not persistent state)
    sealed class PaymentEvent {
        data class Success(val transactionId: String) : PaymentEvent()
        data class Error(val message: String) : PaymentEvent()
        data class Cancelled(val message: String) : PaymentEvent()
        /**
         * Emitted at the start of processPayment and on each processing poll, so an earlier
         * Success or Error is replaced while a new payment is under way.
         */
        object Idle : PaymentEvent() // For transient states like processing
    }

    // LiveData for observation - only payment options state
    private val _optionsState = MutableLiveData<PaymentState>()
    /**
     * Read-only view; only this class writes, through _optionsState.
     */
    val optionsState: LiveData<PaymentState> = _optionsState

    // Separate result state for payment operations
    private val _result = MutableLiveData<PaymentResult>()
    /**
     * Holds the latest outcome, and LiveData gives that value to observers that attach later, so a
     * screen opened afterwards still sees the last result.
     */
    val result: LiveData<PaymentResult> = _result

    // Payment operation events (not persistent state)
    private val _event = MutableLiveData<PaymentEvent>()
    /**
     * The last event is also given to new observers; setting Idle is what overwrites an earlier
     * Success or Error.
     */
    val event: LiveData<PaymentEvent> = _event

    /**
     * These four fields are written only by processPayment and read by the callback methods after
     * checkout returns. Nothing clears them, so a late callback still sees the most recent
     * payment's values.
     */
    private var _paymentContext: PaymentContext? = null
    private var _amount: Double? = null
    private var _currency: String? = null
    private var _selectedOption: UiPaymentOption? = null

    // Public getter for selectedOption
    fun getSelectedOption(): UiPaymentOption? = _selectedOption

    /**
     * Wait between status polls for both processing and unknown statuses. There is no attempt
     * limit, so polling lasts as long as the server keeps returning those statuses.
     */
    private val pollDelayMillis = 3000L // 3 s

    fun processPayment(
        paymentContext: PaymentContext,
        selectedOption: UiPaymentOption,
        amount: Double,
        currency: String,
        context: android.content.Context?,
        newCardConfigurations: NewCardConfigurations?
    ) {
        // Returns at once; every outcome arrives later through event and result.
        scope.launch {
            try {
                Log.d("PaymentManager", "Processing payment with option: ${selectedOption.title}")

                // Reset previous state
                _event.value = PaymentEvent.Idle

                // Save current values for payment callbacks
                _paymentContext = paymentContext
                // Saved before any network call so onSuccess, onError and onCancel can build a
                // result, since checkout hands back only a transaction id or a message.
                _amount = amount
                _currency = currency
                _selectedOption = selectedOption

                Log.d(
                    "PaymentManager",
                    "Saved current values - amount: $_amount, currency: $_currency, option: ${selectedOption.title}"
                )

                // A card sends its optionId plus instrumentId, and a list type sends its typeId
                // with no instrument.
                when (selectedOption) {
                    is UiPaymentOption.UiPaymentCard -> {
                        // Handle card payment
                        initiateTransaction(
                            selectedOption.optionId,
                            selectedOption.instrumentId,
                            paymentContext,
                            amount,
                            currency,
                            selectedOption,
                            context,
                            newCardConfigurations
                        )
                    }

                    is UiPaymentOption.UiPaymentListType -> {
                        // Handle type payment
                        initiateTransaction(
                            selectedOption.typeId,
                            null,
                            paymentContext,
                            amount,
                            currency,
                            selectedOption,
                            context,
                            newCardConfigurations
                        )
                    }
                }
            } catch (e: Exception) {
                // Catches failures that escape initiateTransaction and reports both an event and a
                // result built from the raw exception message.
                SentryLogcatAdapter.e("PaymentManager", "Error processing payment", e)
                _event.value = PaymentEvent.Error("Payment failed: ${e.message}")
                _result.value = PaymentResult.Error("Payment failed: ${e.message}", amount, currency)
            }
        }
    }

    /**
     * Creates the transaction and passes a successful body to handleInitiateResponse. An HTTP
     * error, an empty body or an exception, including one from handleInitiateResponse, goes to
     * handleTransactionError instead of being rethrown.
     */
    private suspend fun initiateTransaction(
        payinOptionId: String?,
        payinInstrumentId: String?,
        paymentContext: PaymentContext,
        amount: Double,
        currency: String,
        selectedOption: UiPaymentOption,
        context: android.content.Context?,
        newCardConfigurations: NewCardConfigurations?
    ) {
        try {
            // amount uses Double.toString, so 25.5 is sent as "25.5" and 25.0 as "25.0", with no
            // rounding. idempotencyKey is the current epoch millisecond, so each call, retries
            // included, gets a new key unless two calls fall in the same millisecond.
            val transactionRequest = ApiCreateTransactionRequest(
                paymentContextId = paymentContext.id.toString(),
                amount = amount.toString(),
                currency = currency,
                payinOptionId = payinOptionId,
                payinInstrumentId = payinInstrumentId,
                idempotencyKey = System.currentTimeMillis().toString()
            )

            Log.d("PaymentManager", "Initiating transaction with context: $paymentContext")

            val response = prilariaPaymentApi.createPayinTransaction(transactionRequest)

            // isSuccessful covers only the HTTP outcome; a successful reply with an empty body is
            // still treated as an error below.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    Log.d("PaymentManager", "Transaction initiated successfully: ${body.id}")

                    // Handle based on unified CheckoutStatus enum
                    handleInitiateResponse(body, paymentContext, amount, currency, selectedOption, context, newCardConfigurations)
                } else {
                    handleTransactionError("Transaction response is null", paymentContext, amount, currency)
                }
            } else {
                handleTransactionError("Transaction initiation failed: ${response.message()}", paymentContext, amount, currency)
            }

        } catch (e: Exception) {
            SentryLogcatAdapter.e("PaymentManager", "Error initiating transaction", e)
            handleTransactionError("Transaction initiation error: ${e.message}", paymentContext, amount, currency)
        }
    }

    private suspend fun handleInitiateResponse(
        response: ApiCreateTransactionResponse,
        paymentContext: PaymentContext,
        amount: Double,
        currency: String,
        selectedOption: UiPaymentOption,
        context: android.content.Context?,
        newCardConfigurations: NewCardConfigurations?
    ) {
        // Statuses are compared as raw strings with each enum's apiName, so any other spelling
        // falls into else and is polled.
        when (response.status) {
            // A missing checkoutId becomes an empty string, and that value is passed on to the
            // checkout screen.
            CheckoutStatus.INITIATED.apiName -> {
                // New transaction - show checkout UI and mark as processing
                markProcessing(
                    response.id,
                    response.checkoutId ?: "",
                    paymentContext,
                    amount,
                    currency,
                    selectedOption,
                    context,
                    newCardConfigurations
                )
            }
            // Idle is set before polling so an earlier event does not stay visible while waiting.
            CheckoutStatus.PROCESSING.apiName -> {
                // Transaction already in progress - keep polling its status
                Log.d("PaymentManager", "Transaction processing: ${response.id}")
                _event.value = PaymentEvent.Idle
                observeTransactionStatus(
                    response.id,
                    paymentContext,
                    amount,
                    currency,
                    selectedOption
                )
            }
            // A rejection at creation is final: nothing is polled and the checkout screen is not
            // opened.
            CheckoutStatus.REJECTED.apiName -> {
                // Transaction was rejected
                Log.d("PaymentManager", "Transaction rejected: ${response.id}")
                val errorMessage = response.errorMessage ?: "Transaction was rejected"
                _event.value = PaymentEvent.Error(errorMessage)
                _result.value = PaymentResult.Error(errorMessage, amount, currency)
            }
            else -> {
                // Unknown status - fall back to polling the transaction status
                Log.d("PaymentManager", "Unknown initiate status: ${response.status}")
                // Unlike the PROCESSING branch, this path does not reset the event first; the
                // first processing poll does that.
                observeTransactionStatus(
                    response.id,
                    paymentContext,
                    amount,
                    currency,
                    selectedOption
                )
            }
        }
    }

    // Reports a failed transaction step as both an event and a result
    private fun handleTransactionError(
        errorMessage: String,
        paymentContext: PaymentContext,
        amount: Double,
        currency: String
    ) {
        // Uses setValue, so callers must be on the main thread. This helper never attaches a
        // transactionId.
        SentryLogcatAdapter.d("PaymentManager", "Transaction error: $errorMessage")
        _event.value = PaymentEvent.Error(errorMessage)
        _result.value = PaymentResult.Error(errorMessage, amount, currency)
    }

    /**
     * Moves a freshly INITIATED transaction to PROCESSING before the card screen opens. Only a
     * reply that confirms PROCESSING opens checkout; any other reply switches to polling.
     */
    private suspend fun markProcessing(
        transactionId: String,
        checkoutId: String,
        paymentContext: PaymentContext,
        amount: Double,
        currency: String,
        selectedOption: UiPaymentOption,
        context: android.content.Context?,
        newCardConfigurations: NewCardConfigurations?
    ) {
        try {
            Log.d("PaymentManager", "Calling markProcessing for transaction: $transactionId")

            val updateRequest = ApiUpdateTransactionStatusRequest(
                status = TransactionStatus.PROCESSING.apiName
            )

            val response = prilariaPaymentApi.markProcessing(updateRequest, transactionId)

            if (response.isSuccessful) {
                val updateResponse = response.body()

                // Check if status is now processing, then show checkout UI
                if (updateResponse?.status == TransactionStatus.PROCESSING.apiName) {
                    showCheckout(
                        transactionId,
                        checkoutId,
                        amount,
                        currency,
                        selectedOption,
                        context
                    )
                } else {
                    // A null body also lands here, because the safe call yields null, which never
                    // equals the PROCESSING name.
                    observeTransactionStatus(
                        transactionId,
                        paymentContext,
                        amount,
                        currency,
                        selectedOption
                    )
                }
            } else {
                // Failures here post only a result, carrying the transactionId, and leave event
                // unchanged. postValue lets this run from any thread.
                SentryLogcatAdapter.d("PaymentManager", "Mark processing API call failed: ${response.message()}")
                _result.postValue(PaymentResult.Error("Mark processing API call failed", amount, currency, transactionId))
            }

        } catch (e: Exception) {
            SentryLogcatAdapter.e("PaymentManager", "Error calling markProcessing", e)
            _result.postValue(PaymentResult.Error("Error calling markProcessing: ${e.message}", amount, currency, transactionId))
        }
    }

    /**
     * Opens the card checkout screen; the outcome arrives later through the PaymentCallback
     * methods, not as a return value.
     */
    private fun showCheckout(
        transactionId: String,
        checkoutId: String,
        amount: Double,
        currency: String,
        selectedOption: UiPaymentOption,
        context: android.content.Context?
    ) {
        // Shows two decimal places using the default locale. For example 25.456 with "SAR" becomes
        // "25.46 SAR". The unrounded amount is still passed separately as amount.
        val amountWithCurrency = String.format("%.2f %s", amount, currency)
        paymentNavigator.launchCardPayment(
            context = context ?: run {
                val errorMessage = "Unable to open checkout"
                _event.postValue(PaymentEvent.Error(errorMessage))
                // postValue delivers later on the main thread. event and result are separate
                // LiveData, so both posts are kept.
                _result.postValue(PaymentResult.Error(errorMessage, amount, currency, transactionId))
                return
            },
            formattedAmount = amountWithCurrency,
            checkoutId = checkoutId,
            transactionId = transactionId,
            paymentCallback = this,
            selectedOption = selectedOption,
            grandTotal = amount
        )
    }

    /**
     * Polls until a final status, an HTTP failure, an empty body or an exception, then reports
     * once to event and result and breaks. With a 3-second delay, a transaction that stays
     * processing for 30 seconds is checked about eleven times: at 0, 3, …, 30 seconds, plus
     * request time.
     */
    private suspend fun observeTransactionStatus(
        transactionId: String,
        paymentContext: PaymentContext,
        amount: Double,
        currency: String,
        selectedOption: UiPaymentOption
    ) {
        // There is no attempt limit or timeout; the loop ends only through the breaks below.
        while (true) {
            try {
                val response = prilariaPaymentApi.checkStatus(transactionId)

                if (response.isSuccessful) {
                    val statusResponse = response.body()
                    if (statusResponse == null) {
                        handleTransactionError("Transaction status response is null", paymentContext, amount, currency)
                        break
                    }

                    when (statusResponse.status) {
                        TransactionStatus.PROCESSING.apiName -> {
                            Log.d("PaymentManager", "Transaction processing: $transactionId")
                            _event.value = PaymentEvent.Idle
                            // delay suspends the coroutine without blocking its thread, then
                            // continue sends the next request.
                            delay(pollDelayMillis)
                            continue
                        }

                        // Pre-authorized also counts as success, so the result does not tell a
                        // held amount from a captured one.
                        TransactionStatus.PAID.apiName, TransactionStatus.PRE_AUTHORIZED.apiName -> {
                            Log.d("PaymentManager", "Transaction successful: $transactionId")
                            _event.value = PaymentEvent.Success(transactionId)
                            val successMessage = statusResponse.successMessage ?: "Payment completed successfully"
                            _result.value = PaymentResult.Success(
                                transactionId,
                                amount,
                                currency,
                                selectedOption,
                                successMessage
                            )
                            break
                        }

                        // Aborted, rejected and reversed end the same way and differ only in the
                        // default message used when the server sends none.
                        TransactionStatus.ABORTED.apiName -> {
                            Log.d("PaymentManager", "Transaction aborted: $transactionId")
                            val errorMessage = statusResponse.errorMessage ?: "Transaction was aborted"
                            _event.value = PaymentEvent.Error(errorMessage)
                            _result.value = PaymentResult.Error(errorMessage, amount, currency)
                            break
                        }

                        TransactionStatus.REJECTED.apiName -> {
                            Log.d("PaymentManager", "Transaction rejected: $transactionId")
                            val errorMessage = statusResponse.errorMessage ?: "Transaction was rejected"
                            _event.value = PaymentEvent.Error(errorMessage)
                            _result.value = PaymentResult.Error(errorMessage, amount, currency)
                            break
                        }

                        TransactionStatus.REVERSED.apiName -> {
                            Log.d("PaymentManager", "Transaction reversed: $transactionId")
                            val errorMessage = statusResponse.errorMessage ?: "Transaction was reversed"
                            _event.value = PaymentEvent.Error(errorMessage)
                            _result.value = PaymentResult.Error(errorMessage, amount, currency)
                            break
                        }

                        else -> {
                            // Unknown status, continue polling
                            Log.d("PaymentManager", "Unknown transaction status: ${statusResponse.status}")
                            // After the wait the loop runs again; unlike processing, the event is
                            // left unchanged.
                            delay(pollDelayMillis)
                        }
                    }
                } else {
                    // A single failed status request ends polling without a retry.
                    handleTransactionError(
                        "Failed to check transaction status: ${response.message()}",
                        paymentContext,
                        amount,
                        currency
                    )
                    break
                }

            } catch (e: Exception) {
                SentryLogcatAdapter.e("PaymentManager", "Error checking transaction status", e)
                // Any exception in the loop body, including one from checkStatus, ends polling and
                // is reported like an HTTP failure.
                handleTransactionError("Error checking transaction status: ${e.message}", paymentContext, amount, currency)
                break
            }
        }
    }

    // PaymentCallback implementation
    override fun onSuccess(transactionId: String) {
        // The screen's report of success is not trusted as final: polling must confirm it before a
        // Success result is set.
        Log.d("PaymentManager", "Payment successful: $transactionId")

        // Debug: Check current values before using them
        Log.d(
            "PaymentManager",
            "Current values in onPaymentSuccess - amount: $_amount, currency: $_currency"
        )

        // Try to get current payment context for status observation
        val currentContext = _paymentContext
        // Without a saved context, nothing reaches event or result; only a log line is written.
        if (currentContext != null) {
            // The arguments are evaluated inside the new coroutine. A missing amount becomes 0.0
            // and a missing currency "SAR", while a missing option throws IllegalStateException
            // before polling starts.
            scope.launch {
                observeTransactionStatus(
                    transactionId,
                    currentContext,
                    _amount ?: 0.0,
                    _currency ?: "SAR",
                    _selectedOption ?: throw IllegalStateException("No selected option available")
                )
            }
        } else {
            SentryLogcatAdapter.d("PaymentManager", "No current payment context available for status observation")
        }
    }

    override fun onError(errorMessage: String) {
        SentryLogcatAdapter.d("PaymentManager", "Payment error: $errorMessage")

        // Debug: Check current values before using them
        Log.d(
            "PaymentManager",
            "Current values in onPaymentError - amount: $_amount, currency: $_currency"
        )

        // Posts only a result, not an event, using the saved amount and currency, or 0.0 and "SAR"
        // when none were saved.
        _result.postValue(PaymentResult.Error(errorMessage, _amount ?: 0.0, _currency ?: "SAR"))
    }

    override fun onCancel() {
        Log.d("PaymentManager", "Payment cancelled")

        // Debug: Check current values before using them
        Log.d(
            "PaymentManager",
            "Current values in onPaymentCancelled - amount: $_amount, currency: $_currency"
        )

        // Uses the same defaults as onError and leaves transactionId null.
        _result.postValue(PaymentResult.Cancelled("Payment Cancelled", _amount ?: 0.0, _currency ?: "SAR"))
    }

    // Unified function to fetch payment options
    fun fetchPaymentOptions() {
        scope.launch {
            // Loading is set before the request so observers can show progress; each outcome below
            // replaces it with Success or Error.
            _optionsState.value = PaymentState.Loading

            try {
                // The country comes from AppConstants.userDetail.user, with an empty string when
                // countryCode is null; domainCode and pwVersion are fixed in the call.
                val order = AppConstants.userDetail.user
                val response = prilariaPaymentApi.getDraviVia(
                    country = order.countryCode ?: "",
                    language = AppPrefs.getLanguage(),
                    domainCode = "SERVICE_ORDER",
                    pwVersion = "1.0.0"
                )

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // The log counts paymentTypes and cards from the converted options.
                        val paymentOptions = body.toUiPaymentOptions()
                        _optionsState.value = PaymentState.Success(paymentOptions)
                        Log.d(
                            "PaymentManager",
                            "Payment options fetched successfully: ${paymentOptions.paymentTypes.size} payment types, ${paymentOptions.cards.size} cards"
                        )
                    } else {
                        // A successful reply with no body is reported as having no options rather
                        // than as a failed request.
                        _optionsState.value =
                            PaymentState.Error("No payment options available")
                    }
                } else {
                    _optionsState.value =
                        PaymentState.Error("Failed to fetch payment options: ${response.message()}")
                }
            } catch (e: Exception) {
                SentryLogcatAdapter.e("PaymentManager", "Error fetching payment options", e)
                _optionsState.value = PaymentState.Error("Error: ${e.message}")
            }
        }
    }

    companion object
}
