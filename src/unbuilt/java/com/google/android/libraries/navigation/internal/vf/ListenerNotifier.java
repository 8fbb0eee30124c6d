/*
 * Runnable queued by EventBus.post that hands one listener to the eventSink.
 */
package com.google.android.libraries.navigation.internal.vf;

import com.google.android.libraries.navigation.internal.yg.ay_2;

public final class ListenerNotifier implements Runnable {
    public final ListenerHolder holder;
    public final ay_2 callback;

    public ListenerNotifier(ListenerHolder listenerHolder, ay_2 eventSink) {
        this.holder = listenerHolder;
        this.callback = eventSink;
    }

    @Override
    public final void run() {
        ay_2 eventSink = this.callback;
        ListenerHolder listenerHolder = this.holder;
        // Holding the holder's lock across the check and the call makes cancel wait for a running
        // callback and stops any later one.
        synchronized (listenerHolder) {
            if (listenerHolder.cancelled) {
                return;
            }
            eventSink.a(listenerHolder.listener);
        }
    }
}
