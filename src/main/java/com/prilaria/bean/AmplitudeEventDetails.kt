/*
 * Makes a set of nullable event fields Parcelable so they can travel in an Android Parcel.
 * writeToParcel and createFromParcel walk the ten fields in the same order. Nullable Int and
 * Boolean fields go out as a presence flag of 0 or 1, followed by the value only when the flag is
 * 1. Strings and the untyped service value are written directly.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class AmplitudeEventDetails(
        val eventName: String? = "",
        val itemPos: Int? = 0,
        val service: Any?,
        val itemName: String? = "",
        val itemId: Int? = null,
        val itemPrice: String? = null,
        val hasPicture: Boolean? = null,
        val isDiscounted: Boolean? = null,
        val listingView: String? = null,
        val userQuery: String? = null
): Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AmplitudeEventDetails> = object : Parcelable.Creator<AmplitudeEventDetails> {
            override fun createFromParcel(parcel: Parcel): AmplitudeEventDetails {
                return AmplitudeEventDetails(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readValue(AmplitudeEventDetails::class.java.classLoader),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AmplitudeEventDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        if (itemPos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemPos)
        }
        // service must be a type that Parcel.writeValue can marshal, otherwise this call throws.
        parcel.writeValue(service)
        parcel.writeString(itemName)
        if (itemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemId)
        }
        parcel.writeString(itemPrice)
        if (hasPicture == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPicture) 1 else 0)
        }
        if (isDiscounted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDiscounted) 1 else 0)
        }
        parcel.writeString(listingView)
        parcel.writeString(userQuery)
    }
}
