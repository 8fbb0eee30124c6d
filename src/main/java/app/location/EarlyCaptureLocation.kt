package app.location

import injection.AbTestManager

class EarlyCaptureLocation(
    private val abTestManager: AbTestManager
) {

    /**
     * The experiment key is held here but never consulted, so the experiment does not decide early
     * capture.
     */
    private val featureKey = "enable_early_capture_location"

    // Early capture is always on, regardless of the experiment.
    fun isEarlyCaptureEnabled(): Boolean {
        return true
    }
}
