package app.order2

import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import network.ApiClient
import com.prilaria.bean.KEY_ADDITIONAL_DETAILS
import com.prilaria.bean.KEY_COURIER_INSTRUCTIONS
import com.prilaria.bean.PostOrder
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import app.common.AppConstants
import app.common.Utils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import resource.Resource
import java.io.File

class OrderSubmitter(
    internal val objUtils: Utils,
) {
    fun submitOrder(
        param: HashMap<String, RequestBody>,
        parts: List<MultipartBody.Part>,
    ): LiveData<Resource<PostOrder>> {
        // Loading(true) is posted before the call is queued, so observers see the spinner before
        // any callback can post a result.
        val data = MutableLiveData<Resource<PostOrder>>()
        data.value = Resource.Loading(true)
        // The returned LiveData is filled later by OrderSubmitCallback; callers must observe it
        // rather than read its value at once.
        ApiClient.getApiService().createOrder(param, parts).enqueue(OrderSubmitCallback(data, this))
        return data
    }

    /**
     * Builds the multipart body: text fields go into the map, image files into the list of parts.
     * Keys not set stay absent from the request.
     */
    @Suppress("LongMethod")
    fun buildOrderParams(bean: CreateOrderBean): Pair<HashMap<String, RequestBody>, List<MultipartBody.Part>> {
        val map = hashMapOf<String, RequestBody>()
        val list = mutableListOf<MultipartBody.Part>()
        if (bean.businessId?.isNotEmpty() == true) {
            map["business_order_id"] = objUtils.createRequestBody(bean.businessId)
        }
        bean.isNonUpdatableIntegration?.let {
            map["is_non_updatable_integration"] = objUtils.createRequestBody("$it")
        }
        // An unset user id is still sent, as whatever text the string template yields.
        map["iBuyerId"] = objUtils.createRequestBody("${objUtils.prefs.getString("user_id")}")
        map["vShopId"] = objUtils.createRequestBody("${bean.shopId}")
        map["txDescription"] = objUtils.createRequestBody(bean.description)
        map["latitude"] = objUtils.createRequestBody(bean.locationSelectionData.getDropoffLatitude() ?: "")
        map["longitude"] = objUtils.createRequestBody(bean.locationSelectionData.getDropoffLongitude() ?: "")
        map["language"] = objUtils.createRequestBody(AppPrefs.getLanguageCode())
        map["vAddress"] = objUtils.createRequestBody(bean.locationSelectionData.getDropoffAddress() ?: "")
        // Expiry is always sent as "0".
        map["dtExpiryDateTime"] = objUtils.createRequestBody("0")
        // -1 means no payment option was chosen and is sent as an empty value, not as "-1".
        map["buyer_payment_option_id"] =
            objUtils.createRequestBody(
                if (bean.selectedPaymentOption == -1) {
                    ""
                } else {
                    "${bean.selectedPaymentOption}"
                },
            )
        map["payment_card_id"] =
            objUtils.createRequestBody(
                if (bean.selectedCardId == -1) {
                    ""
                } else {
                    "${bean.selectedCardId}"
                },
            )
        map["selected_branch_id"] = objUtils.createRequestBody(AppConstants.MenuData.idState)
        // Only reported, never blocking: a MENU cart with no branch id still submits, with an
        // empty selected_branch_id.
        if (TextUtils.isEmpty(AppConstants.MenuData.idState) &&
            "MENU" == bean.cartContentType
        ) {
            SentryErrorReporter().logCaughtError(
                "Empty selected_branch_id",
                listOf(Pair("source", "new order")),
                listOf(Pair("mbo_branch_id", bean.selectedMBOBranchId)),
            )
        }
        // Service orders send both pickup and dropoff fields; here vArea carries the dropoff
        // address, while other orders take it from area.
        if (bean.isService) {
            map["manual_branch_select"] = objUtils.createRequestBody("${bean.isManualBranchSelect}")
            map["vPickupAddress"] = objUtils.createRequestBody(bean.locationSelectionData.getPickupAddress() ?: "")
            map["platitude"] = objUtils.createRequestBody(bean.locationSelectionData.getPickupLatitude() ?: "")
            map["plongitude"] = objUtils.createRequestBody(bean.locationSelectionData.getPickupLongitude() ?: "")
            map["vArea"] = objUtils.createRequestBody(bean.locationSelectionData.getDropoffAddress() ?: "")
            // String templates turn a null sub address into the text "null", unlike the ?: ""
            // fallbacks above.
            map["vSubPickupAddress"] = objUtils.createRequestBody("${bean.locationSelectionData.getPickupSubAddress()}")
            map["vSubAddress"] = objUtils.createRequestBody("${bean.locationSelectionData.getDropoffSubAddress()}")
        } else {
            map["vSubAddress"] = objUtils.createRequestBody("${bean.locationSelectionData.getDefaultSubAddress()}")
            map["vArea"] = objUtils.createRequestBody("${bean.locationSelectionData.getDeliveryArea()}")
        }
        // Zero or negative promotion ids mean no promotion and are left out.
        if (bean.promotionId > 0) {
            map["global_promotion_id"] = objUtils.createRequestBody(bean.promotionId.toString())
        }
        bean.locationSelectionData.getDropoffBookmarkId()?.let {
            if (!it.isBlank()) {
                map["dropoff_bookmark_id"] = objUtils.createRequestBody(bean.locationSelectionData.getDropoffBookmarkId())
            }
        }
        bean.locationSelectionData.getPickupBookmarkId()?.let {
            if (!it.isBlank()) {
                map["pickup_bookmark_id"] = objUtils.createRequestBody(bean.locationSelectionData.getPickupBookmarkId())
            }
        }
        bean.aiChatSessionId?.takeIf { it.isNotEmpty() }?.let{
            map["ai_chat_session_id"] = objUtils.createRequestBody(it)
        }
        bean.aiChatOrderVersion?.let{
            map["ai_order_version"] = objUtils.createRequestBody(it)
        }

        // These entries are written after the fixed fields, so a matching key replaces the earlier
        // value.
        bean.businessOrderList.entries.forEach { (key, value) ->
            map[key] = objUtils.createRequestBody(value)
        }
        // image parts are numbered from 1
        for (i in bean.arrayListImages.indices) {
            val file = bean.arrayListImages[i].imageFile
            // Every image is sent as image/jpeg, whatever the file holds; the part's file name
            // comes from imagePath, not imageFile.
            val requestFile = file.asRequestBody("image/jpeg".toMediaType())
            val body = MultipartBody.Part.createFormData(
                "images[${i + 1}]",
                File(bean.arrayListImages[i].imagePath).name,
                requestFile,
            )
            list.add(body)
        }
        if (bean.arrayListOrderItem != null) {
            for (i in bean.arrayListOrderItem.indices) {
                // Items share an index-based key prefix, so quantity and name of one item stay
                // paired.
                map["${ApiClient.orderItemKey(i)}[quantity]"] = objUtils.createRequestBody("${bean.arrayListOrderItem[i].itemQuantity}")
                map["${ApiClient.orderItemKey(i)}[item_name]"] = objUtils.createRequestBody(bean.arrayListOrderItem[i].name)
            }
        }

        bean.comments?.let {
            if (!it.isBlank()) {
                map["comment"] = objUtils.createRequestBody(bean.comments)
            }
        }

        // Written after businessOrderList, so this value wins over any cart_content_type entry
        // there.
        map["cart_content_type"] = objUtils.createRequestBody(bean.cartContentType)

        if (bean.grandTotal > 0) {
            map["m4b_total_cost"] = objUtils.createRequestBody(bean.grandTotal.toString())
        }
        // The partner details are read again inside the block, so the sent value is whatever the
        // session returns on the second call.
        PrilariaApp.deepLink.partnerOrderDetails?.courierInstructions?.let {
            if (!it.isBlank()) {
                map[KEY_COURIER_INSTRUCTIONS] =
                    objUtils.createRequestBody(PrilariaApp.deepLink.partnerOrderDetails?.courierInstructions)
            }
        }
        PrilariaApp.deepLink.partnerOrderDetails?.additionalDetails?.let {
            if (!it.isBlank()) {
                map[KEY_ADDITIONAL_DETAILS] =
                    objUtils.createRequestBody(PrilariaApp.deepLink.partnerOrderDetails?.additionalDetails)
            }
        }

        bean.paymentFlow?.let {
            map["payment_flow"] = objUtils.createRequestBody(bean.paymentFlow)
        }

        bean.discountSource?.let {
            if (!it.isBlank()) {
                map["discount_source"] = objUtils.createRequestBody(bean.discountSource)
            }
        }

        // Each discount gives three indexed fields; a missing map entry is sent as the text "null"
        // via toString().
        bean.discounts?.let { discounts ->
            discounts.forEachIndexed { index, discount ->
                map[ApiClient.discountTypeIdKey(index)] = objUtils.createRequestBody(discount?.get("discount_type_id").toString())
                map[ApiClient.discountSourceIdKey(index)] = objUtils.createRequestBody(discount?.get("source_id").toString())
                map[ApiClient.discountSourceKey(index)] = objUtils.createRequestBody(discount?.get("discount_source").toString())
            }
        }

        // UTM entries are written late and can replace any earlier key of the same name.
        if (Utils.isUtmCampaignActive(objUtils.context)) {
            Utils.getUtmDetailsForOrder(objUtils.context).entries.forEach { (key, value) ->
                map[key] = objUtils.createRequestBody(value)
            }
        }

        // A null bonus counts as 0.0 and is not sent; any positive amount is sent with Double
        // formatting, such as 5.0.
        if ((bean.selectedBonus ?: 0.0) > 0) {
            map["bonus_amount"] = objUtils.createRequestBody(bean.selectedBonus.toString())
        }
        return Pair(map, list)
    }
}
