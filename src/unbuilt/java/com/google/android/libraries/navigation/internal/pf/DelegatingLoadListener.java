/*
 * Receives the load result for a key, stores successful entries in TileLoader's metadata cache and
 * building and level caches, then passes the result to the callbacks waiting for that key in
 * pendingListenersByKey. With retainPartial set, a status 2 result goes to a copy of the waiting
 * list and leaves the list registered, so the same callbacks also get the final result. Any other
 * result takes the list out of the map once and reuses it on later calls.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class DelegatingLoadListener implements LoadCallback {
    final boolean retainPartial;
    final TileLoader store;
    /**
     * Filled from the map on the first non-partial result; the map entry is gone after that, so
     * later results reuse this list.
     */
    private List pendingListeners;

    public DelegatingLoadListener(TileLoader store, boolean retainPartial) {
        this.retainPartial = retainPartial;
        this.store = store;
        this.pendingListeners = null;
    }

    @Override // com.google.android.libraries.navigation.internal.pf.LoadCallback
    public final void onLoaded(MapView2 key, int status, Collection entries) {
        if (status == 0 && entries != null) {
            TileLoader tileLoader = this.store;
            tileLoader.metadataCache.put(key, entries);
            tileLoader.indexEntries(entries);
        }
        List snapshot = null;
        // Locks on the TileLoader, the same monitor load uses when it takes waiting callbacks.
        synchronized (this.store) {
            // Partial results keep the pending listeners registered for the final result.
            if (this.retainPartial && status == 2) {
                List pending = this.pendingListeners;
                if (pending != null) {
                    snapshot = pending;
                } else {
                    snapshot = (List) this.store.pendingListenersByKey.get(key);
                }
                if (snapshot != null) {
                    snapshot = er_2.o(snapshot);
                }
            } else {
                if (this.pendingListeners == null) {
                    this.pendingListeners = (List) this.store.pendingListenersByKey.remove(key);
                }
                snapshot = this.pendingListeners;
            }
        }
        // Callbacks run after the lock is released; with no waiting list nothing is called.
        if (snapshot != null) {
            Iterator it = snapshot.iterator();
            while (it.hasNext()) {
                ((LoadCallback) it.next()).onLoaded(key, status, entries);
            }
        }
    }
}
