package com.renvelia.autoclickdetection

/**
 * Told when a touch on the registered activity did not come from a physical input device.
 */
interface AutoClickDetectorCallback {
    fun onAutoClickDetected()
}
