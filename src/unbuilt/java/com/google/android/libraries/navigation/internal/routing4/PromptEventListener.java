/*
 * Forwards event-bus events to an Options scheduler, choosing the handler by the index given at
 * construction; Options registers one instance per event class in onSessionUpdated.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.audioevent.ValueEvent;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.model.SegmentWithFlag;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

public final class PromptEventListener extends EventHandler {
    private final int eventType;

    public PromptEventListener(int i, Class cls, Options options, ThreadChecker threadChecker) {
        super(cls, options, threadChecker);
        this.eventType = i;
    }

    @Override
    protected final void dispatch(Event2 event2) {
        int i = this.eventType;
        // Index 0 goes to onRequestDismissPromptEvent, and any other index is cast to ValueEvent,
        // so the event class and index must be paired as Options pairs them.
        if (i != 0) {
            Options scheduler = (Options) this.target;
            scheduler.onValueEvent((ValueEvent) event2);
        } else {
            Options scheduler = (Options) this.target;
            scheduler.onRequestDismissPromptEvent((SegmentWithFlag) event2);
        }
    }
}
