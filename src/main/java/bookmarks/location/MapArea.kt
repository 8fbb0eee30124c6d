/*
 * Represents a map position either tied to a saved bookmark with its derived place type, or
 * unbookmarked with a reverse-geocode result; the companion builds the bookmarked form.
 */
package bookmarks.location

import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.bean.ReverseGeocodeBean
import com.prilaria.utils.location.LatLng

internal sealed interface MapArea {
    val latLng: LatLng

    companion object {
        fun create(
            currentLocation: LatLng,
            bookmark: BookmarkPlaceBean,
        ): MapArea {
            // An empty category falls back to the bookmark name, so category "" with name "Home"
            // resolves to HOME.
            val tag = bookmark.category.ifEmpty { bookmark.name }
                .let { PlaceType.findByTag(it) }
            val latLng = currentLocation
            return MapArea.WithinBookmarkedBoundaries(latLng, bookmark, tag)
        }
    }

    data class WithinBookmarkedBoundaries(
        override val latLng: LatLng,
        val bookmark: BookmarkPlaceBean,
        val tag: PlaceType,
    ) : MapArea


    data class NonBookmarkedArea(
        override val latLng: LatLng,
        val geoCode: ReverseGeocodeBean
    ) : MapArea

}
