/*
 * Requests location updates once, then polls the last known location and emits to cloningFlow
 * whether MockLocationChecker marks it as mock.
 */
package com.renvelia.devicefingerprint

import com.renvelia.devicefingerprint.datacollectors.MockLocationChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun DataMonitoring.realTimeMockGPSCallback(scope: CoroutineScope, interval: Long) {
    stateMonitor.requestLocationUpdates2(!isContinuousMode())
    while (scope.isActive) {
        stateMonitor.getLastKnownLocation2()?.let { cloningFlow.emit(MockLocationChecker.isMockLocation(it)) }
        // This runs even when the location was null, so single-shot mode can end without emitting
        // anything.
        if (!isContinuousMode()) cancelVpnJob()
        delay(interval)
    }
}
