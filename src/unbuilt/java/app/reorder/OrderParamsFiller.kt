/*
 * Fills the multipart form fields and image parts used to place a reorder, taking values from the
 * ReorderViewModelImpl state and a PlaceOrderInput. execute writes into the params map and
 * imageParts list that the caller owns and returns nothing, so the caller must create both before
 * the call and read them afterwards. Location, address and expiry fields get fixed placeholder
 * values. Optional fields such as the card id, promotion, total, comment and discounts are added
 * only when they are present.
 */
package app.reorder

import app.common.Utils as AppUtils
import app.common.JsonAction
import order.PlaceOrderInput
import network.ApiClient
import com.prilaria.utils.AppPrefs
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody.Part
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class OrderParamsFiller(
    private val params: HashMap<String, RequestBody>,
    private val viewModel: ReorderViewModelImpl,
    private val input: PlaceOrderInput,
    private val businessOrderId: String,
    private val imageParts: MutableList<Part>,
) : JsonAction {
    override fun execute() {
        params["txDescription"] = viewModel.utils.createRequestBody(input.description)
        params["iBuyerId"] = viewModel.utils.createRequestBody(viewModel.utils.prefs.getValue("user_id").toString())
        params["vShopId"] = viewModel.utils.createRequestBody(viewModel.lastOrder?.shop?.vShopId)
        params["business_order_id"] = viewModel.utils.createRequestBody(businessOrderId)
        params["latitude"] = viewModel.utils.createRequestBody("0.0")
        params["longitude"] = viewModel.utils.createRequestBody("0.0")
        params["language"] = viewModel.utils.createRequestBody(AppPrefs.getLanguageCode())
        params["vAddress"] = viewModel.utils.createRequestBody("'")
        params["dtExpiryDateTime"] = viewModel.utils.createRequestBody("0")
        params["buyer_payment_option_id"] = viewModel.utils.createRequestBody(input.paymentOptionId.toString())
        input.paymentCardId?.let { cardId ->
            params["payment_card_id"] = viewModel.utils.createRequestBody(cardId.toString())
        }
        // Shops flagged isPrilariaService also get pickup address and pickup coordinate
        // placeholders. A null lastOrder or shop takes the else branch.
        if (viewModel.lastOrder?.shop?.isPrilariaService == true) {
            params["vPickupAddress"] = viewModel.utils.createRequestBody("")
            params["platitude"] = viewModel.utils.createRequestBody("0.0")
            params["plongitude"] = viewModel.utils.createRequestBody("0.0")
            params["vArea"] = viewModel.utils.createRequestBody("'")
            params["vSubPickupAddress"] = viewModel.utils.createRequestBody("'")
            params["vSubAddress"] = viewModel.utils.createRequestBody("'")
        } else {
            params["vSubAddress"] = viewModel.utils.createRequestBody("'")
            params["vArea"] = viewModel.utils.createRequestBody("'")
        }
        // Parts are named from index 1, so the first image is sent as images[1]. An image without
        // a file is first written from its bitmap at quality 100. An image that still yields no
        // file is skipped, and the later images keep their original numbers, leaving a gap.
        input.images.forEachIndexed { i, image ->
            val file = if (image.imageFile != null) {
                image.imageFile
            } else {
                AppUtils.saveBitmapToFile(viewModel.utils.context, image.bitmapRes, 100)
            }

            file?.let {
                val imgFileBody = it.asRequestBody("image/jpeg".toMediaType())
                imageParts.add(
                    Part.createFormData(
                        "images[${i + 1}]",
                        it.name ?: "",
                        imgFileBody
                    )
                )
            }
        }
        // A globalPromotionId of -1 or below leaves the field out, while 0 is sent.
        if (input.globalPromotionId > -1) {
            params["global_promotion_id"] =
                viewModel.utils.createRequestBody(input.globalPromotionId.toString())
        }
        // The total is sent only when it is positive, so a total of 0 leaves m4b_total_cost out.
        if (viewModel.orderTotal > 0) {
            params["m4b_total_cost"] = viewModel.utils.createRequestBody(viewModel.orderTotal.toString())
        }
        if (input.comment.isNotEmpty()) {
            params["comment"] = viewModel.utils.createRequestBody(input.comment)
        }
        if (input.discounts != null) {
            // Each discount adds three fields, and their keys come from ApiClient for that
            // discount's index.
            for (i in input.discounts.indices) {
                val discount = input.discounts[i]
                params[ApiClient.discountTypeKey(i)] =
                    viewModel.utils.createRequestBody(discount["discount_type_id"].toString())
                params[ApiClient.sourceKey(i)] =
                    viewModel.utils.createRequestBody(discount["source_id"].toString())
                params[ApiClient.discountSourceKey(i)] =
                    viewModel.utils.createRequestBody(discount["discount_source"].toString())
            }
        }
        params["cart_content_type"] = viewModel.utils.createRequestBody("MENU")
    }
}
