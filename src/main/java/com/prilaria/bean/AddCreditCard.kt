/*
 * Carries a label, its colour and an icon as strings and lets Android pass them between components
 * through a Parcel. writeToParcel writes the three fields in declaration order and CREATOR reads
 * them back in that same order, so the two must change together.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class AddCreditCard (
        @SerializedName("label")
        val label: String = "",
        @SerializedName("label_color")
        val labelColor:String,
        @SerializedName("icon")
        val icon:String,

): Parcelable {
        companion object{
                @JvmField
                val CREATOR = object: Parcelable.Creator<AddCreditCard>{
                        override fun createFromParcel(parcel: Parcel): AddCreditCard {
                                // Each readString is forced non-null, so a parcel holding a null
                                // string here throws instead of building a card.
                                return AddCreditCard(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<AddCreditCard?> {
                                return arrayOfNulls(size)
                        }

                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label)
                parcel.writeString(labelColor)
                parcel.writeString(icon)
        }

        override fun describeContents(): Int {
                return 0

        }
}
