/*
 * Repeatedly emits signalCollector.reportAnalytics(false) to debuggableFlow, waiting interval
 * between calls, and cancels the debuggable job after one emission unless in continuous mode.
 */
package com.renvelia.devicefingerprint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun DataMonitoring.realTimeHookingDetectedCallback(scope: CoroutineScope, interval: Long) {
    while (scope.isActive) {
        signalCollector.reportAnalytics(false).let { debuggableFlow.emit(it) }
        if (!isContinuousMode()) cancelDebuggableJob()
        delay(interval)
    }
}
