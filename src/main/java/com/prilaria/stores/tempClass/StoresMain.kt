/*
 * Holds the Gson-mapped "stores" list at the top of the hierarchy. It packs into a Parcel as a
 * count followed by each Stores written in turn, and each Stores writes its own nested rows and
 * items.
 */
package com.prilaria.stores.tempClass

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class StoresMain(
    @SerializedName("stores")
    private var stores: ArrayList<Stores> = arrayListOf()
): Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoresMain> = object : Parcelable.Creator<StoresMain> {
            override fun createFromParcel(parcel: Parcel): StoresMain {
                return StoresMain(
                    ArrayList<Stores>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(Stores.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<StoresMain?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the count first so the reader knows how many Stores to rebuild; an empty list
        // writes only 0.
        stores.let {
            out.writeInt(it.size)
            it.forEach { it.writeToParcel(out, flags) }
        }
    }
}
