package app.bookmark.model

import app.location4.LocationStore
import bookmarks.location.PlaceType
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng

data class BookmarkUIData(val id: String, val name: String, val address: String, val latLng: LatLng) {

    companion object {
        /**
         * Builds display data from the saved bookmark when one exists, else from the user's
         * location name and manual address.
         */
        fun fromLocationInfo(locationInfo: LocationStore = PrilariaApp.getInstance().locationInfo): BookmarkUIData {
            val bookmark = locationInfo.bookmarkLocation
            val latLng = locationInfo.resolveLocation()
            return if (bookmark != null) {
                var icon: String? = bookmark.name
                // A null or empty bookmark name falls back to the localized place-type name of its
                // category.
                if (icon == null || icon.isNotEmpty().not()) icon = PlaceType.getLocalizedName(bookmark.category ?: "", AppPrefs.isArabic)
                BookmarkUIData(bookmark.id ?: "", (icon ?: ""), bookmark.address ?: "", latLng)
            } else {
                BookmarkUIData(
                    id = "",
                    name = locationInfo.userLocationName ?: "",
                    address = locationInfo.manualAddress ?: "",
                    latLng = latLng
                )
            }
        }
    }
}
