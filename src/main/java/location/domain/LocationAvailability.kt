/*
 * Three exclusive states for location access: off, unpermitted or usable.
 */
package location.domain

enum class LocationAvailability {
    TurnedOff,
    PermissionNotGranted,
    Available,
}
