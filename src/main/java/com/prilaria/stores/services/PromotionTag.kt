package com.prilaria.stores.services

import android.os.Parcel
import android.os.Parcelable
import com.prilaria.stores.model.ColorType
import java.io.Serializable

/**
 * A promotional tag with its text, colors and optional icon.
 *
 * @property title The text to display in the tag
 * @property backgroundColor The background color of the tag
 * @property fontColor The text color of the tag
 * @property icon Optional icon for the tag
 *
 * @see ServiceTypeModel
 */
data class PromotionTag(
    val title: String,
    val backgroundColor: ColorType,
    val fontColor: ColorType,
    val icon: String?,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Each color writes itself inline with no null marker, so both colors are required;
        // createFromParcel reads them back in this same order.
        backgroundColor.writeToParcel(parcel, flags)
        fontColor.writeToParcel(parcel, flags)
        // icon is the only field allowed to be null; writeString records the null and readString
        // returns it.
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromotionTag> {
        override fun createFromParcel(parcel: Parcel) = PromotionTag(
            title = parcel.readString()!!,
            backgroundColor = ColorType.CREATOR.createFromParcel(parcel),
            fontColor = ColorType.CREATOR.createFromParcel(parcel),
            icon = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PromotionTag?>(size)
    }
}
