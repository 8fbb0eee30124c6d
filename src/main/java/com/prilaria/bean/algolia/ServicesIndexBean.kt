/*
 * Moves one services index's name, filters and active flag through a Parcel, and CREATOR reads the
 * fields back in the same order writeToParcel writes them. Strings go through writeString
 * directly, while the nested filters object and the nullable Boolean each get an int presence flag
 * first.
 */
package com.prilaria.bean.algolia


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ServicesIndexBean(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("default_filters")
    val defaultFilters: DefaultFilters? = null,
    @field:SerializedName("query_filters")
    val queryFilters: String? = null,
    @field:SerializedName("optional_filters")
    val optionalFilters: String? = null,
    @field:SerializedName("is_active")
    val isActive: Boolean? = null,
    @field:SerializedName("main_category_optional_filter")
    val mainCategoryOptionalFilter: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the string fields need no separate presence flag.
        parcel.writeString(name)
        if (defaultFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultFilters.writeToParcel(parcel, flags)
        }
        parcel.writeString(queryFilters)
        parcel.writeString(optionalFilters)
        // The nullable Boolean takes two ints. When isActive is false, 1 then 0 are written; when
        // it is null, only 0 is written.
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        parcel.writeString(mainCategoryOptionalFilter)
    }

    companion object CREATOR : Parcelable.Creator<ServicesIndexBean> {
        override fun createFromParcel(parcel: Parcel): ServicesIndexBean {
            // The arguments follow the write order. The Boolean branch reads a second int only
            // when the flag is nonzero.
            return ServicesIndexBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else DefaultFilters.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ServicesIndexBean?> {
            return arrayOfNulls(size)
        }
    }
}
