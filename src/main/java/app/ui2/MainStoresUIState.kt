/*
 * Holds a nullable MapArea together with a flag saying whether it was selected manually.
 */
package app.ui2

import bookmarks.location.MapArea

internal data class MainStoresUIState(
    val location: MapArea?,
    val isLocationSelectedManually: Boolean,
)
