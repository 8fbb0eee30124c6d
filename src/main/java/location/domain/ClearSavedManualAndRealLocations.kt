/*
 * Refreshes the location repository and sends the manual-location update broadcast for each value
 * that the refresh flow emits.
 */
package location.domain

import app.broadcast.Broadcaster
import kotlinx.coroutines.flow.onEach

class ClearSavedManualAndRealLocations(
    private val locationRepository: LocationRepository,
    private val broadcaster: Broadcaster
) {
    operator fun invoke() =
        locationRepository
            .refresh()
            .onEach { broadcaster.sendBroadcast("broadcast_update_manual_location") }
}
