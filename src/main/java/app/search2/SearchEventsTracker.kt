/*
 * Reports search start and completion to the analytics logger, tagging both events with the source
 * screen's key and the variant string.
 */
package app.search2

import app.analytics.AnalyticsLogger
import screens.Screen

class SearchEventsTracker(
    private val source: Screen,
    private val firebaseEvents: AnalyticsLogger = AnalyticsLogger()
) {
    fun trackVariant(variant: String) {
        firebaseEvents.logSearchInitiated(source.key, variant)
    }

    fun trackLatency(latencyInMillis: Long, variant: String) {
        firebaseEvents.logSearchCompleted(source.key, variant, latencyInMillis)
    }
}
