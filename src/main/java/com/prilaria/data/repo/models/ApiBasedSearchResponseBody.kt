/*
 * Wraps an optional list of search responses and parcels it as a presence marker, a count and then
 * each response in turn. Reading rebuilds each response through ApiBasedSearchResponse.CREATOR, so
 * the element type comes back as Any?.
 */
package com.prilaria.data.repo.models

import android.os.Parcel
import android.os.Parcelable

data class ApiBasedSearchResponseBody<T>(
    val results: List<ApiBasedSearchResponse<T>>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // 0 marks a missing list, 1 a present one followed by its size and items
            if (results == null) writeInt(0)
            else {
                writeInt(1)
                results.run {
                    writeInt(this.size)
                    this.forEach {
                        // Each response writes its own count, items and search info, so the
                        // responses follow one another with no separators.
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

    class Creator : Parcelable.Creator<ApiBasedSearchResponseBody<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = ApiBasedSearchResponseBody<Any?>(
            results = when (parcel.readInt()) {
                // Any marker other than 0 is treated as a present list.
                0 -> null
                else -> parcel.run {
                    MutableList(readInt()) {
                        ApiBasedSearchResponse.CREATOR.createFromParcel(parcel) as ApiBasedSearchResponse<Any?>
                    }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<ApiBasedSearchResponseBody<*>?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiBasedSearchResponseBody<*>> = Creator()
    }
}
