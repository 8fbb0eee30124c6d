package com.prilaria.shopmenu.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The high-demand pricing banner that the delivery estimate may carry (the `banner` JSON of
 * PredefinedDeliveryRange): texts, their colours, an icon and the background gradient colours.
 */
data class HighDemandPricingBannerData(
    val title: String? = null,
    val message: String? = null,
    val titleTextColor: String? = null,
    val messageTextColor: String? = null,
    val iconUrl: String? = null,
    val backgroundColors: List<String>? = null,
    val borderColor: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(titleTextColor)
        dest.writeString(messageTextColor)
        dest.writeString(iconUrl)
        dest.writeStringList(backgroundColors)
        dest.writeString(borderColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighDemandPricingBannerData> =
            object : Parcelable.Creator<HighDemandPricingBannerData> {
                override fun createFromParcel(parcel: Parcel): HighDemandPricingBannerData =
                    HighDemandPricingBannerData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                    )

                override fun newArray(size: Int): Array<HighDemandPricingBannerData?> = arrayOfNulls(size)
            }

        /** Reads the banner JSON object (a map); null when there is no banner. */
        @JvmStatic
        fun toHighDemandBanner(banner: Any?): HighDemandPricingBannerData? {
            val map = banner as? Map<*, *> ?: return null
            return HighDemandPricingBannerData(
                title = map["title"] as? String,
                message = map["message"] as? String,
                titleTextColor = map["titleTextColor"] as? String,
                messageTextColor = map["messageTextColor"] as? String,
                iconUrl = map["iconUrl"] as? String,
                backgroundColors = (map["backgroundColors"] as? List<*>)?.mapNotNull { it as? String },
                borderColor = map["borderColor"] as? String,
            )
        }
    }
}
