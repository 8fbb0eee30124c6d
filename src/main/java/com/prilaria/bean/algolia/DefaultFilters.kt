/*
 * Holds search request options that Gson reads from the annotated keys, with the constructor
 * defaults used when a key is absent, and passes them between Android components as a Parcelable.
 * writeToParcel and CREATOR must handle the seven fields in the same order, because a Parcel
 * carries no field names.
 */
package com.prilaria.bean.algolia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultFilters(
    @SerializedName("distinct") val distinct: Int = 0,
    @SerializedName("aroundRadius") val aroundRadius: String = "all",
    @SerializedName("aroundPrecision") val aroundPrecision: Int = 1000,
    @SerializedName("hitsPerPage") val hitsPerPage: Int = 30,
    @SerializedName("analytics") val analytics: Boolean = true,
    @SerializedName("clickAnalytics") val clickAnalytics: Boolean = true,
    @SerializedName("getRankingInfo") val getRankingInfo: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultFilters> = object : Parcelable.Creator<DefaultFilters> {
            // Fields are read in writeToParcel's order, and each Boolean comes back as true for
            // any nonzero Int, so the 1 or 0 written for it round-trips.
            override fun createFromParcel(source: Parcel): DefaultFilters {
                return DefaultFilters(
                    source.readInt(),
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DefaultFilters?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(distinct)
        dest.writeString(aroundRadius)
        dest.writeInt(aroundPrecision)
        dest.writeInt(hitsPerPage)
        dest.writeInt((if (analytics) 1 else 0))
        dest.writeInt((if (clickAnalytics) 1 else 0))
        dest.writeInt((if (getRankingInfo) 1 else 0))
    }
}
