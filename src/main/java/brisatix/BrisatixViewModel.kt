/*
 * Drives one BrisaTix payment. createOrder caches the request and asks the main API for an order,
 * startPayment hands that order to the PaymentManager, and every outcome ends up as a
 * BookingCompletionPayload on paymentResult. The calls must come in that order, because
 * startPayment needs both the cached request and a posted orderResponse. Manager results, API
 * errors and explicit failures all pass through buildPaymentResult, which reads the cached request
 * and, on success, the last order response.
 */
package brisatix

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.model.BookingCompletionPayload
import app.booking.model.failedPayload
import app.booking.model.BrisatixOrderRequest
import app.booking.model.BrisatixOrderResponse
import app.booking.model.Payment
import app.booking.model.PaymentRequestPayload
import app.booking.model.PaymentStatus
import app.common.Logger
import app.network.api.MainApi
import app.network.api.PayinApi
import app.payment.platform.PaymentManager
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOption
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ViewModel responsible for BrisaTix order lifecycle:
 * - Creating BrisaTix order with provider
 * - Monitoring payment result from the payment manager
 */
class BrisatixViewModel(
    private val prilariaApi: MainApi,
    private val prilariaPaymentApi: PayinApi,
    val paymentManager: PaymentManager
) : ViewModel() {

    /**
     * Completion results for the screen. The manager's observer writes them with value; API
     * callbacks and the failure methods write them with postValue.
     */
    private val mutableResult = MutableLiveData<BookingCompletionPayload>()
    val paymentResult: LiveData<BookingCompletionPayload> = mutableResult

    private val mutableOrderResponse = MutableLiveData<BrisatixOrderResponse>()
    val orderResponse: LiveData<BrisatixOrderResponse> = mutableOrderResponse

    /**
     * Set only by createOrder and never cleared. It supplies the type, order ref, uuid, currency
     * and fallback amount for every completion payload.
     */
    private lateinit var paymentRequestCache: PaymentRequestPayload

    init {
        // The manager is kept with this ViewModel across configuration changes, so its work runs
        // in this ViewModel's scope rather than in that of the fragment that created it.
        paymentManager.scope = viewModelScope
        // viewModelScope runs on the main dispatcher, which observeForever requires. A Success
        // result maps to SUCCESS with order data; Error and Cancelled map to FAILED with their own
        // messages.
        viewModelScope.launch {
            paymentManager.result.observeForever { paymentResult ->
                mutableResult.value = when (paymentResult) {
                    is PaymentManager.PaymentResult.Success -> buildSuccess(paymentResult)
                    is PaymentManager.PaymentResult.Error -> failFromError(paymentResult)
                    is PaymentManager.PaymentResult.Cancelled -> failFromNetwork(paymentResult)
                }
            }
        }
    }

    fun createOrder(paymentRequestPayload: PaymentRequestPayload) {
        // Cached before the request is sent, so every later callback or payment result can build
        // its completion payload.
        paymentRequestCache = paymentRequestPayload
        // A missing service provider becomes Unknown Service and an unparsable amount becomes 0.0.
        // For example, amount 49.90 is sent as 49.9 and abc as 0.0.
        val brisatixOrderRequest = BrisatixOrderRequest(
            serviceProvider = paymentRequestPayload.serviceProvider ?: "Unknown Service",
            orderRefId = paymentRequestPayload.orderRefId,
            type = paymentRequestPayload.type,
            amount = paymentRequestPayload.amount.toDoubleOrNull() ?: 0.0,
            details = paymentRequestPayload.orderDetails
        )
        Logger.debugWithTag(TAG, "API Request: $brisatixOrderRequest")

        prilariaApi.createBrisatixOrder(brisatixOrderRequest).enqueue(object : Callback<BrisatixOrderResponse> {
            override fun onResponse(call: Call<BrisatixOrderResponse>, response: Response<BrisatixOrderResponse>) {
                if (!response.isSuccessful) {
                    postError("createBrisatixOrder API Error: ${response.code()} - ${response.message()}")
                    return
                }
                val body = response.body()
                if (body == null) {
                    postError("Empty successful response body for createBrisatixOrder")
                    return
                }

                // A body code counts as success when it is absent or between 200 and 299. So code
                // 201 posts the order, while 402 posts a failure carrying the body message.
                val isSuccess = isSuccessCode(body.code)
                if (isSuccess) {
                    Logger.debugWithTag(TAG, "createBrisatixOrder successful: $body")
                    mutableOrderResponse.postValue(body)
                } else {
                    SentryLogcatAdapter.d(TAG, "createBrisatixOrder failed: code : ${body.code} message ${body.message} ")
                    postError(body.message ?: "Something went wrong")
                }
            }

            // Network or conversion failures become failed completion payloads, using the
            // throwable's message or fallback text.
            override fun onFailure(call: Call<BrisatixOrderResponse>, t: Throwable) {
                val errorMsg = t.message ?: "Unknown network error for createBrisatixOrder ${t.message}"
                SentryLogcatAdapter.e(TAG, errorMsg, t)
                postError(errorMsg)
            }
        })
    }

    /**
     * Reads the cache directly, so it must be called only after createOrder has set it; otherwise
     * the lateinit access throws.
     */
    fun postError(errorMsg: String) {
        mutableResult.postValue(buildFailure(paymentRequestCache, errorMsg))
    }

    /**
     * Unlike postError, this tolerates an unset cache and then yields the generic failed payload.
     */
    fun onPaymentFailed(errorMessage: String) {
        Logger.debugWithTag(TAG, "Payment request failed: $errorMessage")
        mutableResult.postValue(failWithMessage(errorMessage))
    }

    private fun buildPaymentResult(
        status: PaymentStatus,
        paymentRequestPayload: PaymentRequestPayload?,
        errorMessage: String? = null,
        orderResponse: BrisatixOrderResponse? = null
    ): BookingCompletionPayload {
        // Without a cached request there is no order data, so the result falls back to
        // failedPayload carrying only the message.
        if (paymentRequestPayload == null) {
            return failedPayload(errorMessage)
        }
        // The amount prefers the order response, then the parsed request amount, then 0.0.
        // Failures pass no response, so a request amount of 12.50 gives 12.5.
        val amount = orderResponse?.amount ?: paymentRequestPayload.amount.toDoubleOrNull() ?: 0.0
        // Success shows the order response's message; a failure shows the given error message.
        val message = if (status == PaymentStatus.SUCCESS) orderResponse?.message else errorMessage

        return BookingCompletionPayload(
            type = paymentRequestPayload.type,
            orderRefId = paymentRequestPayload.orderRefId,
            uuid = paymentRequestPayload.uuid,
            payment = Payment(
                name = paymentManager.getSelectedOption()?.title,
                icon = paymentManager.getSelectedOption()?.iconUrl,
                accountNumber = paymentManager.getSelectedOption()?.title,
                paymentStatus = status.value,
                currency = paymentRequestPayload.currency,
                amount = amount,
                message = message
            )
        )
    }

    fun startPayment(selectedOption: UiPaymentOption, context: Context) {
        if (!::paymentRequestCache.isInitialized) {
            SentryLogcatAdapter.d(TAG, "Payment request cache not initialized")
            return
        }
        Logger.debugWithTag(TAG, "Processing payment with option: ${selectedOption.title}")
        // orderResponse.value is filled by postValue, so it holds the order only after that post
        // has reached the main thread. Until then nothing is started and only a log line is
        // written. The currency is fixed to SAR.
        orderResponse.value?.let { orderResponse ->
            paymentManager.processPayment(
                orderResponse.paymentContext!!,
                selectedOption,
                orderResponse.amount,
                "SAR",
                context,
                null
            )
        } ?: SentryLogcatAdapter.d(TAG, "BrisatixOrderResponse is null")
    }

    /**
     * Takes the amount and message from the last posted order response; the manager's success
     * result adds nothing to the payload.
     */
    private fun buildSuccess(result: PaymentManager.PaymentResult.Success): BookingCompletionPayload {
        val orderResponse = mutableOrderResponse.value
        return buildPaymentResult(
            status = PaymentStatus.SUCCESS,
            paymentRequestPayload = if (::paymentRequestCache.isInitialized) paymentRequestCache else null,
            orderResponse = orderResponse
        )
    }

    private fun buildFailure(paymentRequestPayload: PaymentRequestPayload?, errorMessage: String?): BookingCompletionPayload =
        buildPaymentResult(
            status = PaymentStatus.FAILED,
            paymentRequestPayload = paymentRequestPayload,
            errorMessage = errorMessage
        )

    private fun failWithMessage(errorMessage: String): BookingCompletionPayload =
        buildFailure(if (::paymentRequestCache.isInitialized) paymentRequestCache else null, errorMessage)

    private fun failFromError(result: PaymentManager.PaymentResult.Error): BookingCompletionPayload =
        buildFailure(if (::paymentRequestCache.isInitialized) paymentRequestCache else null, result.errorMessage)

    private fun failFromNetwork(result: PaymentManager.PaymentResult.Cancelled): BookingCompletionPayload =
        buildFailure(if (::paymentRequestCache.isInitialized) paymentRequestCache else null, result.message)

    /**
     * Only asks the manager to fetch payment options again. The cached request, order response and
     * result are left unchanged.
     */
    fun clear() {
        paymentManager.fetchPaymentOptions()
    }

    companion object {
        private const val TAG = "BrisatixViewModel"
    }
}
