/*
 * Holds tile-store listeners by weak reference and calls onTileStoreChanged on each one still
 * alive. Dead references are pruned during every notification pass, and the listener list itself
 * is the lock for both methods.
 */
package com.google.android.libraries.navigation.internal.cache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerRegistry {
    private final ArrayList listeners = new ArrayList();

    public final void notifyListeners() {
        ArrayList snapshot;
        ArrayList registered = this.listeners;
        synchronized (registered) {
            // Live listeners are copied under the lock and called after it is released, so a
            // callback can call addListener without blocking or disturbing this loop.
            snapshot = new ArrayList(registered.size());
            for (int i = 0; i < registered.size(); i++) {
                com.google.android.libraries.navigation.internal.indoortiles.TileStoreListener listener = (com.google.android.libraries.navigation.internal.indoortiles.TileStoreListener) ((WeakReference) registered.get(i)).get();
                if (listener != null) {
                    snapshot.add(listener);
                } else {
                    // Drop references whose listener has been garbage collected.
                    registered.remove(i);
                    // Step back so the element that shifted into slot i is not skipped.
                    i--;
                }
            }
        }
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            ((com.google.android.libraries.navigation.internal.indoortiles.TileStoreListener) it.next()).onTileStoreChanged();
        }
    }

    public final void addListener(com.google.android.libraries.navigation.internal.indoortiles.TileStoreListener listener) {
        ArrayList registered = this.listeners;
        synchronized (registered) {
            // Registration alone does not keep a listener alive.
            registered.add(new WeakReference(listener));
        }
    }
}
