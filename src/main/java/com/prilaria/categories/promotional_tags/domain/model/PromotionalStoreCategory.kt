/*
 * Holds a store category's id, name, image and English name, and sends them through an Android
 * Parcel as four strings in declaration order, which the nested creator reads back in the same
 * order.
 */
package com.prilaria.categories.promotional_tags.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionalStoreCategory(
    val id: String,
    val name: String,
    val image: String,
    val nameEn: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionalStoreCategory> = PromotionalStoreCategoryCreator()
    }

    class PromotionalStoreCategoryCreator :
        Parcelable.Creator<PromotionalStoreCategory> {
        /**
         * Each read is asserted non-null, so a null in any of the four slots throws. Inside a
         * PromotionalComponent, this reader takes exactly the four strings that writeToParcel
         * writes.
         */
        override fun createFromParcel(parcel: Parcel): PromotionalStoreCategory {
            return PromotionalStoreCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PromotionalStoreCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(nameEn)
    }
}
