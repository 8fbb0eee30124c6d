// Stands in for the session-start event of the Amplitude SDK that the session-replay plugin was
// built against (not in analytics-core 1.22.2): an Amplitude "session_start" event at the given time.
package com.amplitude.core.events

import java.util.Date

class SessionStartEvent(date: Date) : BaseEvent() {
    init {
        eventType = com.amplitude.android.Amplitude.START_SESSION_EVENT
        timestamp = date.time
    }
}
