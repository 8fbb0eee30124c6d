// Stands in for com.renvelia.autoclickdetection.AutoClickDetectorCallback (the SDK's auto-click
// module, not in the sources): what the detector reports to.
package com.renvelia.autoclickdetection

/**
 * Told when a touch on the registered activity did not come from a physical input device.
 */
interface AutoClickDetectorCallback {
    fun onAutoClickDetected()
}
