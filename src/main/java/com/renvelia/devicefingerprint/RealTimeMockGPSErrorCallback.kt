/*
 * Handles a mock GPS failure by cancelling the VPN job, ignoring the throwable.
 */
package com.renvelia.devicefingerprint

internal suspend fun DataMonitoring.realTimeMockGPSErrorCallback(throwable: Throwable) {
    cancelVpnJob()
}
