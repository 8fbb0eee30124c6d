/*
 * Carries a single hex colour string as a Parcelable and Serializable value; writeToParcel puts
 * only that string into the parcel, and ParcelCreator reads it back as the sole field.
 */
package com.prilaria.stores.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ColorType(val hexValue: String) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorType> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ColorType>{

        override fun createFromParcel(source: Parcel): ColorType {
            // hexValue is non-null, so a parcel it wrote never yields null here.
            return ColorType(
                    source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ColorType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hexValue)
    }
}
