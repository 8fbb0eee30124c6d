/*
 * Groups an optional row number with a list of ServiceTypeItem entries and parcels them as a
 * flagged row, an item count, then each item's own parcel form; RowCreator reads the same sequence
 * back.
 */
package com.prilaria.stores.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ServiceTypeRow(
        val row: Int? = null,
        val items: ArrayList<ServiceTypeItem> = arrayListOf()) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTypeRow> = RowCreator()
    }

    class RowCreator : Parcelable.Creator<ServiceTypeRow> {
        override fun createFromParcel(source: Parcel): ServiceTypeRow {
            val row = if (source.readInt() == 0) null else source.readInt()
            // The count sizes the list and sets how many items are read; 0 yields an empty list.
            val count = source.readInt()
            val array = ArrayList<ServiceTypeItem>(count)
            repeat(count) { _ ->
                array.add(ServiceTypeItem.CREATOR.createFromParcel(source))
            }
            return ServiceTypeRow(
                    row,
                    array
            )
        }

        override fun newArray(size: Int): Array<ServiceTypeRow?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The else block writes the 1 flag before yielding row, so row 4 emits 1 then 4 while null
        // emits just 0.
        dest.writeInt(if (row == null) 0 else {
            dest.writeInt(1)
            row
        })
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
