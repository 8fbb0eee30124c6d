/*
 * Carries a media URL and a details string read from JSON and moved between Android components as
 * a Parcel or by Java serialization. The parcel holds just the two strings, URL first, and
 * createFromParcel reads them back in that same order.
 */
package com.prilaria.bean.chatMessages


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MediaInfoBean(
    @SerializedName("media_url") var mediaUrl: String = "",
    @SerializedName("details") var details: String = ""
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaUrl)
        parcel.writeString(details)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaInfoBean> {
        override fun createFromParcel(parcel: Parcel): MediaInfoBean {
            // Each !! throws if the parcel gives back a null string.
            return MediaInfoBean(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MediaInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
