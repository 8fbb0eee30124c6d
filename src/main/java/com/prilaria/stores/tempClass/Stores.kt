/*
 * A Gson-mapped store section made of a title, rows from the "service" key and a flat item list
 * from the "service1" key. In the Parcel these go in order: the title, then the row count and
 * rows, then the item count and items. Each nested object writes and reads its own fields, so the
 * two lists are told apart only by position.
 */
package com.prilaria.stores.tempClass

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Stores(
    @SerializedName("title")
    private var title: String? = null,
    @SerializedName("service")
    private var serviceTypeRow: ArrayList<ServiceTypeRow> = arrayListOf(),
    @SerializedName("service1")
    private var items: ArrayList<ServiceTypeItem> = arrayListOf(),
): Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stores> = object : Parcelable.Creator<Stores> {
            override fun createFromParcel(parcel: Parcel): Stores {
                // The title, the rows and the items are read in that order to mirror
                // writeToParcel.
                return Stores(
                    title = parcel.readString(),
                    serviceTypeRow = ArrayList<ServiceTypeRow>().apply {
                        // The row count comes straight after the title; each row then reads its
                        // own items inline.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(ServiceTypeRow.CREATOR.createFromParcel(parcel))
                        }
                    },
                    items = ArrayList<ServiceTypeItem>().apply {
                        // This count is read only after every row has been fully consumed.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(ServiceTypeItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Stores?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null title goes through writeString/readString as null.
        out.writeString(title)

        // Rows are written before the flat items, matching the read order.
        serviceTypeRow.let {
            out.writeInt(it.size)
            it.forEach { it.writeToParcel(out, flags) }
        }

        // Written last; an empty list writes only the count 0.
        items.let {
            out.writeInt(it.size)
            it.forEach { it.writeToParcel(out, flags) }
        }
    }
}
