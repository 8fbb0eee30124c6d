/*
 * Runnable that calls prepare on a StyleResolver and then stores it in the owning LayerHost's
 * objectCache under the given ServiceStatus key, so that the cache only receives a resolver once
 * prepare has returned.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;

public final class CacheUpdateTask implements Runnable {
    public final LayerHost owner;
    public final StyleResolver entry;
    public final ServiceStatus key;

    public CacheUpdateTask(LayerHost owner, StyleResolver entry, ServiceStatus key) {
        this.owner = owner;
        this.entry = entry;
        this.key = key;
    }

    @Override
    public final void run() {
        StyleResolver resolver = entry;
        resolver.prepare();
        owner.objectCache.store(key, resolver);
    }
}
