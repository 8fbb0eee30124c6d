package location.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/*
    It checks if user real location is inside of bookmarked area or manual location
    has been confirmed already, therefore it's not necessary to alert user to
    confirm his location.

    Otherwise, confirmation is asked before ordering when location is available,
    or immediately when it is not.
 */
class DoUserNeedToConfirmLocation(
    private val getManualLocationConfirmationState: GetManualLocationConfirmationState,
    private val isRealLocationUpdatesWithinBookmarkedBoundaries: IsRealLocationUpdatesWithinBookmarkedBoundaries,
    private val getLocationAccessibility: GetLocationAccessibilityUpdates
) {
    /**
     * Empty companion object.
     */
    companion object

    /**
     * Emits nothing until the confirmation state and accessibility flows have each emitted.
     */
    operator fun invoke(): Flow<LocationSyncTiming> = combine(
        isRealLocationUpdatesWithinBookmarkedBoundaries()
            // Start with false so combine emits without waiting for location updates
            .onStart { emit(false) },
        getManualLocationConfirmationState(),
        getLocationAccessibility()
    ) { locationUpdatesWithinBookmarkedBoundaries, manualLocationConfirmationState, locationAccessibility ->
        when {
            // Branch order matters: a confirmed manual location wins over everything, even when
            // the real location is outside bookmarks.
            manualLocationConfirmationState == LocationConfirmationState.Confirmed -> LocationSyncTiming.NotRequired
            locationUpdatesWithinBookmarkedBoundaries -> LocationSyncTiming.NotRequired
            // Being outside bookmarks with location available defers confirmation until ordering;
            // otherwise it is asked at once.
            locationAccessibility == LocationAvailability.Available -> LocationSyncTiming.BeforeOrdering
            else -> LocationSyncTiming.Immediate
        }
    }
}
