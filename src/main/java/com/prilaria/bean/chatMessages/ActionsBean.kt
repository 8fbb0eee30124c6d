/*
 * Holds one action's label, value, type and enabled flag, filled by Gson from the snake_case JSON
 * keys and passed between Android components either as a Parcel or by Java serialization. A Parcel
 * carries no field names, so writeToParcel and CREATOR.createFromParcel must handle the four
 * fields in the same order.
 */
package com.prilaria.bean.chatMessages


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ActionsBean(
    @SerializedName("label") var label: String = "",
    @SerializedName("value") var value: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("is_enabled") var isEnable: Boolean = true

) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(type)
        // The flag is stored as the int 1 or 0, and createFromParcel turns any nonzero int back
        // into true.
        parcel.writeInt(if (isEnable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionsBean> {
        override fun createFromParcel(parcel: Parcel): ActionsBean {
            // Reads the values by position in writeToParcel's order, and each !! throws if a null
            // string comes back from the parcel.
            return ActionsBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ActionsBean?> {
            return arrayOfNulls(size)
        }
    }
}
