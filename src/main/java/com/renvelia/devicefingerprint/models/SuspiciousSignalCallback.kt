package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep

/**
 * Told of each suspicious signal the risk monitoring sees.
 */
@Keep
interface SuspiciousSignalCallback {
    fun onVPNStatusChanged(detected: Boolean)
    fun onMockGpsStatusChanged(detected: Boolean)
    fun onDebuggerStatusChanged(detected: Boolean)
    fun onDeveloperModeStatusChanged(detected: Boolean)
    fun onADBEnabledStatusChanged(detected: Boolean)
    fun onADBConnectedStatusChanged(detected: Boolean)
    fun onHookingStatusChanged(detected: Boolean)
    fun onDeviceRooted(detected: Boolean)
    fun onBootLoaderUnlocked(detected: Boolean)
    fun onPackageDebuggable(detected: Boolean)
    fun onAppCloningDetected(detected: Boolean)
}
