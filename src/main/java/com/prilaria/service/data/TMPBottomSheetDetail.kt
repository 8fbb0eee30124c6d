/*
 * Holds one bottom-sheet entry (text, price, nested details, button labels, promotion id, logo
 * URL), filled by Gson from JSON and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order and CREATOR reads them back in that same order,
 * so the two must change together. The nested details object is preceded by an int flag so that a
 * null value survives the round trip.
 */
package com.prilaria.service.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a JSON object missing any key still
 * deserializes; for priceDiscountValue Gson accepts either of the two listed key names.
 */
data class TMPBottomSheetDetail(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("title_en")
    val titleEn: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName(value = "price_discount_value", alternate = ["price_disount_value"])
    val priceDiscountValue: String? = null,

    @SerializedName("details")
    val details: TMPBottomSheetDetails? = null,

    @SerializedName("btn_title")
    val buttonTitle: String? = null,

    @SerializedName("btn_title_en")
    val btnTitleEn: String? = null,

    @SerializedName("promotion_id")
    val promotionId: String? = null,

    @SerializedName("logo_url")
    val logoUrl: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TMPBottomSheetDetail> {
        override fun createFromParcel(parcel: Parcel): TMPBottomSheetDetail {
            // Reads strings in the exact order writeToParcel wrote them. A 0 flag restores details
            // as null; any other value hands the same parcel to the nested creator, which consumes
            // its entries before buttonTitle is read.
            return TMPBottomSheetDetail(
                title = parcel.readString(),
                titleEn = parcel.readString(),
                description = parcel.readString(),
                priceDiscountValue = parcel.readString(),
                details = if (parcel.readInt() == 0) null else TMPBottomSheetDetails.CREATOR.createFromParcel(parcel),
                buttonTitle = parcel.readString(),
                btnTitleEn = parcel.readString(),
                promotionId = parcel.readString(),
                logoUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TMPBottomSheetDetail?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(titleEn)
            writeString(description)
            writeString(priceDiscountValue)
            // The 1/0 marker lets the reader tell an absent details object from a present one;
            // without it every later read would be shifted.
            if (details != null) {
                writeInt(1)
                details.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            writeString(buttonTitle)
            writeString(btnTitleEn)
            writeString(promotionId)
            writeString(logoUrl)
        }
    }
}
