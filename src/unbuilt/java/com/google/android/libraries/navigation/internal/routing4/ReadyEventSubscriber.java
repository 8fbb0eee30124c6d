/*
 * Bus handler that feeds SessionUpdatedEvents into a DeferredValueHolder. It always records the
 * event's session, even a null one. When the session is non-null, it drains the holder's pending
 * handles in insertion order and runs each one.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.navsession.SessionUpdatedEvent;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.busevents.BusEvent;
import com.google.android.libraries.navigation.internal.handles.DeferredHandle;

public final class ReadyEventSubscriber extends EventHandler {
    public ReadyEventSubscriber(
            final Class eventType, final DeferredValueHolder target, final ThreadChecker checker) {
        super(eventType, target, checker);
    }

    @Override
    protected final void handleEvent(final BusEvent parameter) {
        final DeferredValueHolder owner = (DeferredValueHolder) this.target;
        // Assigned before the null check, so a null session clears currentSession and later
        // getValue calls queue again.
        owner.currentSession = ((SessionUpdatedEvent) parameter).getSession();
        // With a null session the queued handles stay in place until a later update brings a
        // non-null session.
        if (((SessionUpdatedEvent) parameter).getSession() != null) {
            while (!owner.pendingCallbacks.isEmpty()) {
                // Each handle is removed before it runs, so it runs once even if running it leads
                // to more getValue calls.
                final DeferredHandle deferred = (DeferredHandle) owner.pendingCallbacks.remove();
                deferred.run();
            }
        }
    }
}
