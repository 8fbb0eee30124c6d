/*
 * Watches real-location updates and, when the user is inside a bookmarked area and the
 * repository's first location-enabled value is false, sets the manual location to that bookmark
 * and emits the bookmark.
 */
package location.domain

import bookmarks.location.MapArea
import com.prilaria.bean.BookmarkPlaceBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class AutoSelectRealLocationIfWithinBookmarkedArea(
    private val locationRepository: LocationRepository,
    private val isRealLocationUpdatesWithinBookmarkedBoundaries: IsRealLocationUpdatesWithinBookmarkedBoundaries,
    private val getCurrentLocationComparedToBookmarks: GetRealLocationUpdatesComparedToBookmarks,
    private val updateManualLocation: UpdateManualLocation,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Only true readings pass, and each must stay unreplaced for 1000 ms before comparison starts;
     * flatMapLatest cancels any earlier comparison or update once a newer value arrives.
     */
    operator fun invoke() = isRealLocationUpdatesWithinBookmarkedBoundaries()
        .filter { it }
        .debounce(1000)
        .flatMapLatest { getCurrentLocationComparedToBookmarks().filterIsInstance<MapArea.WithinBookmarkedArea>() }
        .filter { !locationRepository.isLocationEnabled().first() }
        .flatMapLatest { userLocationComparisonResult ->
            updateManualLocation.invoke(userLocationComparisonResult.bookmark.locationResult)
                .map {
                    // Each update emission becomes the matched bookmark, so collectors receive the
                    // bookmark, not the update result.
                    userLocationComparisonResult.bookmark
                }
        }
        .flowOn(dispatcher)
}
