/*
 * Wraps one nullable title and parcels it as a single string, so a null title is written as null
 * and read back as null.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable

data class EarningsBean(
    val title: String?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<EarningsBean> {
        override fun createFromParcel(parcel: Parcel): EarningsBean = with(parcel) {
            EarningsBean(readString())
        }

        override fun newArray(size: Int): Array<EarningsBean?> = arrayOfNulls(size)
    }

}
