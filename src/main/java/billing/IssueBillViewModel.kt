/*
 * Sends an issue-bill request for an order as a multipart upload and publishes its progress and
 * outcome through resultLiveData. issueBill checks the network and calls submitIssueBill only when
 * it is available. submitIssueBill posts Idle(isLoading = true), builds the form fields and an
 * optional image part, and enqueues the call. The Retrofit callback then posts Idle(false) and
 * goes on to Success, Error or an error dialog. Setting value directly from the callback relies on
 * Retrofit delivering callbacks on the Android main thread.
 */
package billing

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.common.Utils
import app.dialog.DialogUtils
import network.ApiClient
import resource.Resource
import com.prilaria.bean.ServiceManualDataBean
import com.prilaria.bean.ServiceManualDefaultBean
import com.prilaria.bean.order.IssueBillInfo
import com.prilaria.newBean.UploadImageBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.PrilariaApp
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IssueBillViewModel(
    val objUtils: Utils,
) : ViewModel() {
    val resultLiveData = MutableLiveData<Resource<ServiceManualDefaultBean>>()

    private fun submitIssueBill(
        billInfo: IssueBillInfo,
        amount: Double,
        images: List<UploadImageBean>,
    ) {
        // Idle with isLoading true marks the request as in flight; every callback path except a
        // cancelled failure, a 401 and a non-successful non-401 response sets it back to false.
        resultLiveData.value = Resource.Idle(isLoading = true)
        // Form fields keyed by the names the issueBill endpoint reads, each wrapped through
        // objUtils.createRequestBody.
        val requestMap = HashMap<String, RequestBody>()
        requestMap.apply {
            put("iOrderId", objUtils.createRequestBody(billInfo.orderId))
            put("iBuyerId", objUtils.createRequestBody(billInfo.buyerId))
            put("iCourierId", objUtils.createRequestBody(billInfo.courierId))
            put("clatitude", objUtils.createRequestBody("${objUtils.latLng.latitude}"))
            put("clongitude", objUtils.createRequestBody("${objUtils.latLng.longitude}"))
            // Only the order cost goes through formatDecimalSafe. The other amounts use Kotlin's
            // default Double text, such as "110.0".
            put("dbOrderCost", objUtils.createRequestBody(FormatUtils.formatDecimalSafe(amount)))
            val deliveryCharges = billInfo.deliveryCost
            val vat = billInfo.discountCost
            var totalOrderCost = 0.0
            // Both branches send the same numbers, because equal values make deliveryCharges and
            // vat interchangeable. For example, amount 100.0, deliveryCost 15.0 and discountCost
            // 10.0 give dbDeliveryCost "10.0" and dbTotalCost "110.0".
            if (deliveryCharges == vat) {
                put("dbDeliveryCost", objUtils.createRequestBody("$deliveryCharges"))
                totalOrderCost = deliveryCharges + amount
            } else {
                put("dbDeliveryCost", objUtils.createRequestBody("$vat"))
                totalOrderCost = amount + vat
            }
            put("dbTotalCost", objUtils.createRequestBody("$totalOrderCost"))
            var imageBody: MultipartBody.Part? = null
            // Only the first image is sent. When it has no file, its bitmap is written to a file
            // first. If that also yields null, no image part is attached.
            if (images.isNotEmpty()) {
                val image = if (images[0].getImageFile() == null) {
                    Utils.saveBitmapToFile(objUtils.context, images[0].getBitmapRes(), 100)
                } else {
                    images[0].getImageFile()
                }
                if (image != null) {
                    val requestFile = image.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    imageBody = MultipartBody.Part.createFormData("image", image.getName(), requestFile)
                }
            }
            ApiClient.getService().issueBill(
                billInfo.orderId,
                requestMap,
                imageBody
            ).enqueue(object : Callback<ServiceManualDefaultBean> {
                override fun onResponse(
                    call: Call<ServiceManualDefaultBean>,
                    response: Response<ServiceManualDefaultBean>
                ) {
                    resultLiveData.value = Resource.Idle(isLoading = false)
                    if (response.isSuccessful) {
                        val responsePojo = response.body()!!
                        // The body's own code decides success: 200 counts, while a body code of
                        // 401 inside an HTTP 200 response becomes Error.
                        if (responsePojo.getCode() <= 300) {
                            val serviceManualHash = objUtils.getServiceManualHash(responsePojo)
                            // When a service manual hash exists, Success and the refresh broadcast
                            // wait until the dialog reports the same "from issue bill" event
                            // string that was placed in the bean.
                            if (!TextUtils.isEmpty(serviceManualHash)) {
                                val manualDataBean = ServiceManualDataBean(
                                    "from issue bill",
                                    serviceManualHash,
                                )
                                DialogUtils.showServiceManualDialog(
                                    objUtils.context,
                                    manualDataBean,
                                    { eventName ->
                                        if ("from issue bill" == eventName) {
                                            resultLiveData.value = Resource.Success(responsePojo)
                                            objUtils.broadcast("refresh_myDelivery")
                                        }
                                    },
                                    viewModelScope
                                )
                            } else {
                                objUtils.broadcast("refresh_myDelivery")
                                resultLiveData.value = Resource.Success(responsePojo)
                            }
                            // Tracked for every body code up to 300, whether or not the manual
                            // dialog delays Success.
                            Analytics.getInstance().trackBillIssued(
                                vat,
                                amount,
                                billInfo.orderId,
                                billInfo.shopId,
                                billInfo.shopNameEn,
                                totalOrderCost
                            )
                        } else {
                            // Posts Error with the body's message, or an empty message when it is
                            // null.
                            resultLiveData.value = Resource.Error(response.body()?.getMessage() ?: "")
                        }
                    } else if (response.code() == 401) {
                        // An expired session posts no Error; resultLiveData is left at
                        // Idle(false).
                        AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                    } else {
                        DialogUtils.showDefaultErrorMessage((objUtils.context as? Activity))
                    }
                }

                override fun onFailure(call: Call<ServiceManualDefaultBean>, t: Throwable) {
                    // A cancelled call posts nothing, so observers still see isLoading true.
                    if (call.isCanceled) {
                        return
                    }
                    resultLiveData.value = Resource.Idle(isLoading = false)
                    DialogUtils.showDefaultErrorMessage((objUtils.context as? Activity))
                }
            })

        }
    }

    fun issueBill(
        billInfo: IssueBillInfo,
        amount: Double,
        images: List<UploadImageBean>,
    ): MutableLiveData<Resource<ServiceManualDefaultBean>> {
        // With no network nothing is posted, and the caller gets the LiveData with its previous
        // value.
        if (Utils.isNetworkAvailable(objUtils.context)) {
            submitIssueBill(billInfo, amount, images)
        }
        return resultLiveData
    }
}
