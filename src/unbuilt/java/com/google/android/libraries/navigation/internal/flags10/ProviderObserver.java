/*
 * Invalidates a ContentProviderFlags cache when its URI changes, then tells the owner's listeners.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.database.ContentObserver;

import java.util.List;

final class ProviderObserver extends ContentObserver {
    final ContentProviderFlags owner;

    public ProviderObserver(ContentProviderFlags contentProviderFlags) {
        super(null);
        this.owner = contentProviderFlags;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        ContentProviderFlags contentProviderFlags = this.owner;
        synchronized (contentProviderFlags.lock) {
            // Reset and generation bump happen under the same lock get2 loads under, so they
            // cannot interleave with a load, and the next get2 reloads.
            contentProviderFlags.cache = null;
            Flag.incrementGeneration();
        }
        // Listeners run under the owner object's own monitor, a different lock from the one
        // guarding cache.
        synchronized (contentProviderFlags) {
            for (FlagChangeListener flagChangeListener : (List<FlagChangeListener>) contentProviderFlags.listeners) {
                flagChangeListener.onChanged();
            }
        }
    }
}
