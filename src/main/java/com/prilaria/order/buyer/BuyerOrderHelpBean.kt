/*
 * Carries a help reason and action code, read by Gson from the "reason" and "action_code" keys,
 * and passes them between Android components as a Parcelable.
 */
package com.prilaria.order.buyer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BuyerOrderHelpBean(

    @field:SerializedName("reason") val reason: String?,
    @field:SerializedName("action_code") val actionCode: String?,

) : Parcelable
{
	// These three fields are not written to the parcel, so a copy made through CREATOR has them
	// all null.
	var reasonId: Int? = null

	var rating: Int? = null

	var courierRating: Int? = null

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(reason)
		parcel.writeString(actionCode)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<BuyerOrderHelpBean> {

		override fun createFromParcel(parcel: Parcel): BuyerOrderHelpBean
        {
            // Reads the two strings in the order writeToParcel wrote them: reason first, then
            // action code.
            return BuyerOrderHelpBean(parcel.readString(), parcel.readString())
        }

		override fun newArray(size: Int): Array<BuyerOrderHelpBean?> {
            return arrayOfNulls(size)
        }
	}
}
