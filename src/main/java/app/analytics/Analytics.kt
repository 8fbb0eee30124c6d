package app.analytics

import com.amplitude.android.Amplitude
import org.json.JSONObject

/**
 * The app's product-analytics log: events go to Amplitude (RNAnalyticEventBridge routes its
 * AMPLITUDE events here; CleverTap events go through AnalyticsTracker instead). The Amplitude
 * client is the one PrilariaApp builds in initAmplitude; it is handed over with [attach]. Until
 * then events are dropped.
 */
class Analytics private constructor() {

    /**
     * Where the user came from when a screen opened; screens pass it on to the events they log.
     */
    enum class NavigationSource {
        NAVIGATION_SOURCE_HOME_PRIMARY_SECTION,
        NAVIGATION_SOURCE_HOME_GLOBAL_BANNER,
        NAVIGATION_SOURCE_ANNOUNCEMENT,
        NAVIGATION_SOURCE_BROWSING,
        NAVIGATION_SOURCE_DEEP_LINK,
        NAVIGATION_SOURCE_PENDING_ORDERS,
        NAVIGATION_SOURCE_SEARCH,
        NAVIGATION_SOURCE_EARNINGS,
        NAVIGATION_NEW_HOME_SCREEN,
        NAVIGATION_BUTLER_HOME_SCREEN,
    }

    @Volatile
    private var amplitude: Amplitude? = null

    fun attach(amplitude: Amplitude) {
        this.amplitude = amplitude
    }

    fun trackEvent(eventName: String, properties: Map<String, Any?>?) {
        amplitude?.track(eventName, properties?.let { HashMap(it) })
    }

    fun logEvent(eventName: String) {
        trackEvent(eventName, null)
    }

    fun logEvent(eventName: String, params: Map<String, Any?>?) {
        trackEvent(eventName, params)
    }

    /** The same with the parameters as a JSON object (its top-level keys become the properties). */
    fun logEvent(eventName: String, params: JSONObject) {
        trackEvent(eventName, params.keys().asSequence().associateWith { params.opt(it) })
    }

    fun trackEvent(eventName: String, properties: JSONObject) = logEvent(eventName, properties)

    fun logEventWithProperties(eventName: String, properties: Map<String, Any?>?) {
        trackEvent(eventName, properties)
    }

    fun logLanguageSelected(language: String) {
        trackEvent("Language Selected", mapOf("language" to language))
    }

    /** On logout: the next events start a new anonymous user. */
    fun resetUser() {
        amplitude?.reset()
    }

    companion object {
        @JvmField
        val INSTANCE: Analytics = Analytics()

        @get:JvmName("instanceProperty")
        val instance: Analytics get() = INSTANCE

        @JvmStatic
        fun getInstance(): Analytics = INSTANCE

        @JvmStatic
        fun instance(): Analytics = INSTANCE

        @JvmStatic
        fun getAnalytics(): Analytics = INSTANCE
    }
}
