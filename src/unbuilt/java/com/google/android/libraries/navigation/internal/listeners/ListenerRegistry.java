/*
 * Maps each listener to the Executor it is notified on; every access to the map holds this
 * instance's lock. dispatch copies the map with ez_2.j under the lock, releases the lock, and then
 * posts one task per listener to that listener's executor, each calling eventSink.a(listener).
 * Changes made after the copy do not affect the dispatch in progress.
 */
package com.google.android.libraries.navigation.internal.listeners;

import com.google.android.libraries.navigation.internal.yg.ay_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    private final HashMap listeners;
    public ListenerRegistry() {
        listeners = new HashMap();
    }

    public final synchronized int size() {
        return listeners.size();
    }
    public final synchronized void register(Object listener, Executor executor) {
        Executor old = (Executor) listeners.put(listener, executor);
        // Registering again with the same executor is allowed; with a different one this throws,
        // but put has already stored the new executor.
        if (old != null && old != executor) {
            throw new IllegalArgumentException(
                    "Listener already registered with different executor.");
        }
    }


    public final synchronized void clear() {
        listeners
                .clear();
    }
    public final void dispatch(ay_2 eventSink) {
        ez_2 map;
        synchronized (this) {
            map = ez_2.j(listeners);
        }
        Iterator iterator = map.entrySet().e_5();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object listener = entry.getKey();
            ((Executor) entry.getValue()).execute(() -> eventSink.a(listener));
        }
    }
    public final synchronized void unregister(Object listener) {
        listeners.remove(listener);
    }
}
