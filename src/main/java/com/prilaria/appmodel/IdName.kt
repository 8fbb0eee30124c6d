/*
 * Parcelable id and name with an optional nameEn, written and read in field order.
 */
package com.prilaria.appmodel

import android.os.Parcel
import android.os.Parcelable

data class IdName(val id: String, val name: String, val nameEn: String? = null) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdName) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (nameEn != other.nameEn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null nameEn adds 0, so IdName("1", "a") and IdName("1", "a", null) hash alike.
        result = 31 * result + (nameEn?.hashCode() ?: 0)
        return result
    }

    /**
     * The order id, name, nameEn must match the creator's three reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(nameEn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdName> = IdNameCreator()
    }

    class IdNameCreator : Parcelable.Creator<IdName> {
        /**
         * id and name throw on null through !!, while nameEn may stay null.
         */
        override fun createFromParcel(parcel: Parcel) =
            IdName(parcel.readString()!!, parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<IdName>(size)
    }
}
