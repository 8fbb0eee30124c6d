/*
 * Carries an add-card save setting, a mandatory flag plus optional message and tooltip text,
 * through Android Parcels; writeToParcel and createFromParcel must use the same field order.
 */
package com.prilaria.bean.payment.addcard

import android.os.Parcel
import android.os.Parcelable

data class SaveAddCard(val isMandatory: Boolean,
                       val message: String?,
                       val tooltipTitle: String?,
                       val tooltip: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no boolean write here, so the flag goes as 1 or 0; any nonzero int reads back
        // as true.
        dest.writeInt(if (isMandatory) 1 else 0)
        dest.writeString(message)
        dest.writeString(tooltipTitle)
        dest.writeString(tooltip)
    }

    companion object CREATOR : Parcelable.Creator<SaveAddCard> {
        override fun createFromParcel(parcel: Parcel): SaveAddCard {
            // Reads in write order: flag, message, tooltipTitle, tooltip.
            return SaveAddCard(parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SaveAddCard?> {
            return arrayOfNulls(size)
        }
    }
}
