/*
 * Runnable that empties the tile store's in-memory cache under the store's lock and then schedules
 * a PurgeTask on the store's executor so listeners learn of the change, all inside a tracing
 * section.
 */
package com.google.android.libraries.navigation.internal.cache;

public final class ClearCacheTask implements Runnable {
    public final DashServerTileStore store;

    public ClearCacheTask(DashServerTileStore dashServerTileStore) {
        this.store = dashServerTileStore;
    }

    @Override
    public final void run() {
        DashServerTileStore dashServerTileStore = this.store;
        com.google.android.libraries.navigation.internal.tracing.TraceSection section = com.google.android.libraries.navigation.internal.tracing.Tracer.beginSection("DashServerTileStore.clearCacheInternal");
        try {
            synchronized (dashServerTileStore.lock) {
                dashServerTileStore.tileStorage.cache.clear();
                // Listeners are notified later on the executor, not on the thread that cleared the
                // cache.
                dashServerTileStore.executor.execute(new PurgeTask(dashServerTileStore));
            }
        } catch (Throwable th) {
            if (section != null) {
                try {
                    systrace.Trace.endSection();
                } catch (Throwable suppressed) {
                    th.addSuppressed(suppressed);
                }
            }
            throw th;
        }
        if (section != null) {
            systrace.Trace.endSection();
        }
    }
}
