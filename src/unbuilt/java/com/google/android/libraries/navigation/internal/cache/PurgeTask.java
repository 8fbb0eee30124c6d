/*
 * Runnable posted by ClearCacheTask that tells the store's registered listeners the tile store has
 * changed.
 */
package com.google.android.libraries.navigation.internal.cache;

public final class PurgeTask implements Runnable {
    public final DashServerTileStore store;

    public PurgeTask(DashServerTileStore dashServerTileStore) {
        this.store = dashServerTileStore;
    }

    @Override
    public final void run() {
        this.store.listeners.notifyListeners();
    }
}
