package analyticsdata

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One analytics event waiting in the local database until MboSyncWorker sends it. `properties`
 * holds the event's properties as JSON text.
 */
@Entity(tableName = "analytics_events")
data class AnalyticsEvent(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val eventName: String,
    val sessionId: String,
    val properties: String,
    val status: EventStatus,
    val timestamp: Long,
)
