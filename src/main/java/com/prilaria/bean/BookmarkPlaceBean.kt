package com.prilaria.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One of the user's saved (bookmarked) places, as the bookmark_locations API returns it.
 * Coordinates are in degrees.
 */
@Parcelize
data class BookmarkPlaceBean(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String = "",
    @SerializedName("category") var category: String = "",
    @SerializedName("latitude") var latitude: Double = 0.0,
    @SerializedName("longitude") var longitude: Double = 0.0,
    @SerializedName("address") var address: String? = null,
    @SerializedName("full_address") var fullAddress: String? = null,
    @SerializedName("sub_address") var subAddress: String = "",
    @SerializedName("images") var bookmarkImages: ArrayList<BookmarkImagesBean> = arrayListOf(),
    /** Set by the app: whether this place is one of the saved bookmarks (false for a picked point). */
    var isBookmark: Boolean = false,
    @SerializedName("delivery_area") var deliveryArea: String? = null,
    /** StoreDetailViewModel saves it for a bookmarked area; same key as ReverseGeocodeBean's. */
    @SerializedName("geohex_attributes") var geohexAttributes: GeohexAttributes? = null,
) : Parcelable
