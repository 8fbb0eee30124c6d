/*
 * Represents an icon either as a URL string or as an Int resource id. Each variant writes only its
 * one field to a parcel and is rebuilt from it through its own CREATOR. The sealed parent defines
 * no shared creator, so a reader must pick the variant's creator.
 */
package com.prilaria.payment.v2.dravivia.domain

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

sealed class UiIconType : Parcelable {

    data class IconUrl(
        val url: String
    ) : UiIconType() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(url)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<IconUrl> = IconUrlCreator()
        }

        class IconUrlCreator : Creator<IconUrl> {
            /**
             * A null URL string in the parcel makes !! throw NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): IconUrl = IconUrl(
                url = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<IconUrl?> = arrayOfNulls(size)
        }
    }

    data class IconRes(
        private val resId: Int
    ) : UiIconType() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(resId)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<IconRes> = IconResCreator()
        }

        class IconResCreator : Creator<IconRes> {
            /**
             * readInt never yields null, so any stored value, including 0, is restored unchanged.
             */
            override fun createFromParcel(parcel: Parcel): IconRes = IconRes(
                resId = parcel.readInt()
            )

            override fun newArray(size: Int): Array<IconRes?> = arrayOfNulls(size)
        }
    }
}
