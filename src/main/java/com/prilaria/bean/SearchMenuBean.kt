/*
 * Carries a menu search request, made of branch, category and item ids plus coordinates, through a
 * Parcel. Only these five constructor properties are written and read, in the same order. The item
 * and store display properties are not parcelled, so an unparcelled copy has them null.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchMenuBean(
    var branchId: String? = null,
    var categoryId: String? = null,
    var itemId: String? = null,
    var searchLatitude: Double = 0.0,
    var searchLongitude: Double = 0.0
) : Parcelable {

    /**
     * These are declared in the body with private setters, so data-class equals, hashCode, copy
     * and toString ignore them, and only code in this class can assign them.
     */
    var id: String? = null
        private set
    var calories: String? = null
        private set
    var currency: String? = null
        private set
    var details: String? = null
        private set
    var discount: String? = null
        private set
    var itemImage: String? = null
        private set
    var itemName: String? = null
        private set
    var price: String? = null
        private set
    var storeLogo: String? = null
        private set
    var storeName: String? = null
        private set

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branchId)
        parcel.writeString(categoryId)
        parcel.writeString(itemId)
        parcel.writeDouble(searchLatitude)
        parcel.writeDouble(searchLongitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR gives the class the static CREATOR field that Android's Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<SearchMenuBean> {
        override fun createFromParcel(parcel: Parcel): SearchMenuBean {
            return SearchMenuBean(parcel)
        }

        override fun newArray(size: Int): Array<SearchMenuBean?> {
            return arrayOfNulls(size)
        }
    }
}
