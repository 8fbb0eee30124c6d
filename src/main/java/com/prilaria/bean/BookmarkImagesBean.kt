/*
 * Holds a bookmark image's id and URL, which Gson reads from the JSON keys "id" and "url", and
 * parcels both as strings.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookmarkImagesBean(@SerializedName("id") val id: String?, @SerializedName("url") val imageUrl: String?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkImagesBean> =
            object : Parcelable.Creator<BookmarkImagesBean> {
                override fun createFromParcel(parcel: Parcel): BookmarkImagesBean {
                    // Reads id before imageUrl to mirror writeToParcel; either value may come back
                    // null, because both were written as nullable strings.
                    return BookmarkImagesBean(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<BookmarkImagesBean?> {
                    return arrayOfNulls(size)
                }

            }
    }

}
