/*
 * Generic validation hook that takes an event and its React context and returns Unit.
 */
package events

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.Event

class EventValidator {
    fun <T : Event<T>> validateEvent(event: T, reactApplicationContext: ReactContext) : Unit {
    }
}
