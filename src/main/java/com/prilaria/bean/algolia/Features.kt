/*
 * Carries the optional names of the search and listing providers, which Gson reads from the
 * annotated keys, and passes them between Android components as a Parcelable; each field stays
 * null when its key is absent.
 */
package com.prilaria.bean.algolia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Features(
    @SerializedName("search_provider") val searchProvider: String? = null,
    @SerializedName("listing_provider") val listingProvider: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Features> = object : Parcelable.Creator<Features> {
            override fun createFromParcel(source: Parcel): Features {
                // Arguments evaluate left to right, so the first string read fills searchProvider,
                // matching writeToParcel, and a null that was written comes back as null.
                return Features(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Features?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchProvider)
        dest.writeString(listingProvider)
    }
}
