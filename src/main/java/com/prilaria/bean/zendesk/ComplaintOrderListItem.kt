/*
 * Holds one complaint-order entry that Gson fills from the JSON keys in its annotations and that
 * Android passes between components as a Parcelable. A Parcel is read back by position, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order and layout.
 * Android rebuilds the object through CREATOR, which calls that constructor.
 */
package com.prilaria.bean.zendesk


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.prilaria.bean.Shop
import com.prilaria.bean.StatusBean

data class ComplaintOrderListItem(
    @SerializedName("id") var id: String? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("status") var status: StatusBean? = null,
    @SerializedName("total_paid") var totalPaid: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("user_name") var userName: String? = null,
    @SerializedName("user_image") var userProfilePic: String? = null,
    @SerializedName("order_status") var orderStatus: String? = null,
    @SerializedName("detailed_status") var detailedStatus: String? = null,
    @SerializedName("late_delivery") var lateDelivery: Boolean? = null,
    @SerializedName("shop") var shop: Shop? = null
) : Parcelable {
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StatusBean.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) Shop.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Strings are written directly because writeString accepts null. Each non-string field gets a
     * leading presence int. Any field added or moved here must be matched in the Parcel
     * constructor, or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        // Copied to a local because a var property cannot be smart-cast after its null check.
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        parcel.writeString(totalPaid)
        parcel.writeString(description)
        parcel.writeString(userName)
        parcel.writeString(userProfilePic)
        parcel.writeString(orderStatus)
        parcel.writeString(detailedStatus)
        // A present value takes two ints: true writes 1 then 1, false writes 1 then 0, and null
        // writes only 0.
        val lateDelivery = this.lateDelivery
        if (lateDelivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (lateDelivery) 1 else 0)
        }
        val shop = this.shop
        if (shop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shop.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable creator under the name CREATOR, and this one builds each
     * item through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ComplaintOrderListItem> {
        override fun createFromParcel(parcel: Parcel): ComplaintOrderListItem {
            return ComplaintOrderListItem(parcel)
        }

        override fun newArray(size: Int): Array<ComplaintOrderListItem?> {
            return arrayOfNulls(size)
        }
    }
}
