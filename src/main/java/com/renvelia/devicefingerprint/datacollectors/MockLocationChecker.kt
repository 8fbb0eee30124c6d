package com.renvelia.devicefingerprint.datacollectors

import android.location.Location
import android.os.Build

/** Tells whether a location fix came from a mock provider rather than the device's own sensors. */
object MockLocationChecker {
    fun isMockLocation(location: Location): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else {
            @Suppress("DEPRECATION")
            location.isFromMockProvider
        }
}
