package com.prilaria.stores.tempClass

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Parcel layout: id, a presence flag plus columnIndex, gridSpan, name, nameEn, image, type. Reads
 * and writes must keep this exact order.
 */
data class ServiceTypeItem(
    @c_2("id")
    var id: String? = null,
    @c_2("column_index")
    private var columnIndex: Int? = null,
    @c_2("grid_span")
    var gridSpan: Int = 1,
    @c_2("name")
    var name: String? = null,
    @c_2("name_en")
    var nameEn: String? = null,
    @c_2("image")
    var image: String? = null,
    @c_2("type")
    var type: String? = null,
): Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTypeItem> = object : Parcelable.Creator<ServiceTypeItem> {
            override fun createFromParcel(parcel: Parcel): ServiceTypeItem {
                // Arguments are evaluated in order, so the reads happen in the same sequence as
                // writeToParcel writes.
                return ServiceTypeItem(
                    id = parcel.readString(),
                    columnIndex = if (parcel.readInt() != 0) parcel.readInt() else null,
                    gridSpan = parcel.readInt(),
                    name = parcel.readString(),
                    nameEn = parcel.readString(),
                    image = parcel.readString(),
                    type = parcel.readString())
            }

            override fun newArray(size: Int): Array<ServiceTypeItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)

        // Writing 0 for null keeps a real index of 0 distinct from a missing one.
        columnIndex.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }

        // gridSpan is never null, so it is written without a presence flag.
        out.writeInt(gridSpan)

        out.writeString(name)
        out.writeString(nameEn)
        out.writeString(image)
        out.writeString(type)
    }
}
