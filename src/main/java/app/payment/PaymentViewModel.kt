/*
 * Loads payment options and drives payment creation and status checks through Retrofit, publishing
 * the results as Resource values on two LiveData streams. For options, getPaymentOptions starts a
 * request when online and marks loading, then replaces that with Idle(false) followed by Success
 * or Error. For payments, submitPayment either creates a payment or checks one by id, and
 * PaymentStatusCallback turns the reply into Success, or into Idle(false) and then Error. An HTTP
 * 401 in either path calls the session-expired handler instead of setting an Error, and transport
 * failures show a generic dialog when objUtils' context is an Activity.
 */
package app.payment

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import com.prilaria.bean.PaymentError
import com.prilaria.bean.PaymentOptionsMainBean
import com.prilaria.bean.PaymentStatusMainBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.PrilariaApp
import app.common.Utils
import app.common.AppConstants
import resource.Resource
import app.dialog.DialogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentViewModel(val objUtils: Utils) : ViewModel() {
    private val optionsLiveData = MutableLiveData<Resource<PaymentOptionsMainBean>>()
    /**
     * Returned as mutable by getPaymentStatus so that PaymentStatusCallback can set values on it.
     */
    private val statusLiveData = MutableLiveData<Resource<PaymentStatusMainBean>>()

    /**
     * Each call starts a new request when online; offline, it returns the stream unchanged, still
     * holding whatever value was last set, or none.
     */
    fun getPaymentOptions(): LiveData<Resource<PaymentOptionsMainBean>> {
        if (Utils.isNetworkAvailable(PrilariaApp.getInstance())) {
            fetchPaymentOptions()
        }
        return optionsLiveData
    }

    fun getPaymentStatus(): MutableLiveData<Resource<PaymentStatusMainBean>> =
        statusLiveData

    private fun fetchPaymentOptions() {
        // setValue requires the main thread, and Retrofit's Android callbacks also run there, so
        // the later updates always follow this one.
        optionsLiveData.value = Resource.Idle(isLoading = true)

        ApiClient.instance().getPaymentOptions().enqueue(
            object : Callback<PaymentOptionsMainBean> {
                override fun onFailure(call: Call<PaymentOptionsMainBean>, t: Throwable) {
                    // A cancelled call returns silently and leaves the loading flag set.
                    if (call.isCanceled) return
                    optionsLiveData.value = Resource.Idle(isLoading = false)
                    DialogUtils.showDefaultErrorMessage(
                        objUtils.context as? Activity
                    )
                }

                override fun onResponse(
                    call: Call<PaymentOptionsMainBean>,
                    response: Response<PaymentOptionsMainBean>
                ) {
                    // Loading is cleared before branching, so the 401 and error-dialog branches
                    // leave the stream at Idle(false).
                    optionsLiveData.value = Resource.Idle(isLoading = false)
                    when {
                        response.isSuccessful -> {
                            // A missing body fails the check and is reported through the error
                            // branch.
                            if (response.body() != null && (response.body()?.code ?: 0) <= 300) {
                                optionsLiveData.value = Resource.Success(response.body()!!)
                            } else {
                                optionsLiveData.value =
                                    Resource.Error(response.body()?.message ?: "")
                            }
                        }

                        response.code() == 401 ->
                            AppPrefs.handleSessionExpired(PrilariaApp.getInstance())

                        else ->
                            DialogUtils.showDefaultErrorMessage(
                                objUtils.context as? Activity
                            )
                    }
                }
            })
    }

    fun fetchPaymentStatus() {
        // Looks up the active payment and, if one comes back with a body code up to 300, reports
        // it as rejected with a fixed reason. It never touches either LiveData, and a non-success
        // HTTP reply does nothing.
        ApiClient.instance().getActivePayment().enqueue(object : Callback<PaymentStatusMainBean> {
            override fun onFailure(call: Call<PaymentStatusMainBean>, t: Throwable) {
                if (call.isCanceled) return
                DialogUtils.showDefaultErrorMessage(
                    objUtils.context as? Activity)
            }

            override fun onResponse(
                call: Call<PaymentStatusMainBean>,
                response: Response<PaymentStatusMainBean>
            ) {
                if (response.isSuccessful && response.body() != null && response.body()!!.code <= 300) {
                    val paymentResp = response.body()!!
                    val paymentHash = paymentResp.getPaymentHash()
                    objUtils.sendPaymentStatus(
                        AppConstants.PaymentStatus.rejectedStatus,
                        paymentHash.type,
                        paymentHash.id,
                        "aborted when open recharge courier balance bottom sheet", true
                    )
                }
            }
        })
    }

    fun submitPayment(
        code: String,
        status: String,
        id: String?,
        amount: String?,
        recurringCardToken: String? = null
    ) {
        if (!Utils.isNetworkAvailable(PrilariaApp.getInstance())) return
        // Unlike the callbacks' setValue, postValue may be called off the main thread; its value
        // is delivered on a later main-loop pass.
        statusLiveData.postValue(Resource.Idle(isLoading = true))
        val input = HashMap<String, String>()
        input["payment_type"] = code
        input["status"] = status
        // Only initiation picks a flow: a non-empty recurringCardToken gives recurring plus the
        // token, while null or "" gives checkout.
        if (status == AppConstants.PaymentStatus.initiateStatus) {
            if (!recurringCardToken.isNullOrEmpty()) {
                input["payment_flow"] = "recurring"
                input["recurring_token"] = recurringCardToken
            } else {
                input["payment_flow"] = "checkout"
            }
        }

        val call =
            if (status == AppConstants.PaymentStatus.initiateStatus) {
                // A missing amount is sent as "0". For other statuses the map is built, but only
                // id is sent.
                input["amount"] = amount ?: "0"
                ApiClient.instance().createUserPayment(input)
            } else {
                ApiClient.instance().checkPaymentStatus(id)
            }

        call.enqueue(PaymentStatusCallback(status, this))
    }

    /**
     * Carries the submitted status so the reply is read per flow: initiation accepts any body code
     * up to 300, while a status check also inspects paymentHash.paymentStatus.
     */
    class PaymentStatusCallback(
        private val status: String,
        private val viewModel: PaymentViewModel
    ) : Callback<PaymentStatusMainBean> {

        override fun onFailure(call: Call<PaymentStatusMainBean>, t: Throwable) {
            if (call.isCanceled) return
            DialogUtils.showDefaultErrorMessage(
                viewModel.objUtils.context as? Activity)
            viewModel.getPaymentStatus().value = Resource.Idle(isLoading = false)
        }

        override fun onResponse(
            call: Call<PaymentStatusMainBean>,
            response: Response<PaymentStatusMainBean>
        ) {
            when {
                response.isSuccessful && response.body() != null -> {
                    val statusResponse = response.body()!!
                    if (statusResponse.code <= 300) {
                        if (status == AppConstants.PaymentStatus.initiateStatus) {
                            viewModel.getPaymentStatus().value = Resource.Success(statusResponse)
                        } else if (statusResponse.paymentHash.paymentStatus.equals(AppConstants.PaymentStatus.rejectedStatus)) {
                            // Idle and then Error are set back to back. setValue dispatches
                            // synchronously to active observers, so they see the loading flag
                            // cleared before the error arrives.
                            viewModel.getPaymentStatus().value = Resource.Idle(isLoading = false)
                            viewModel.getPaymentStatus().value = Resource.Error(
                                PaymentError(statusResponse.message, statusResponse.code)
                            )
                        } else {
                            viewModel.getPaymentStatus().value = Resource.Success(statusResponse)
                        }
                    } else {
                        viewModel.getPaymentStatus().value = Resource.Idle(isLoading = false)
                        viewModel.getPaymentStatus().value = Resource.Error(
                            PaymentError(statusResponse.message, statusResponse.code)
                        )
                    }
                }

                // A 401 clears the session without updating the stream, so the stream keeps
                // whatever state it last held.
                response.code() == 401 ->
                    AppPrefs.handleSessionExpired(PrilariaApp.getInstance())

                else -> {
                    viewModel.getPaymentStatus().value = Resource.Idle(isLoading = false)
                    // Non-401 HTTP failures use the message extracted from the error body, passed
                    // through getDefaultError, with the fixed code 1001.
                    viewModel.getPaymentStatus().value = Resource.Error(
                        PaymentError(
                            Utils.getDefaultError(
                                PrilariaApp.getInstance(),
                                FormatUtils.extractErrorMessage(response.errorBody()?.string())
                            ),
                            1001
                        )
                    )
                }
            }
        }
    }
}
