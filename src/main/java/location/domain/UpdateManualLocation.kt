/*
 * Saves a manually chosen location through the repository, then re-emits that same location and
 * sends a broadcast each time the save flow emits.
 */
package location.domain

import app.broadcast.Broadcaster
import com.prilaria.location.LocationResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class UpdateManualLocation(
    private val locationRepository: LocationRepository,
    private val broadcaster: Broadcaster,
) {
    /**
     * Nothing in this chain runs until the returned flow is collected, so building it alone
     * neither saves nor broadcasts.
     */
    operator fun invoke(location: LocationResultData):
            Flow<LocationResultData> = locationRepository.saveLocation(location)
        .map { location }
        .onEach { broadcaster.sendBroadcast("broadcast_update_manual_location") }
}
