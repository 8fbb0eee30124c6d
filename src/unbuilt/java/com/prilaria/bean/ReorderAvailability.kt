package com.prilaria.bean

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import app.graphql.BuyerOrderDetailQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class ReorderAvailability(
    @SerializedName("is_available")
    val isAvailable: Boolean = true,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
) : Parcelable {
    /**
     * The Boolean travels as an Int, where any nonzero value reads back as true. The field order
     * must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReorderAvailability> {
            override fun createFromParcel(parcel: Parcel): ReorderAvailability = ReorderAvailability(parcel)
            override fun newArray(size: Int): Array<ReorderAvailability?> = arrayOfNulls(size)
        }

        /**
         * A null query result, or a null isAvailable, defaults to available (true), so reorder is
         * never blocked just because the data is missing. The work runs on Dispatchers.Default, so
         * callers must be in a coroutine.
         */
        suspend fun fromReOrderAvailability(reorderAvailability: BuyerOrderDetailQuery.ReorderAvailability?) =
            withContext(Dispatchers.Default) {
                ReorderAvailability(
                    reorderAvailability?.isAvailable ?: true,
                    reorderAvailability?.message,
                    reorderAvailability?.iconUrl
                )
            }
    }
}
