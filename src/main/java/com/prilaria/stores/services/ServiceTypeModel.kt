package com.prilaria.stores.services

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a service type model containing information about a service offering.
 *
 * @property imageUrl The URL of the service image
 * @property title The main title of the service
 * @property description Optional description of the service
 * @property tag Optional promotional tag
 *
 * @see PromotionTag
 */

data class ServiceTypeModel(
    val imageUrl: String,
    val title: String,
    var description: String?,
    var tag: PromotionTag?
)
    : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeString(title)
            parcel.writeString(description)
            // A 0 or 1 marker precedes the tag so a null tag writes nothing further; the reader
            // checks the marker before reading any tag fields.
            parcel.writeInt(if (tag == null) 0 else 1)
            tag?.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ServiceTypeModel> {
            /**
             * Reads must mirror writeToParcel's order exactly; imageUrl and title are asserted
             * non-null, while description may come back null.
             */
            override fun createFromParcel(parcel: Parcel) =
                ServiceTypeModel(
                    imageUrl = parcel.readString()!!,
                    title = parcel.readString()!!,
                    description = parcel.readString(),
                    tag = if (parcel.readInt() == 0) null else PromotionTag.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int) = arrayOfNulls<ServiceTypeModel>(size)
        }
    }
