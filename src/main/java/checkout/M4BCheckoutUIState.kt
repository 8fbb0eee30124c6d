/*
 * Wraps an optional location resource and exposes callbacks for its outcome: only Success reaches
 * isAvailable and ifAvailable, only Error reaches ifFailed, and null or any other state triggers
 * neither.
 */
package checkout

import resource.Resource
import bookmarks.location.MapArea

internal data class M4BCheckoutUIState(
    val locationState: Resource<MapArea>?
) {
    val isAvailable: Boolean
        get() = locationState is Resource.Success

    fun ifAvailable(onAvailable: (MapArea) -> Unit) {
        if (locationState is Resource.Success) {
            onAvailable(locationState.data)
        }
    }

    fun ifFailed(onFailure: (Any?) -> Unit) {
        if (locationState is Resource.Error) {
            onFailure(locationState.message)
        }
    }
}
