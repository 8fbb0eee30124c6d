/*
 * Holds a no-markup store price, a tag and an optional bottom sheet detail, filled by Gson from
 * snake_case keys and passed between Android components as a Parcelable. writeToParcel and CREATOR
 * must agree on order: two strings, a presence int, then the nested detail's own fields.
 */
package com.prilaria.service.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrueMenuPriceDetail(

    @field:SerializedName("store_price_no_markup") val storePriceNoMarkup: String? = null,
    @field:SerializedName("tag") val tagName: String? = null,
    @field:SerializedName("bottomsheet_detail") val bottomSheetDetail: TMPBottomSheetDetail? = null

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and changing this order without changing
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storePriceNoMarkup)
        dest.writeString(tagName)
        // Presence flag precedes the optional bottom sheet
        if (bottomSheetDetail == null) dest.writeInt(0)
        else {
            // Reader treats 0 as absent and anything else as present, then hands the rest of the
            // parcel to TMPBottomSheetDetail.CREATOR.
            dest.writeInt(1)
            bottomSheetDetail.writeToParcel(dest, flags)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrueMenuPriceDetail> = object : Parcelable.Creator<TrueMenuPriceDetail> {

            override fun createFromParcel(parcel: Parcel): TrueMenuPriceDetail {
                // Kotlin evaluates arguments left to right, so the reads follow the writer's
                // order.
                return TrueMenuPriceDetail(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else TMPBottomSheetDetail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TrueMenuPriceDetail?> {
                return arrayOfNulls(size)
            }

        }
    }
}
