/*
 * Holds search and listing context values and carries them across Android process or component
 * boundaries by flattening them into a Parcel. writeToParcel and
 * ServiceBundleCreator.createFromParcel must use the same field order and encoding. Each nullable
 * Int, Double or Boolean is written as an int marker, 0 for null or 1 for present, followed by the
 * value when present. Nullable Strings go straight through writeString/readString.
 */
package com.prilaria.service

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults differ by field: promotedItemPosition is -1 and trendScore is 0.0, so a default-built
 * instance writes those as present values, not as null markers.
 */
data class ServiceBundleData(
    val promotedItemPosition: Int? = UNKNOWN,
    val categories: String? = null,
    val trendScore: Double? = 0.0,
    val discountCampaigns: String? = null,
    val userQuery: String? = null,
    val isTMPAvailable: Boolean? = null,
    val isGoldbarAvailable: Boolean? = null,
    val listingView: String? = null
) : Parcelable {

    companion object {
        private const val UNKNOWN = -1

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceBundleData> = ServiceBundleCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here is the exact read order in createFromParcel, so adding or reordering a
     * field means changing both places together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write promotedItemPosition (nullable Int)
        if (promotedItemPosition == null) {
            dest.writeInt(0) // null marker
        } else {
            dest.writeInt(1) // non-null marker
            dest.writeInt(promotedItemPosition)
        }

        // Write categories (nullable String)
        dest.writeString(categories)

        // Write trendScore (nullable Double)
        if (trendScore == null) {
            dest.writeInt(0) // null marker
        } else {
            dest.writeInt(1) // non-null marker
            dest.writeDouble(trendScore)
        }

        // Write discountCampaigns (nullable String)
        dest.writeString(discountCampaigns)

        // Write userQuery (nullable String)
        dest.writeString(userQuery)

        // Write isTMPAvailable (nullable Boolean)
        if (isTMPAvailable == null) {
            dest.writeInt(0) // null marker
        } else {
            dest.writeInt(1) // non-null marker
            // For example, true is written as the ints 1,1, false as 1,0, and null as a single 0.
            dest.writeInt(if (isTMPAvailable) 1 else 0)
        }

        // Write isGoldbarAvailable (nullable Boolean)
        if (isGoldbarAvailable == null) {
            dest.writeInt(0) // null marker
        } else {
            dest.writeInt(1) // non-null marker
            dest.writeInt(if (isGoldbarAvailable) 1 else 0)
        }

        dest.writeString(listingView)
    }

    class ServiceBundleCreator : Parcelable.Creator<ServiceBundleData> {
        override fun createFromParcel(parcel: Parcel): ServiceBundleData {
            // Kotlin evaluates named arguments in the order they appear at the call site, so this
            // list must keep the same order as writeToParcel, or every later read will be
            // misaligned.
            return ServiceBundleData(
                promotedItemPosition = if (parcel.readInt() == 0) null else parcel.readInt(),
                categories = parcel.readString(),
                trendScore = if (parcel.readInt() == 0) null else parcel.readDouble(),
                discountCampaigns = parcel.readString(),
                userQuery = parcel.readString(),
                isTMPAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isGoldbarAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                listingView = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ServiceBundleData?> = arrayOfNulls(size)
    }
}
