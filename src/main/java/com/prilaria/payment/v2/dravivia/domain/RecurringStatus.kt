/*
 * Models a recurring-payment state as one of three Parcelable variants, each with its own CREATOR,
 * so a reader must use the creator that matches the subtype it expects. Disabled and NotApplicable
 * write a single int and come back as their singleton objects, while Enabled writes only its card
 * token.
 */
package com.prilaria.payment.v2.dravivia.domain

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

sealed class RecurringStatus : Parcelable {

    data object Disabled : RecurringStatus() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int gives the creator a value to consume, and its content is never checked when
            // reading.
            val state = 1
            dest.writeInt(state)
        }

        override fun describeContents(): Int = 0

        @JvmField val CREATOR: Parcelable.Creator<Disabled> = RecurringStatusDisabledCreator()

        class RecurringStatusDisabledCreator : Creator<Disabled> {
            override fun createFromParcel(parcel: Parcel): Disabled {
                // Reads past the int that writeToParcel stored so the parcel position ends after
                // this entry, then returns the singleton whatever the value was.
                parcel.readInt()
                return Disabled
            }

            override fun newArray(size: Int): Array<Disabled?> = arrayOfNulls(size)
        }
    }

    data class Enabled(
        private val cardToken: String
    ) : RecurringStatus() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(cardToken)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Enabled> = RecurringStatusEnabledCreator()
        }

        class RecurringStatusEnabledCreator : Creator<Enabled> {
            /**
             * A null token in the parcel makes !! throw NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): Enabled = Enabled(
                cardToken = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Enabled?> = arrayOfNulls(size)
        }
    }

    data object NotApplicable : RecurringStatus() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<NotApplicable> = RecurringStatusNotApplicableCreator()
        class RecurringStatusNotApplicableCreator : Creator<NotApplicable> {
            // As in Disabled, the int is read and discarded, and the singleton is returned.
            override fun createFromParcel(parcel: Parcel): NotApplicable { parcel.readInt(); return NotApplicable }
            override fun newArray(size: Int): Array<NotApplicable?> = arrayOfNulls(size)
        }
    }
}
