/*
 * Describes a place by city, country, zone id and two geohex values parsed by Gson. It is passed
 * between components as a Parcelable that writes and reads those five strings in the same order.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class GeohexAttributes(
    @SerializedName("city") val city: String = "",
    @SerializedName("country") val country: String = "",
    @SerializedName("zone_id") val zoneId: String = "",
    @SerializedName("h3_geohex_6") val h3Geohex6: String = "",
    @SerializedName("h3_geohex_8") val h3Geohex8: String = ""
): Parcelable{
    /**
     * longitude and latitude live in the class body, so data class equals and copy ignore them,
     * and writeToParcel skips them. An instance rebuilt from a parcel therefore has both set to
     * 0.0.
     */
    var longitude = 0.0
    var latitude = 0.0
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(city)
        writeString(country)
        writeString(zoneId)
        writeString(h3Geohex6)
        writeString(h3Geohex8)
    }

    companion object CREATOR : Parcelable.Creator<GeohexAttributes> {
        override fun createFromParcel(parcel: Parcel): GeohexAttributes = with(parcel) {
            // The !! on each read relies on writeToParcel having written non-null values from
            // these non-null constructor fields.
            GeohexAttributes(readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!)
        }

        override fun newArray(size: Int): Array<GeohexAttributes?> = arrayOfNulls(size)
    }
}
