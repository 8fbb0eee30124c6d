/*
 * Hands out the current navigation session as a handle, either at once or deferred until a session
 * arrives. When no session is stored, getValue queues a DeferredHandle in pendingCallbacks and
 * returns it. Once subscribe has registered a ReadyEventSubscriber on the bus, each
 * SessionUpdatedEvent stores its session in currentSession. When that session is non-null, the
 * subscriber drains the queue and runs every waiting handle.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.navsession.NavigationSession;
import com.google.android.libraries.navigation.internal.navsession.SessionUpdatedEvent;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.collections.HandlerMap;
import com.google.android.libraries.navigation.internal.collections.HandlerMapBuilder;
import com.google.android.libraries.navigation.internal.handles.DeferredHandle;
import com.google.android.libraries.navigation.internal.handles.Handle;
import com.google.android.libraries.navigation.internal.handles.Handles;

import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredValueHolder {
    public NavigationSession currentSession;
    /**
     * ReadyEventSubscriber drains this deque only after a non-null session arrives. The concurrent
     * deque lets getValue add entries while the main-thread handler removes them.
     */
    public final ConcurrentLinkedDeque pendingCallbacks = new ConcurrentLinkedDeque();
    /**
     * Starts false, so the first subscribe call registers and every later call does nothing.
     */
    public final AtomicBoolean subscribed = new AtomicBoolean(false);

    public final Handle getValue() {
        final NavigationSession session = currentSession;
        // A stored session gives an already-completed handle, and nothing is queued.
        if (session != null) {
            return Handles.immediate(session);
        }
        final HandleSupplier handleSupplier = new HandleSupplier(this);
        final DeferredHandle deferred = new DeferredHandle(handleSupplier);
        pendingCallbacks.add(deferred);
        return deferred;
    }

    public final void subscribe(final EventBus eventBus) {
        // compareAndSet succeeds for one caller only, so the handler map is registered on the bus
        // at most once per holder.
        if (subscribed.compareAndSet(false, true)) {
            final HandlerMapBuilder builder = new HandlerMapBuilder();
            builder.put(
                    SessionUpdatedEvent.class,
                    new ReadyEventSubscriber(SessionUpdatedEvent.class, this, ThreadChecker.MAIN_THREAD));
            final HandlerMap handlerMap = builder.build();
            eventBus.register(this, handlerMap);
        }
    }
}
