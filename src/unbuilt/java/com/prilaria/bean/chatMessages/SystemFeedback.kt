package com.prilaria.bean.chatMessages

import android.os.Parcel
import android.os.Parcelable
import ij.c_2
import java.io.Serializable

data class SystemFeedback(
    @c_2("title") var title: String = "",
    @c_2("instruction") var instruction: String = "",
    @c_2("instruction_type") var instructionType: String = "",
    @c_2("text_color") var textColor: String = "",
    @c_2("bg_color") var bgColor: String = "",
    @c_2("border_color") var borderColor: String = ""

) : Parcelable, Serializable {

    /**
     * Six strings are written in constructor order; createFromParcel reads them positionally, so
     * adding or reordering a field needs the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(instruction)
        parcel.writeString(instructionType)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemFeedback> {
        override fun createFromParcel(parcel: Parcel): SystemFeedback {
            // Each read is asserted non-null because every written field is a non-null String
            // defaulting to empty.
            return SystemFeedback(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SystemFeedback?> {
            return arrayOfNulls(size)
        }
    }
}
