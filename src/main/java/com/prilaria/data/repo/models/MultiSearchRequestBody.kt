/*
 * A multi-search body made of a source string and a list of index-and-request bodies, parcelled as
 * the source, the list size and then each body in order.
 */
package com.prilaria.data.repo.models

import android.os.Parcel
import android.os.Parcelable

data class MultiSearchRequestBody(
    val source: String,
    val requests: List<ApiBasedSearchRequestBody>
) : Parcelable, BaseRequestBody() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.run {
            writeInt(requests.size)
            requests.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<MultiSearchRequestBody> {
        override fun createFromParcel(parcel: Parcel) = MultiSearchRequestBody(
            source = parcel.readString()!!,
            requests = parcel.run {
                // Reads the count, then builds that many bodies in sequence.
                MutableList(readInt()) {
                    ApiBasedSearchRequestBody.CREATOR.createFromParcel(parcel)
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<MultiSearchRequestBody?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiSearchRequestBody> = Creator()
    }
}
