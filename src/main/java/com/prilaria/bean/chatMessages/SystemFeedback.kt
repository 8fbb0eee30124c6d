/*
 * Carries a feedback message's title, instruction, instruction type and three colour strings for
 * text, background and border, all read by Gson from snake_case JSON keys and all defaulting to
 * empty. writeToParcel stores the six strings in declaration order, and createFromParcel reads
 * them back by position. Adding or reordering a field therefore means changing both methods
 * together, or the values shift into the wrong properties.
 */
package com.prilaria.bean.chatMessages


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SystemFeedback(
    @SerializedName("title") var title: String = "",
    @SerializedName("instruction") var instruction: String = "",
    @SerializedName("instruction_type") var instructionType: String = "",
    @SerializedName("text_color") var textColor: String = "",
    @SerializedName("bg_color") var bgColor: String = "",
    @SerializedName("border_color") var borderColor: String = ""

) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(instruction)
        parcel.writeString(instructionType)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
    }

    /**
     * Zero means none of the parcelled values holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemFeedback> {
        override fun createFromParcel(parcel: Parcel): SystemFeedback {
            // Arguments bind to constructor parameters by position, so the reads must stay in the
            // order title, instruction, instructionType, textColor, bgColor, borderColor, and each
            // !! throws on a null string.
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
