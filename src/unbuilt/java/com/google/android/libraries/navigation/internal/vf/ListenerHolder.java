/*
 * Pairs a listener with its Executor and a cancelled flag; cancel takes this object's lock, which
 * ListenerNotifier holds while calling the listener.
 */
package com.google.android.libraries.navigation.internal.vf;

import java.util.concurrent.Executor;

final class ListenerHolder {
    public volatile boolean cancelled = false;
    public final Executor executor;
    public final Object listener;

    public ListenerHolder(Object obj, Executor executor) {
        this.listener = obj;
        this.executor = executor;
    }

    public final synchronized void cancel() {
        this.cancelled = true;
    }
}
