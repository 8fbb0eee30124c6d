/*
 * Wraps a response code, an optional RejectReasonBean payload and a message under Gson field
 * names, and makes the whole response Parcelable. The parcel constructor and writeToParcel must
 * keep the same order: code, then a presence flag, then the nested bean only when flagged, then
 * message.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RejectReasonMainBean(

    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: RejectReasonBean? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { RejectReasonBean.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        return with(dest) {
            dest.writeInt(code)
            if (data == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                data?.writeToParcel(dest, flags)
            }
            dest.writeString(message)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RejectReasonMainBean> {
            override fun createFromParcel(parcel: Parcel) = RejectReasonMainBean(parcel)
            override fun newArray(size: Int) = arrayOfNulls<RejectReasonMainBean?>(size)
        }
    }


}
