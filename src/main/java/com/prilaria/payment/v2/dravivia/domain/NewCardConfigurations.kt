/*
 * Carries a card option's id, validation message and supported card list through Android parcels.
 * writeToParcel writes the three fields in a fixed order, and NewCardConfigurationsCreator reads
 * them back in that same order to rebuild an equal instance.
 */
package com.prilaria.payment.v2.dravivia.domain

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class NewCardConfigurations(
    private val optionId: String,
    private val cardValidationMessage: String,
    private val supportedCard: List<String>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(optionId)
            writeString(cardValidationMessage)
            writeStringList(supportedCard)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewCardConfigurations> = NewCardConfigurationsCreator()
    }

    class NewCardConfigurationsCreator : Creator<NewCardConfigurations> {
        /**
         * Reads must follow writeToParcel's order; a null string or list in the parcel makes !!
         * throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): NewCardConfigurations = NewCardConfigurations(
            optionId = parcel.readString()!!,
            cardValidationMessage = parcel.readString()!!,
            supportedCard = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<NewCardConfigurations?> = arrayOfNulls(size)
    }
}
