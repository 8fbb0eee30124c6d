/*
 * Wraps the app-wide services, features and icon name that Gson parses, and makes them Parcelable.
 * The accessors reach through services and its algolia settings to the index beans. writeToParcel
 * and createFromParcel share one order: services, then features, then the icon name.
 */
package com.prilaria.bean.algolia


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class AppSettingsBean(

    @field:SerializedName("services")
    val services: Services? = null,

    @field:SerializedName("features")
    val features: Features? = null,

    @field:SerializedName("app_icon_name")
    val appIconName: String? = null,
) : Parcelable {

    /**
     * Returns null if services, its algolia, or the index itself is null.
     */
    fun getSearchIndexBean(): ServicesIndexBean? = services?.algolia?.servicesSearchIndex

    fun getListingIndexBean(): ServicesIndexBean? = services?.algolia?.servicesListingIndex

    fun getMenuIndexBean(): ServicesIndexBean? = services?.algolia?.menuItemIndex

    fun setMenuIndexBean(menuItemIndex: ServicesIndexBean?) {
        // Changes the shared Algolia object in place, so every holder of that object sees the
        // change. If services or algolia is null, nothing is set.
        services?.algolia?.menuItemIndex = menuItemIndex
    }

    fun getTrendScoreServicesListingIndexBean(): ServicesIndexBean? =
        services?.algolia?.trendScoreServicesListingIndex

    // Each nullable nested object is written after a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {

        if (services == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            services.writeToParcel(dest, flags)
        }
        if (features == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            features.writeToParcel(dest, flags)
        }
        // Written last and without a flag, which matches the final readString() in Creator.
        dest.writeString(appIconName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppSettingsBean> {
        override fun createFromParcel(parcel: Parcel): AppSettingsBean {
            // The features argument uses != 0 with the branches swapped, which is the same as the
            // == 0 check above it.
            return AppSettingsBean(
                if (parcel.readInt() == 0) null else Services.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Features.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppSettingsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppSettingsBean> = Creator()
    }
}
