/*
 * Parcelable pair of a tag name and an icon string, with hand-written equality and a hand-written
 * parcel creator.
 */
package com.prilaria.appmodel

import android.os.Parcel
import android.os.Parcelable

data class DiscountTagIcon(
    val tagName: String, val icon: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Equal only when both tagName and icon match, the same rule the data class would generate.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountTagIcon) return false

        if (tagName != other.tagName) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tagName.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }

    /**
     * Write order must match the creator's read order: tagName first, then icon.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagName)
        dest.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountTagIcon> = DiscountTagIconCreator()
    }

    class DiscountTagIconCreator : Parcelable.Creator<DiscountTagIcon> {
        /**
         * Either string read back as null throws NullPointerException through !!.
         */
        override fun createFromParcel(parcel: Parcel) =
            DiscountTagIcon(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DiscountTagIcon>(size)
    }
}
