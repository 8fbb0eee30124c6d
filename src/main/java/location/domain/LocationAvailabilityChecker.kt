package location.domain

import app.location4.LocationStore

/**
 * LocationAvailabilityChecker
 *
 * A use-case responsible for determining if the device location (GPS) is enabled or not.
 *
 * @property locationInfo used to get devices location info
 */
class LocationAvailabilityChecker(private val locationInfo: LocationStore) {

    /**
     * checkAvailability
     *
     * Check location availability, mapping the state of [LocationStore] to a [location.domain.LocationAvailability] value
     *
     * @return LocationAvailability
     */
    fun checkAvailability(): LocationAvailability = when {
        // Permission is checked before the location service, so a device missing fine permission
        // reports PermissionNotGranted even when location is turned off.
        !locationInfo.hasFinePermission() -> LocationAvailability.PermissionNotGranted
        // This is reached only once fine permission is held.
        !locationInfo.isLocationServiceEnabled() -> LocationAvailability.TurnedOff
        else -> LocationAvailability.Available
    }
}
