package location.domain

import bookmarks.location.MapArea
import com.prilaria.bean.BookmarkPlaceBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty

/**
 * GetRealLocationUpdatesComparedToBookmarks
 *
 * A use-case responsible for emitting the map area of the device location, compared to the closest bookmark.
 *
 * Comparing device location updates with the closest bookmark in bookmarks.
 *
 * Purpose:
 *
 * To know if the user is within the bookmarks area.
 *
 *
 * @param getRealLocationUpdates source of the distinct device location updates
 * @param getClosestBookmarkedLocationToLatLng finds the closest bookmark to a location
 * @param getReversedGeocodeBean reverse geocodes a location that is not bookmarked
 * @param dispatcher dispatcher the flow runs on
 */
class GetRealLocationUpdatesComparedToBookmarks(
    private val getRealLocationUpdates: GetDistinctLocationUpdates,
    private val getClosestBookmarkedLocationToLatLng: GetClosestBookmarkedLocation,
    private val getReversedGeocodeBean: GetReversedGeoFromLatLong,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Operator invoke to return a MapArea `Flow` built from the distinct location updates and the closest bookmarked location.
     *
     * **IMPORTANT**
     *
     * When the closest bookmarked location is `null`, the reverse geocoded area is emitted instead.
     * If the location updates flow completes without emitting, a single `null` value is emitted.
     *
     * @return `Flow<MapArea?>` By returned result from the above operations
     */
    internal operator fun invoke(): Flow<MapArea?> = getRealLocationUpdates.getDistinctUpdates()
        .flatMapLatest { userLocation ->
            getClosestBookmarkedLocationToLatLng(userLocation).map<BookmarkPlaceBean?, MapArea?> { nearByMarketPlace ->
                nearByMarketPlace?.let {
                    // A bookmark found near the location is turned into the map area through
                    // MapArea.create. With no bookmark, the reverse geocode result is used, and
                    // first() waits for it. A new device location cancels a lookup still running
                    // for the previous one.
                    MapArea.create(
                        userLocation,
                        it
                    )
                } ?: getReversedGeocodeBean(userLocation).first()
            }
        }.onEmpty { emit(null) }
        .flowOn(dispatcher)

    /**
     * BUFFER_SIZE is not referenced inside this class.
     */
    companion object {
        const val BUFFER_SIZE = 8
    }
}
