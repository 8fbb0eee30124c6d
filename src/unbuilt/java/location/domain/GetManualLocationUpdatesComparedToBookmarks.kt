package location.domain

import bookmarks.location.MapArea
import bookmarks.location.PlaceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * GetManualLocationUpdatesComparedToBookmarks
 *
 * A use-case responsible for emitting the map area of the manually chosen location, compared to the closest bookmark.
 *
 * Comparing current user location with the closest bookmark in bookmarks.
 *
 * Purpose:
 *
 * To know if the user is within the bookmarks area.
 *
 *
 * @param getManualLocationUpdates source of the manually chosen locations
 * @param getClosestBookmarkedLocationToLatLng finds the closest bookmark to a location
 * @param getReversedGeoFromLatLong reverse geocodes a location that is not bookmarked
 * @param dispatcher dispatcher the flow runs on
 */
class GetManualLocationUpdatesComparedToBookmarks(
    private val getManualLocationUpdates: GetCurrentLocation,
    private val getClosestBookmarkedLocationToLatLng: GetClosestBookmarkedLocation,
    private val getReversedGeoFromLatLong: GetReversedGeoFromLatLong,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Repeated identical locations are dropped before any lookup, and flatMapLatest cancels the
     * bookmark and geocode work for a location once a newer one arrives. With withDelay the
     * debounce waits 5 ms, otherwise 0.
     */
    internal operator fun invoke(withDelay: Boolean = false): Flow<MapArea> = getManualLocationUpdates.getCurrentLocation()
        .filterNotNull()
        .distinctUntilChanged()
        .flatMapLatest { userLocation ->
            getClosestBookmarkedLocationToLatLng(userLocation).map { bookmark ->
                bookmark?.let {
                    // An empty category falls back to the bookmark name as the tag passed to
                    // PlaceType.findByTag. When no bookmark is near, only the first reverse
                    // geocode result is used, which suspends until the geocode flow emits.
                    it.category.ifEmpty { it.name }.let { tag ->
                        MapArea.WithinBookmarkedBoundaries(
                            latLng = userLocation,
                            bookmark = bookmark,
                            tag = PlaceType.findByTag(tag),
                        )
                    }
                } ?: getReversedGeoFromLatLong(userLocation).first()
            }.debounce(if (withDelay) 5L else 0L)
        }
        .flowOn(dispatcher)
}
