/*
 * Polls whether a debugger is connected while the scope is active, emitting each reading to
 * rootFlow and waiting interval milliseconds between reads; outside continuous mode it cancels the
 * root job after the first emission.
 */
package com.renvelia.devicefingerprint

import android.os.Debug
import com.renvelia.devicefingerprint.tools.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun DataMonitoring.realTimeDebuggerCallback(scope: CoroutineScope, interval: Long) {
    while (scope.isActive) {
        // Falls back to false if the debugger state cannot be read
        var debuggerConnected = false
        try {
            debuggerConnected = Debug.isDebuggerConnected()
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
        }
        rootFlow.emit(debuggerConnected)
        if (!isContinuousMode()) cancelRootJob()
        delay(interval)
    }
}
