package com.renvelia.devicefingerprint.models

/**
 * One snapshot of the offline signals: the seven monitored states (in the order the monitor flows
 * are combined), the four one-time checks and the caller's extra parameters.
 */
internal data class LocalSignals(
    val vpnDetected: Boolean,
    val mockGpsDetected: Boolean,
    val debuggerAttached: Boolean,
    val developerModeEnabled: Boolean,
    val adbEnabled: Boolean,
    val hookingDetected: Boolean,
    val adbConnected: Boolean,
    val rooted: Boolean,
    val bootloaderUnlocked: Boolean,
    val debuggable: Boolean,
    val appCloned: Boolean,
    val extraParams: Map<String, String>,
)
