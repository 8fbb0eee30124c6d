/*
 * Holds the state shared between code that queues work for a LayerHost and PendingChangeListener.
 * Tasks enter pending under lock, and the listener moves them to running and cycles overlays
 * between active and standby.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.nz.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

final class PendingQueue {
    final LayerHost host;
    public final Object lock;
    public final List pending;
    public final List running;
    /**
     * Not final because the listener swaps active and standby while holding lock.
     */
    public List active;
    public List standby;
    /**
     * Requests a full overlay rebuild; the listener reads and clears it on each change.
     */
    public final AtomicBoolean scheduled;
    public final Callback listener;

    public PendingQueue(LayerHost host) {
        this.host = host;
        this.lock = new Object();
        this.pending = new ArrayList<>();
        this.running = new ArrayList<>();
        this.active = new ArrayList<>();
        this.standby = new ArrayList<>();
        this.scheduled = new AtomicBoolean(false);
        this.listener = new PendingChangeListener(this);
    }

    public final void addPending(Runnable task) {
        synchronized (lock) {
            pending.add(task);
        }
    }
}
