package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import network.ApiClient
import com.google.android.gms.maps.model.LatLng
import com.prilaria.order.reorder.OrderItemBeanData
import com.prilaria.utils.AppPrefs
import app.common.Utils
import okhttp3.RequestBody
import app.reorder.DisplayForm

/**
 * Holds one order's choices: shop, description, drop-off and pickup addresses with coordinates,
 * coupon, payment, form style and item list. getRequestOptions turns these into multipart request
 * fields. writeToParcel and CREATOR carry them through a Parcel, and both must use the same field
 * order.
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
    var selectedCardId: Int? = null,
    var isService: Boolean = false,
    var isManualBranchSelect: Boolean = false,
    var isPackageDelivery: Boolean = false,
    var pickUpBookmarkBean: BookmarkPlaceBean? = null,
    var dropOffBookmarkBean: BookmarkPlaceBean? = null,
    var textInputStyle: DisplayForm? = null,
    var orderItemBeans: ArrayList<OrderItemBeanData>? = null,
    var globalPromotionId: Int = -1,
) : Parcelable {
    /**
     * Returns a map from server field names to bodies made by objUtils.createRequestBody. Some
     * fields are added only when set: vShopId needs a non-empty shopId, coupon_id needs a
     * non-empty selectedCouponId, and global_promotion_id needs a value of 0 or more. Pickup
     * fields are added only for service or package orders.
     */
    fun getRequestOptions(objUtils: Utils): HashMap<String, RequestBody> {
        val options = HashMap<String, RequestBody>()

        // Everything runs inside runSafely, so a null dropOffLatLng, a null pickUpLatLng on a
        // service or package order, or a null orderItemBeans in list form stops at the !!. The
        // call then fails instead of returning a partly filled map.
        var completed = false
        Utils.runSafely {
            // The buyer id is read from prefs under "user_id", not from this bean.
            options["iBuyerId"] = objUtils.createRequestBody(objUtils.prefs.getString("user_id"))

            if (!TextUtils.isEmpty(shopId)) {
                options["vShopId"] = objUtils.createRequestBody(shopId)
            }

            options["txDescription"] = objUtils.createRequestBody(orderDec)
            // Appending "" to the number gives its decimal text, so a latitude of 12.5 is sent as
            // "12.5".
            options["latitude"] = objUtils.createRequestBody(dropOffLatLng!!.latitude.toString() + "")
            options["longitude"] = objUtils.createRequestBody(dropOffLatLng!!.longitude.toString() + "")
            options["language"] = objUtils.createRequestBody(AppPrefs.getLanguageCode())
            options["vAddress"] = objUtils.createRequestBody(dropOffAdd)
            // The coupon option is sent as a bare number without a range check, so the default 3
            // goes out as "3".
            options["discount_type"] = objUtils.createRequestBody("" + selectedCouponOption)
            // A payment option of -1 is sent as an empty string rather than "-1". The default 1 is
            // sent as "1".
            options["buyer_payment_option_id"] = objUtils.createRequestBody(if (selectedPaymentOption == -1) "" else "" + selectedPaymentOption)
            // With no card the field is still sent, as an empty string.
            options["payment_card_id"] = objUtils.createRequestBody(if (selectedCardId == null) "" else "" + selectedCardId)

            // A plain order skips this block, so pickUpLatLng may be null for it without failing.
            if (isService || isPackageDelivery) {
                options["manual_branch_select"] = objUtils.createRequestBody(isManualBranchSelect.toString() + "")
                options["vPickupAddress"] = objUtils.createRequestBody(pickUpAdd)
                options["platitude"] = objUtils.createRequestBody(pickUpLatLng!!.latitude.toString() + "")
                options["plongitude"] = objUtils.createRequestBody(pickUpLatLng!!.longitude.toString() + "")
                // A null pickUpFloor becomes "", while dropOffFloor below is passed through
                // unchanged, null included.
                options["vSubPickupAddress"] = objUtils.createRequestBody(pickUpFloor ?: "")
            }
            options["vSubAddress"] = objUtils.createRequestBody(dropOffFloor)
            // dropOffAdd is sent twice, as vAddress and as vArea.
            options["vArea"] = objUtils.createRequestBody(dropOffAdd)

            // Items with an empty name or quantity are skipped
            if (textInputStyle == DisplayForm.ListForm)
                // The index is the item's position in the full list, not among the items sent. If
                // item 1 of three is blank, only keys for indexes 0 and 2 appear.
                for (i in 0 until orderItemBeans!!.size) {
                    if (orderItemBeans!![i].description != "" && orderItemBeans!![i].qty != "") {
                        options[ApiClient.formatIndex(i) + "[quantity]"] = objUtils.createRequestBody(orderItemBeans!![i].qty.toString() + "")
                        options[ApiClient.formatIndex(i) + "[item_name]"] = objUtils.createRequestBody(orderItemBeans!![i].description.toString() + "")
                    }
                }
            if (!TextUtils.isEmpty(selectedCouponId)) {
                options["coupon_id"] = objUtils.createRequestBody(selectedCouponId.toString() + "")
            }
            if (globalPromotionId > -1) {
                options["global_promotion_id"] = objUtils.createRequestBody("" + globalPromotionId)
            }
            // Any style other than ListForm, null included, is sent as TEXT. In that case the item
            // loop above adds nothing.
            options["cart_content_type"] = objUtils.createRequestBody(if (textInputStyle == DisplayForm.ListForm) "ITEM_LIST" else "TEXT")
            // This is set only after every field above is added, so it stays false if any step
            // stops early.
            completed = true
        }
        // check throws IllegalStateException with this message when completed is false, so a
        // caller never receives a half-built map.
        check(completed) { "Order request fields could not be built" }

        return options
    }

    /**
     * Android finds this companion by the name CREATOR. Every read below must match the order and
     * encoding used in writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<BotBean> {
        override fun createFromParcel(parcel: Parcel): BotBean {
            val shopId = parcel.readString()
            val orderDec = parcel.readString()
            val dropOffAdd = parcel.readString()
            val pickUpAdd = parcel.readString()
            val pickUpFloor = parcel.readString()
            val dropOffFloor = parcel.readString()
            val dropOffLatLng = parcel.readParcelable<LatLng>(BotBean::class.java.classLoader)
            val pickUpLatLng = parcel.readParcelable<LatLng>(BotBean::class.java.classLoader)
            val selectedCouponOption = parcel.readInt()
            // writeToParcel always writes this non-null property, so the !! holds for parcels
            // written by this class.
            val selectedCouponId = parcel.readString()!!
            val selectedPaymentOption = parcel.readInt()
            // The first readInt is a presence flag. The card id is read only when that flag is
            // non-zero, which keeps the later reads in step.
            val selectedCardId = if (parcel.readInt() == 0) null else parcel.readInt()
            val isService = parcel.readInt() != 0
            val isManualBranchSelect = parcel.readInt() != 0
            val isPackageDelivery = parcel.readInt() != 0
            val pickUpBookmarkBean = parcel.readParcelable<BookmarkPlaceBean>(BotBean::class.java.classLoader)
            val dropOffBookmarkBean = parcel.readParcelable<BookmarkPlaceBean>(BotBean::class.java.classLoader)
            // The enum is restored by constant name. valueOf throws IllegalArgumentException if
            // the stored name is not a DisplayForm constant.
            val textInputStyle = if (parcel.readInt() == 0) null else DisplayForm.valueOf(parcel.readString()!!)
            // A null list is written as a single 0, while an empty list is written as 1 then size
            // 0. This keeps the two apart on the way back.
            val orderItemBeans: ArrayList<OrderItemBeanData>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val beans = ArrayList<OrderItemBeanData>(size)
                for (element in 0 until size) {
                    // Items are read inline through their own CREATOR, matching writeToParcel,
                    // which calls each item's writeToParcel directly.
                    beans.add(OrderItemBeanData.CREATOR.createFromParcel(parcel))
                }
                beans
            }
            // This is the last value written, so it has to be the last one read.
            val globalPromotionId = parcel.readInt()
            return BotBean(
                shopId = shopId,
                orderDec = orderDec,
                dropOffAdd = dropOffAdd,
                pickUpAdd = pickUpAdd,
                pickUpFloor = pickUpFloor,
                dropOffFloor = dropOffFloor,
                dropOffLatLng = dropOffLatLng,
                pickUpLatLng = pickUpLatLng,
                selectedCouponOption = selectedCouponOption,
                selectedCouponId = selectedCouponId,
                selectedPaymentOption = selectedPaymentOption,
                selectedCardId = selectedCardId,
                isService = isService,
                isManualBranchSelect = isManualBranchSelect,
                isPackageDelivery = isPackageDelivery,
                pickUpBookmarkBean = pickUpBookmarkBean,
                dropOffBookmarkBean = dropOffBookmarkBean,
                textInputStyle = textInputStyle,
                orderItemBeans = orderItemBeans,
                globalPromotionId = globalPromotionId
            )
        }

        /**
         * Parcelable arrays start with null slots, which Android fills as it reads.
         */
        override fun newArray(size: Int): Array<BotBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the exact order createFromParcel reads them. A new field has to go
     * into the same position in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shopId)
        dest.writeString(orderDec)
        dest.writeString(dropOffAdd)
        dest.writeString(pickUpAdd)
        dest.writeString(pickUpFloor)
        dest.writeString(dropOffFloor)
        // writeParcelable also handles a null LatLng, and readParcelable then returns null.
        dest.writeParcelable(dropOffLatLng, flags)
        dest.writeParcelable(pickUpLatLng, flags)
        dest.writeInt(selectedCouponOption)
        dest.writeString(selectedCouponId)
        dest.writeInt(selectedPaymentOption)
        // A presence int comes first, so a null card id can be told apart from a real id of any
        // value.
        if (selectedCardId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectedCardId!!)
        }
        dest.writeInt(if (isService) 1 else 0)
        dest.writeInt(if (isManualBranchSelect) 1 else 0)
        dest.writeInt(if (isPackageDelivery) 1 else 0)
        dest.writeParcelable(pickUpBookmarkBean, flags)
        dest.writeParcelable(dropOffBookmarkBean, flags)
        if (textInputStyle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the constant's name is stored. Renaming a DisplayForm constant makes older
            // parcels unreadable.
            dest.writeString(textInputStyle!!.name)
        }
        if (orderItemBeans == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderItemBeans!!.size)
            // The items are written without their class name. The reader must therefore know they
            // are OrderItemBeanData.
            for (element in orderItemBeans!!) {
                element.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(globalPromotionId)
    }
}
