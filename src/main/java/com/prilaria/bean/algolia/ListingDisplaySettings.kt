/*
 * Holds a distance cutoff and four color strings, and picks a text or background color by
 * comparing a given distance with the cutoff. When maxDistance is null the cutoff falls back to
 * 15, and a null chosen color becomes an empty string. Parceling writes a presence flag before the
 * optional cutoff, so the reader knows whether to read it.
 */
package com.prilaria.bean.algolia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListingDisplaySettings(
    @SerializedName("max_distance") val maxDistance: Int? = 15,
    @SerializedName("service_disable_color") val serviceDisableColor: String? = "",
    @SerializedName("service_enable_color") val serviceEnableColor: String? = "",
    @SerializedName("service_background_enable_color") val serviceBackgroundEnableColor: String? = "",
    @SerializedName("service_background_disable_color") val serviceBackgroundDisableColor: String? = "",
) : Parcelable {
    /**
     * Elvis binds tighter than >, so the test is distance > (maxDistance ?: 15): with a cutoff of
     * 15, a distance of 20.0 yields the enable color, while 15.0 or 10.0 yields the disable color.
     */
    fun getDisplayColor(distance: Double): String = if (distance > maxDistance ?: 15) {
        serviceEnableColor
    } else {
        serviceDisableColor
    } ?: ""

    fun getDisplayColorOfBackground(distance: Double): String = if (distance > maxDistance ?: 15) {
        serviceBackgroundEnableColor
    } else {
        serviceBackgroundDisableColor
    } ?: ""

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingDisplaySettings> = object : Parcelable.Creator<ListingDisplaySettings> {
            override fun createFromParcel(source: Parcel): ListingDisplaySettings {
                return ListingDisplaySettings(
                    if (source.readInt() == 0) null else source.readInt(), source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ListingDisplaySettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 marks a missing max distance; 1 is followed by the value
        if (maxDistance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDistance)
        }
        dest.writeString(serviceDisableColor)
        dest.writeString(serviceEnableColor)
        dest.writeString(serviceBackgroundEnableColor)
        dest.writeString(serviceBackgroundDisableColor)
    }
}
