/*
 * A Gson-mapped service item with a grid span, packed into a Parcel by hand. writeToParcel and the
 * CREATOR must use the same field order: id, the columnIndex flag and value, gridSpan, name,
 * nameEn, image, type. If one side changes without the other, every later field, and every later
 * item in the enclosing lists, is read from the wrong place.
 */
package com.prilaria.stores.tempClass

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ServiceTypeItem(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("column_index")
    private var columnIndex: Int? = null,
    @SerializedName("grid_span")
    var gridSpan: Int = 1,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("name_en")
    var nameEn: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("type")
    var type: String? = null,
): Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTypeItem> = object : Parcelable.Creator<ServiceTypeItem> {
            override fun createFromParcel(parcel: Parcel): ServiceTypeItem {
                // Named arguments are evaluated in the order written, so the reads follow
                // writeToParcel field for field.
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

        // A null writes a single 0. A value of 3 writes 1 and then 3, and the reader takes the
        // second int only when the flag is nonzero.
        columnIndex.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }

        // gridSpan is non-null and is always written, so it takes no flag.
        out.writeInt(gridSpan)

        out.writeString(name)
        out.writeString(nameEn)
        out.writeString(image)
        out.writeString(type)
    }
}
