/*
 * Reacts to Android memory callbacks on behalf of a MemoryManager. A low-memory callback is
 * forwarded to the flag holder. Trim level 20 clears the manager's pending count, releases the
 * manager, flushes any pending cache data on the cache's executor, clears the cache and tells the
 * network tracker to trim. Configuration changes are ignored.
 */
package com.google.android.libraries.navigation.internal.datastore;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.google.android.libraries.navigation.internal.cache.Cache;
import com.google.android.libraries.navigation.internal.cache.CacheFlushTask;
import com.google.android.libraries.navigation.internal.flags2.MapsFlagsHolder;
import com.google.android.libraries.navigation.internal.vi.NetworkTracker;

final class MemoryTrimListener implements ComponentCallbacks2 {
    final MemoryManager manager;

    public MemoryTrimListener(MemoryManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final void onLowMemory() {
        MapsFlagsHolder.INSTANCE.get().onLowMemory();
    }

    @Override
    public final void onTrimMemory(int level) {
        // 20 is TRIM_MEMORY_UI_HIDDEN.
        if (level != 20) {
            // Every other trim level returns without doing anything.
            return;
        }
        MemoryManager manager = this.manager;
        // pendingCount is zeroed under the manager's lock before release runs.
        synchronized (manager) {
            manager.pendingCount = 0;
        }
        manager.release();
        if (manager.cacheSupplier.get() != null) {
            Cache cache = (Cache) manager.cacheSupplier.get();
            // A flush is queued only when the token is not -1 and data is present. The task is
            // submitted before the clear on the next line, which runs whether or not a flush was
            // queued.
            if (cache.pendingToken != -1 && cache.pendingData != null) {
                cache.executor.execute(new CacheFlushTask(cache));
            }
            ((Cache) manager.cacheSupplier.get()).clear();
        }

        NetworkTracker tracker = manager.networkTracker;
        // When networkTracker is null, the trim step is skipped.
        if (tracker != null) {
            tracker.onTrimMemory();
        }

    }
}
