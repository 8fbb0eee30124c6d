package location.domain

import app.location4.LocationStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GetManualLocationConfirmationState(
    private val locationRepository: LocationRepository,
    private val locationInfo: LocationStore
) {
    operator fun invoke(): Flow<LocationConfirmationState> {
        // Expiry is checked only when the last location emits; the pair is then deduplicated, so
        // repeated equal states emit once.
        return locationRepository.getLastLocation()
            .map { it != null }
            .map { hasLocation ->
                hasLocation to locationInfo.isManualLocationExpired()
            }
            .distinctUntilChanged()
            .map { (hasLocation, isExpired) ->
                when {
                    // Checked before Confirmed, so an expired location never counts as confirmed.
                    // No location always gives NotConfirmed, whether expired or not.
                    hasLocation && isExpired -> LocationConfirmationState.ReconfirmationNeeded
                    hasLocation -> LocationConfirmationState.Confirmed
                    else -> LocationConfirmationState.NotConfirmed
                }
            }
    }
}
