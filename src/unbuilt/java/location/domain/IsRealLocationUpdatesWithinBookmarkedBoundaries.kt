package location.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class IsRealLocationUpdatesWithinBookmarkedBoundaries(
    private val getRealLocationUpdates: GetDistinctLocationUpdates,
    private val getClosestBookmarkedLocationToLatLng: GetClosestBookmarkedLocation,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Each new position cancels the lookup for the previous one, so a stale bookmark result is
     * never emitted. Emits true only when a closest bookmark exists; dispatcher applies to both
     * upstream flows.
     */
    operator fun invoke() = getRealLocationUpdates.getDistinctUpdates()
        .flatMapLatest { latLng ->
            getClosestBookmarkedLocationToLatLng(latLng)
                .map { bookmarkedLocation -> bookmarkedLocation != null }
        }
        .flowOn(dispatcher)
}
