/*
 * A Gson-mapped row of service items that can report its combined grid width. Its Parcel layout is
 * the row flag and value, then the item count, then each item laid out as ServiceTypeItem lays
 * itself out.
 */
package com.prilaria.stores.tempClass

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ServiceTypeRow(
    @SerializedName("row")
    private var row: Int? = null,
    @SerializedName("items")
    val items: ArrayList<ServiceTypeItem> = arrayListOf(),
): Parcelable, Serializable {
    /**
     * Adds up each item's gridSpan, which defaults to 1: spans of 1 and 2 give 3, and an empty row
     * gives 0.
     */
    fun getTotalGridSpan(): Int = items.sumOf { it.gridSpan }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTypeRow> = object : Parcelable.Creator<ServiceTypeRow> {
            override fun createFromParcel(parcel: Parcel): ServiceTypeRow = ServiceTypeRow(
                row = if (parcel.readInt() != 0) parcel.readInt() else null,
                items = ArrayList<ServiceTypeItem>()
                    .apply {
                        // The count must be read before the items; each createFromParcel call
                        // consumes exactly the fields that one item wrote.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(ServiceTypeItem.CREATOR.createFromParcel(parcel))
                        }
                    },
            )

            override fun newArray(size: Int): Array<ServiceTypeRow?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Uses the same 0/1 presence flag as columnIndex, so a null row costs one int.
        row.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }

        // The size goes first so the reader knows how many items follow.
        items.let {
            out.writeInt(it.size)
            it.forEach { it.writeToParcel(out, flags) }
        }
    }
}
