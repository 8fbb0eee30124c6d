package location.domain

import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

/**
 * GetDistinctLocationUpdates
 *
 * A use-case for getting updates from the location provider.
 *
 * `GetDistinctLocationUpdates` filters repetitive updates:
 * if the last emitted location is the same as the current location, then it is discarded (ignored).
 *
 * @property locationRepository source of the location updates
 * @property dispatcher dispatcher the flow runs on
 */
class GetDistinctLocationUpdates(
    private val locationRepository: LocationRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Exact Double equality is used, so a change in the last digit of either coordinate counts as
     * a new location.
     */
    private fun LatLng.isSameLocation(other: LatLng): Boolean = latitude == other.latitude
        && longitude == other.longitude

    /**
     * Only consecutive duplicates are dropped, so returning to an earlier location after moving
     * away is emitted again.
     */
    fun getDistinctUpdates(): Flow<LatLng> = locationRepository.getLocationUpdates()
        .filterNotNull()
        .distinctUntilChanged { old, new -> old.isSameLocation(new) }
        .flowOn(dispatcher)
}
