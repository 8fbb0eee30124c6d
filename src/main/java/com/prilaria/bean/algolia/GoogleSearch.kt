/*
 * Carries a nullable radius string and a nullable list of country strings from JSON, and parcels
 * both in a fixed order that createFromParcel reads back field by field.
 */
package com.prilaria.bean.algolia


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class GoogleSearch(
    @SerializedName("search_radius")
    val searchRadius: String?,
    @SerializedName("countries")
    val countries: List<String>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GoogleSearch> {
        override fun createFromParcel(parcel: Parcel): GoogleSearch {
            // Reads in the same order writeToParcel writes, radius then countries; a null list
            // written by writeStringList comes back as null.
            return GoogleSearch(
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<GoogleSearch?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchRadius)
        dest.writeStringList(countries)
    }
}
