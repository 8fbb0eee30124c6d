/*
 * Event-bus handler tied to an AudioFocusController. The constructor passes the event class, the
 * controller as target and a thread checker to EventHandler, and handleEvent casts that target
 * back to AudioFocusController and the incoming event to FocusEvent.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.focus.FocusEvent;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

public final class AudioFocusEventHandler extends EventHandler {

    public AudioFocusEventHandler(Class eventClass, AudioFocusController controller, ThreadChecker checker) {
        super(eventClass, controller, checker);
    }

    @Override
    protected final void handleEvent(Event2 event) {
        AudioFocusController controller = (AudioFocusController) target;
        FocusEvent focusEvent = (FocusEvent) event;
        throw null;
    }
}
