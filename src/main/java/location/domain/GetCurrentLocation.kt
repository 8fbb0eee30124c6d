/*
 * Passes the repository's last known location flow through unchanged, so emitted values may be
 * null.
 */
package location.domain

import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.Flow

class GetCurrentLocation(
    private val locationRepository: LocationRepository
) {
    fun getCurrentLocation(): Flow<LatLng?> {
        return  locationRepository.getLastLocation()
    }
}
