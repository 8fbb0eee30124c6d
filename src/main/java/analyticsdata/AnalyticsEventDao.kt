package analyticsdata

import androidx.room.Dao

/**
 * Access to the stored analytics events (table `analytics_events`).
 */
@Dao
interface AnalyticsEventDao {
    /** Events in the given state, oldest first. */
    fun getEventsByStatus(status: EventStatus): List<AnalyticsEvent>

    fun deleteEvents(events: List<AnalyticsEvent>)

    fun updateStatus(events: List<AnalyticsEvent>, status: EventStatus)
}
