/*
 * Holds a service type's id and English name and carries them through an Android Parcel as two
 * strings, which the nested creator reads back in the order writeToParcel writes them.
 */
package com.prilaria.categories.promotional_tags.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MinimalServiceType(
    val id: String,
    val nameEn: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinimalServiceType> = MinimalServiceTypeCreator()
    }

    class MinimalServiceTypeCreator :
        Parcelable.Creator<MinimalServiceType> {
        /**
         * Reads id then nameEn. A null string in either slot throws a NullPointerException at the
         * !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): MinimalServiceType {
            return MinimalServiceType(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MinimalServiceType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nameEn)
    }
}
