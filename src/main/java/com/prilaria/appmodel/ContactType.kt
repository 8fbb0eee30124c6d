/*
 * Two parcelable singleton contact kinds, Call and WhatsApp. Each one writes a single int, and its
 * creator reads that int back and returns the shared instance, so unparcelling never makes a
 * second object.
 */
package com.prilaria.appmodel

import android.os.Parcel
import android.os.Parcelable

sealed class ContactType : Parcelable {
    class Call private constructor() : ContactType() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Both subtypes write 1, so the value does not tell them apart; the creator that reads
            // it decides the subtype.
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = Call()

            @JvmField
            val CREATOR: Parcelable.Creator<Call> = CallCreator()
        }

        class CallCreator : Parcelable.Creator<Call> {
            override fun createFromParcel(parcel: Parcel): Call {
                // Read only to move past the int written by writeToParcel.
                parcel.readInt()
                // Returning the singleton keeps identity checks such as === true after
                // unparcelling.
                return instance
            }

            override fun newArray(size: Int) = arrayOfNulls<Call>(size)
        }
    }

    class WhatsApp private constructor() : ContactType() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = WhatsApp()

            @JvmField
            val CREATOR: Parcelable.Creator<WhatsApp> = WhatsAppCreator()
        }

        class WhatsAppCreator : Parcelable.Creator<WhatsApp> {
            override fun createFromParcel(parcel: Parcel): WhatsApp {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int) = arrayOfNulls<WhatsApp>(size)
        }
    }
}
