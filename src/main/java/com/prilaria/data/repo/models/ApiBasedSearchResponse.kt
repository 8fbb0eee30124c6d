/*
 * Holds one page of results of any element type plus its search info, parcelled as an item count,
 * then each item through writeValue, then the info.
 */
package com.prilaria.data.repo.models

import android.os.Parcel
import android.os.Parcelable

data class ApiBasedSearchResponse<T>(
    val data: List<T>,
    val searchInfo: ApiBasedSearchInfo
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        data.forEach {
            // writeValue tags each item with its type, so every item must be of a kind Parcel
            // supports or the write fails.
            dest.writeValue(it)
        }
        searchInfo.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ApiBasedSearchResponse<*>> {
        override fun createFromParcel(parcel: Parcel) = ApiBasedSearchResponse<Any?>(
            data = parcel.run {
                MutableList(readInt()) {
                    // This class's loader is used to resolve Parcelable item classes while
                    // reading.
                    readValue(ApiBasedSearchResponse::class.java.classLoader)
                }
            },
            searchInfo = ApiBasedSearchInfo.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ApiBasedSearchResponse<*>?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiBasedSearchResponse<*>> = Creator()
    }
}
