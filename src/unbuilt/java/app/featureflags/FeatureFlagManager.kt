package app.featureflags

/**
 * App-wide on/off switch; RemoteConfigRepo sets it after each successful Remote Config fetch.
 */
class FeatureFlagManager private constructor() {

    @Volatile
    private var enabled: Boolean = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private val instance = FeatureFlagManager()

        @JvmStatic
        fun getInstance(): FeatureFlagManager = instance
    }
}
