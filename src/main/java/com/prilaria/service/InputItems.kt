/*
 * Parcelable pair of quantity and detail strings. writeToParcel writes qty and then detail, and
 * ParcelCreator reads them back in that same order.
 */
package com.prilaria.service

import android.os.Parcel
import android.os.Parcelable

data class InputItems(
    private val qty: String,
    private val detail: String
) : Parcelable {

    fun getDetail(): String {
        return detail
    }

    fun getQty(): String {
        return qty
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(qty)
        dest.writeString(detail)
    }

    class ParcelCreator : Parcelable.Creator<InputItems> {
        override fun createFromParcel(parcel: Parcel): InputItems {
            // The read order must match writeToParcel. The non-null assertions throw if either
            // string was written as null.
            return InputItems(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InputItems?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputItems> = ParcelCreator()
    }
}
