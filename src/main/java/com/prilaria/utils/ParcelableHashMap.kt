/*
 * Wraps a HashMap of Parcelable keys and values so it can be passed as a single Parcelable.
 * writeToParcel stores the whole map as one Serializable, and CREATOR restores it through the
 * Parcel constructor.
 */
package com.prilaria.utils

import android.os.Parcel
import android.os.Parcelable

import java.util.HashMap

data class ParcelableHashMap<K : Parcelable, V : Parcelable>(private val map: HashMap<K, V>) :
    Parcelable {

    /**
     * Reads back the single Serializable that writeToParcel wrote. The cast is unchecked, so the K
     * and V types are not verified here.
     */
    constructor(parcel: Parcel) : this(parcel.readSerializable() as HashMap<K, V>)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(map)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParcelableHashMap<Parcelable, Parcelable>> {
        override fun createFromParcel(parcel: Parcel): ParcelableHashMap<Parcelable, Parcelable> {
            return ParcelableHashMap(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableHashMap<Parcelable, Parcelable>?> {
            return arrayOfNulls(size)
        }
    }
}
