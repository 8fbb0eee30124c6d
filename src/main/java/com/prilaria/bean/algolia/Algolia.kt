/*
 * Holds the Algolia search settings that Gson reads from JSON and carries them across Android
 * Parcel boundaries. writeToParcel writes the two strings and the minimum character count, then
 * each of the eight nested objects behind an int presence flag. Creator.createFromParcel reads
 * them back in the same order as the constructor's positional arguments. Together the two methods
 * define one format: adding, removing or reordering a field in one but not the other shifts every
 * later read.
 */
package com.prilaria.bean.algolia


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Search settings for Algolia, read from JSON keys named in SerializedName and passed between components as a
 * Parcelable.
 */
data class Algolia(

    @field:SerializedName("app_id")
    val appId: String? = null,

    @field:SerializedName("api_key")
    val apiKey: String? = null,

    @field:SerializedName("search_min_chars")
    val searchMinChars: Int = 1,

    @field:SerializedName("services_search_index")
    val servicesSearchIndex: ServicesIndexBean? = null,

    @field:SerializedName("menu_item_index")
    var menuItemIndex: ServicesIndexBean? = null,

    @field:SerializedName("skip_distance_services_search_index")
    val skipDistanceServicesSearchIndex: ServicesIndexBean? = null,

    @field:SerializedName("skip_distance_services_listing_index")
    val skipDistanceServicesListingIndex: ServicesIndexBean? = null,

    @field:SerializedName("trend_score_services_listing_index")
    val trendScoreServicesListingIndex: ServicesIndexBean? = null,

    @field:SerializedName("services_listing_index")
    val servicesListingIndex: ServicesIndexBean? = null,

    @field:SerializedName("static_labels")
    val staticLabels: StaticLabels? = null,

    @field:SerializedName("listing_display_settings")
    val listingDisplaySettings: ListingDisplaySettings? = null,

    ) : Parcelable {

    // Each nullable nested object is written after a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The strings go first and without a flag because Parcel.writeString accepts null on its
        // own.
        dest.writeString(appId)
        dest.writeString(apiKey)
        // searchMinChars is non-null with a default of 1, so it is written as a plain int.
        dest.writeInt(searchMinChars)
        if (servicesSearchIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: if servicesSearchIndex is present and menuItemIndex is null, the parcel
            // holds 1, then the bean's data, then 0. The reader takes the flag, the bean, and then
            // the next flag.
            servicesSearchIndex.writeToParcel(dest, flags)
        }
        if (menuItemIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // menuItemIndex is a var, so the compiler will not smart-cast it after the null check,
            // and a safe call is used instead.
            menuItemIndex?.writeToParcel(dest, flags)
        }
        if (skipDistanceServicesSearchIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            skipDistanceServicesSearchIndex.writeToParcel(dest, flags)
        }
        if (skipDistanceServicesListingIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            skipDistanceServicesListingIndex.writeToParcel(dest, flags)
        }
        if (trendScoreServicesListingIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            trendScoreServicesListingIndex.writeToParcel(dest, flags)
        }

        if (servicesListingIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            servicesListingIndex.writeToParcel(dest, flags)
        }

        if (staticLabels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            staticLabels.writeToParcel(dest, flags)
        }

        if (listingDisplaySettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            listingDisplaySettings.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Algolia> {
        override fun createFromParcel(parcel: Parcel): Algolia {
            // Each readInt() consumes the flag just before its object, so these arguments must
            // follow writeToParcel's order exactly. The last argument tests != 0 with the branches
            // swapped, which gives the same result as the == 0 form.
            return Algolia(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ServicesIndexBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServicesIndexBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServicesIndexBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServicesIndexBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServicesIndexBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServicesIndexBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StaticLabels.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ListingDisplaySettings.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Algolia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Algolia> = Creator()
    }
}
