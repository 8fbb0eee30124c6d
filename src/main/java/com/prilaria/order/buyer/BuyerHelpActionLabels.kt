/*
 * Holds three text labels (title, back, submit) that can pass through an Android Parcel:
 * writeToParcel writes them in a fixed order and CREATOR reads them back in that order, while
 * equals, hashCode and toString cover all three, much like a data class.
 */
package com.prilaria.order.buyer

import android.os.Parcel
import android.os.Parcelable

class BuyerHelpActionLabels(
    var title: String? = "",
    var back: String? = "",
    var submit: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyerHelpActionLabels) return false

        if (title != other.title) return false
        if (back != other.back) return false
        if (submit != other.submit) return false

        return true
    }

    override fun hashCode(): Int {
        // A null label counts as 0, so two instances with the same nulls are equal and hash alike.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (back?.hashCode() ?: 0)
        result = 31 * result + (submit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BuyerHelpActionLabels(title=$title, back=$back, submit=$submit)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(back)
        dest.writeString(submit)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BuyerHelpActionLabels> {

            override fun newArray(size: Int): Array<BuyerHelpActionLabels?> = arrayOfNulls(size)

            // Reads must follow the write order title, back, submit, or the values land in the
            // wrong fields.
            override fun createFromParcel(parcel: Parcel): BuyerHelpActionLabels =
                    BuyerHelpActionLabels(parcel.readString(), parcel.readString(), parcel.readString())
        }
    }
}
