/*
 * Carries a composed order's free text, typed item rows and attached images across a Parcel by
 * hand. writeToParcel and CREATOR share one order: text, then item count and items, then image
 * count and images. Changing either side alone misreads every field that follows.
 */
package com.prilaria.service

import android.os.Parcel
import android.os.Parcelable
import com.prilaria.newBean.UploadImageBean

data class OrderCompsDetails(
    val orderDetail: String = "",
    val arrayListItem: ArrayList<InputItems> = arrayListOf(),
    val arrayListImages: ArrayList<UploadImageBean> = arrayListOf(),
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderDetail)
        dest.writeInt(arrayListItem.size)
        // Items are written inline without a class marker, so the reader must rebuild them with
        // InputItems.CREATOR rather than readParcelable.
        arrayListItem.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(arrayListImages.size)
        arrayListImages.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderCompsDetails> {
            override fun createFromParcel(source: Parcel): OrderCompsDetails {
                // orderDetail is non-null, so parcels from writeToParcel always hold a string here
                // and the assertion holds.
                val orderDetail = source.readString()!!
                val itemCount = source.readInt()
                val arrayListItem = ArrayList<InputItems>(itemCount)
                repeat(itemCount) { arrayListItem.add(InputItems.CREATOR.createFromParcel(source)) }
                val imagesCount = source.readInt()
                // Entries are kept exactly as read, including nulls
                val arrayListImages = ArrayList<UploadImageBean?>(imagesCount)
                repeat(imagesCount) {
                    arrayListImages.add(source.readParcelable(OrderCompsDetails::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return OrderCompsDetails(orderDetail, arrayListItem, arrayListImages as ArrayList<UploadImageBean>)
            }

            override fun newArray(size: Int): Array<OrderCompsDetails?> = arrayOfNulls(size)
        }
    }
}
