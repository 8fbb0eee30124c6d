/*
 * Holds one order being built and moves it two ways: through Android parcels, via writeToParcel
 * and the CREATOR companion, and into a map of named RequestBody parts, via getRequestOptions. The
 * parcel writer and reader must handle the fields in exactly the same order. Each nullable style
 * or item list is preceded by a 0/1 flag int, and the list also by its size. getRequestOptions
 * takes the user id and language from the given AppHelper, and adds pickup fields only for service
 * or package-delivery orders.
 */
package com.prilaria.bean.bot

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.bot.order.OrderItemBeanData
import com.prilaria.bot.order.OrderTextInput
import com.prilaria.utils.AppHelper
import okhttp3.RequestBody
import network.ApiClient

/**
 * getRequestOptions reads two of these defaults as "not chosen": a globalPromotionId of -1 adds no
 * promotion part, and a selectedPaymentOption of -1 is sent as an empty string.
 */
data class BotBean(

    var shopId: String? = null,
    var orderDec: String? = null,
    var dropOffAdd: String? = null,
    var pickUpAdd: String? = null,
    var pickUpFloor: String? = "",
    var dropOffFloor: String? = "",
    var dropOffLatLng: LatLng? = null,
    var pickUpLatLng: LatLng? = null,
    var selectedCouponOption: Int = 3,
    var selectedCouponId: String = "",
    var selectedPaymentOption: Int = 1,
    var isService: Boolean = false,
    var isManualBranchSelect: Boolean = false,
    var isPackageDelivery: Boolean = false,
    var pickUpBookmarkBean: BookmarkPlaceBean? = null,
    var dropOffBookmarkBean: BookmarkPlaceBean? = null,
    var textInputStyle: OrderTextInput.InputStyle? = null,
    var orderItemBeans: ArrayList<OrderItemBeanData>? = null,
    var globalPromotionId: Int = -1
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BotBean> {
        /**
         * Reads values in the order writeToParcel writes them, and rebuilds each boolean as true
         * when its int is nonzero. A null coupon id comes back as an empty string, because that
         * field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): BotBean = parcel.run {
            BotBean(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readParcelable<LatLng>(BotBean::class.java.classLoader),
                readParcelable<LatLng>(BotBean::class.java.classLoader),
                readInt(),
                readString() ?: "",
                readInt(),
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                readParcelable<BookmarkPlaceBean>(
                    BotBean::class.java.classLoader
                ),
                readParcelable<BookmarkPlaceBean>(
                    BotBean::class.java.classLoader
                ),
                readInt().let {
                    // A flag of 0 means no style was written. Otherwise the following string is
                    // mapped back by enum name, and valueOf throws if that name matches no
                    // constant.
                    if (it == 0) null else OrderTextInput.InputStyle.valueOf(readString()!!)
                },
                readInt().let {
                    when (it) {
                        0 -> null
                        else -> {
                            // item count followed by each item's own parcel data
                            val size = readInt()
                            ArrayList<OrderItemBeanData>(size).apply {
                                for (i in 0 until size) {
                                    // Each item reads its own fields from the same parcel, so this
                                    // only lines up if OrderItemBeanData reads exactly what its
                                    // writeToParcel wrote.
                                    add(OrderItemBeanData.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    }
                },
                readInt()
            )
        }

        override fun newArray(size: Int): Array<BotBean?> = arrayOfNulls(size)
    }

    /**
     * Builds the part map for an order request, using loginDetail for the buyer id and
     * userLanguage for the language.
     */
    fun getRequestOptions(objUtils: AppHelper): HashMap<String, RequestBody> {
        val requestOptions: HashMap<String, RequestBody> = HashMap<String, RequestBody>()
        // Every part is added inside this block, and the method returns whatever the block has put
        // into the map by the time runSafely returns.
        AppHelper.runSafely {
            requestOptions["iBuyerId"] = objUtils.convertStringtoRequestBody(objUtils.loginDetail.getDetail("user_id"))
            // isEmpty is true for both null and "", so in either case no shop part is added.
            if (!TextUtils.isEmpty(shopId)) {
                requestOptions["vShopId"] =
                    objUtils.convertStringtoRequestBody(shopId)
            }
            requestOptions["txDescription"] =
                objUtils.convertStringtoRequestBody(orderDec)
            // dropOffLatLng must be set before this call; the !! throws when it is null.
            requestOptions["latitude"] =
                objUtils.convertStringtoRequestBody(dropOffLatLng!!.latitude.toString())
            requestOptions["longitude"] =
                objUtils.convertStringtoRequestBody(dropOffLatLng!!.longitude.toString())
            requestOptions["language"] = objUtils.convertStringtoRequestBody(objUtils.userLanguage)
            requestOptions["vAddress"] =
                objUtils.convertStringtoRequestBody(dropOffAdd)
            requestOptions["discount_type"] =
                objUtils.convertStringtoRequestBody(selectedCouponOption.toString())
            // Example: an option of 2 is sent as "2", while -1 is sent as "".
            requestOptions["buyer_payment_option_id"] =
                objUtils.convertStringtoRequestBody(if (selectedPaymentOption == -1) "" else selectedPaymentOption.toString())
            // Pickup address, coordinates and floor are sent only for these two order kinds, and
            // pickUpLatLng must then be non-null.
            if (isService || isPackageDelivery) {
                requestOptions["manual_branch_select"] =
                    objUtils.convertStringtoRequestBody(isManualBranchSelect.toString())
                requestOptions["vPickupAddress"] =
                    objUtils.convertStringtoRequestBody(pickUpAdd)
                requestOptions["platitude"] =
                    objUtils.convertStringtoRequestBody(pickUpLatLng!!.latitude.toString())
                requestOptions["plongitude"] =
                    objUtils.convertStringtoRequestBody(pickUpLatLng!!.longitude.toString())
                // A null pickup floor is sent as an empty string.
                requestOptions["vSubPickupAddress"] =
                    objUtils.convertStringtoRequestBody(if (pickUpFloor != null) pickUpFloor else "")
            }
            requestOptions["vSubAddress"] = objUtils.convertStringtoRequestBody(dropOffFloor)
            // vArea carries the same drop-off address that vAddress holds.
            requestOptions["vArea"] = objUtils.convertStringtoRequestBody(dropOffAdd)
            // Items are sent only in list form, and only when both the description and the
            // quantity are non-empty. The index is the item's position in the list, not a count of
            // items sent. Example: if item 1 of three is blank, parts are built for indexes 0 and
            // 2 only.
            if (textInputStyle == OrderTextInput.InputStyle.ListForm) {
                for (i in orderItemBeans!!.indices) {
                    if (orderItemBeans!![i].description != "") {
                        if (orderItemBeans!![i].qty != "") {
                            requestOptions[ApiClient.indexPrefix(
                                i
                            ) + "[quantity]"] =
                                objUtils.convertStringtoRequestBody(orderItemBeans!![i].qty.toString())
                            requestOptions[ApiClient.indexPrefix(
                                i
                            ) + "[item_name]"] =
                                objUtils.convertStringtoRequestBody(orderItemBeans!![i].description.toString())
                        }
                    }
                }
            }

            // A blank or empty coupon id adds no coupon part.
            if (!TextUtils.isEmpty(selectedCouponId)) {
                requestOptions["coupon_id"] =
                    objUtils.convertStringtoRequestBody(selectedCouponId.toString())
            }
            // Any id of 0 or more is sent, including 0.
            if (globalPromotionId > -1) {
                requestOptions["global_promotion_id"] = objUtils.convertStringtoRequestBody(globalPromotionId.toString())
            }

            // List form maps to "ITEM_LIST". A null or any other style maps to "TEXT".
            requestOptions["cart_content_type"] = objUtils.convertStringtoRequestBody(if (textInputStyle == OrderTextInput.InputStyle.ListForm) "ITEM_LIST" else "TEXT")
        }
        return requestOptions
    }

    /**
     * Any field added, removed or reordered here must change the same way in createFromParcel, or
     * every later read will be misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shopId)
        parcel.writeString(orderDec)
        parcel.writeString(dropOffAdd)
        parcel.writeString(pickUpAdd)
        parcel.writeString(pickUpFloor)
        parcel.writeString(dropOffFloor)
        parcel.writeParcelable(dropOffLatLng, flags)
        parcel.writeParcelable(pickUpLatLng, flags)
        parcel.writeInt(selectedCouponOption)
        parcel.writeString(selectedCouponId)
        parcel.writeInt(selectedPaymentOption)
        parcel.writeInt(if (isService) 1 else 0)
        parcel.writeInt(if (isManualBranchSelect) 1 else 0)
        parcel.writeInt(if (isPackageDelivery) 1 else 0)
        parcel.writeParcelable(pickUpBookmarkBean, flags)
        parcel.writeParcelable(dropOffBookmarkBean, flags)
        // Writes 1 followed by the enum name, or 0 alone when there is no style.
        textInputStyle.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        // Writes 1, then the item count, then each item, or 0 alone when the list is null.
        orderItemBeans.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (data in it) {
                    data.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(globalPromotionId)

    }

    /**
     * Returns 0, so the contents are reported as holding no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0
}
