/*
 * Location event callback; every method does nothing by default.
 */
package app.location4

import android.location.Location

interface LocationCallback2 {
    fun onUpdatesStarted() {}

    fun onUpdatesStopped() {}

    fun onLocationChanged(location: Location) {}
}
