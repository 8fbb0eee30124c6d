/*
 * Holds two optional Event values and a location sync timing, plus a flag derived from that
 * timing.
 */
package app.graphql

import location.domain.LocationSyncTiming

data class HomeUIState(
    val forceAskForLocation: Event<Unit>?,
    val locationAndAppSettingsUpdated: Event<Unit>?,
    val locationConfirmationType: LocationSyncTiming?
) {

    /**
     * Set once at construction, and false when the timing is null or any other value.
     */
    val isImmediateOrBeforeOrdering: Boolean =
        locationConfirmationType == LocationSyncTiming.BeforeOrdering ||
                locationConfirmationType == LocationSyncTiming.Immediate
}
