/*
 * Sends a gesture event through the UI manager's event dispatcher, and rethrows a missing module
 * as a descriptive exception.
 */
package events

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.Event

fun ReactContext.sendEvent(event: Event<*>) {
    try {
        // The !! turns an absent module into a NullPointerException, which the catch below
        // handles.
        val eventDispatcher = getNativeModule(UIManagerModule::class.java)!!.eventDispatcher
        eventDispatcher.dispatchEvent(event)
    } catch (e: NullPointerException) {
        throw Exception(
            "Couldn't get an instance of UIManagerModule. Gesture Handler is unable to send an event.",
            e
        )
    }
}
