/*
 * Delivers events to registered listener objects, each on the Executor given at registration. post
 * copies the listener map under the lock and then, outside it, queues one ListenerNotifier per
 * listener, so a slow executor never holds up register or unregister. unregister cancels the
 * holder, so notifications already queued for it are skipped.
 */
package com.google.android.libraries.navigation.internal.vf;

import com.google.android.libraries.navigation.internal.yg.ay_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

@Deprecated
public final class EventBus {
    private final HashMap listeners = new HashMap();

    public final void post(ay_2 eventSink) {
        ez_2 snapshot;
        synchronized (this) {
            snapshot = ez_2.j(this.listeners);
        }
        Iterator iterator = snapshot.entrySet().e_5();
        while (iterator.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) ((Map.Entry) iterator.next()).getValue();
            listenerHolder.executor.execute(new ListenerNotifier(listenerHolder, eventSink));
        }
    }

    public final void unregister(Object obj) {
        ListenerHolder listenerHolder;
        synchronized (this) {
            listenerHolder = (ListenerHolder) this.listeners.remove(obj);
        }
        if (listenerHolder != null) {
            listenerHolder.cancel();
        }
    }

    public final void register(Object obj, Executor executor) {
        ListenerHolder listenerHolder = new ListenerHolder(obj, executor);
        synchronized (this) {
            // Registering the same object again throws IllegalArgumentException.
            if (this.listeners.put(obj, listenerHolder) != null) {
                throw new IllegalArgumentException("Listener is already registered.");
            }
        }
    }
}
