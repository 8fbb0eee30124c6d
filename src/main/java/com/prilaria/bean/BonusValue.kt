/*
 * Pairs a bonus amount with its emoji and parcels them as an int followed by a string.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BonusValue(
    val amount: Int,
    val emoji: String
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BonusValue> {
            override fun createFromParcel(parcel: Parcel): BonusValue {
                // Reads amount and then emoji, in write order; if the emoji string read here is
                // null, the non-null assertion throws.
                return BonusValue(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<BonusValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeString(emoji)
    }

}
