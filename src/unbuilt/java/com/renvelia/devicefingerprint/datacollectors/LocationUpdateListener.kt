package com.renvelia.devicefingerprint.datacollectors

import android.location.Location
import android.location.LocationListener

/**
 * Listener that [LocationInfoProvider.requestLocationUpdates2] registers to keep the last known
 * location fresh. With [notify] set it takes one fix and then removes its request again; otherwise
 * it stays until [LocationInfoProvider.removeLocationUpdates] is called.
 */
internal class LocationUpdateListener(
    private val provider: LocationInfoProvider,
    private val notify: Boolean
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        if (notify) provider.removeLocationUpdates()
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: android.os.Bundle?) = Unit

    override fun onProviderEnabled(provider: String) = Unit

    override fun onProviderDisabled(provider: String) = Unit
}
