package tracker

import settings.ViewConfig

/**
 * Impression settings of the ad trackers; default() is what a tracker starts with.
 */
data class ImpressionConfig(
    override val visibleRatio: Float = 0.5f,
    override val delayMillis: Long = 500L,
) : ViewConfig {
    companion object {
        fun default(): ViewConfig = ImpressionConfig()
    }
}
