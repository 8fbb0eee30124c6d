package analyticsapi

import analyticsdata.AnalyticsEvent
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

/**
 * The body of one batch sent to the analytics server.
 */
data class EventsRequest(val events: List<EventBody>)

data class EventBody(
    val eventName: String,
    val sessionId: String,
    val properties: JsonElement,
    val timestamp: Long,
)

/**
 * Stored properties are JSON text and go out as JSON; text that does not parse goes out as a
 * string.
 */
fun createEventsRequest(batch: List<AnalyticsEvent>): EventsRequest =
    EventsRequest(
        batch.map { event ->
            EventBody(
                eventName = event.eventName,
                sessionId = event.sessionId,
                properties = runCatching { JsonParser.parseString(event.properties) }
                    .getOrElse { JsonPrimitive(event.properties) },
                timestamp = event.timestamp,
            )
        },
    )
