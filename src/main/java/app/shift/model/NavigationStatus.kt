/*
 * Represents navigation as stopped, absent, or a target coordinate with a radius.
 */
package app.shift.model

sealed class NavigationStatus {
    object Stopped : NavigationStatus()
    object NoNavigation : NavigationStatus()
    data class Navigation(val lat: Double, val lng: Double, val radius: Double) :
        NavigationStatus()
}
