/*
 * Memory cache that keeps evicted values for a chosen set of keys in a side map, so get still
 * finds them after eviction. retainKeys sets that key collection and drops side entries outside
 * it, and clear empties both the side map and the base cache.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.navigation.internal.gb.CacheManager;
import com.google.android.libraries.navigation.internal.gb.CacheType;
import com.google.android.libraries.navigation.internal.gb.MemoryCache;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.yi.lx_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class TileCache extends MemoryCache {
    /**
     * Holds the caller's collection itself, not a copy.
     */
    private Collection retained;
    private final Map partial;

    public TileCache(int capacity, CacheType type, CacheManager loader) {
        super(capacity, type, loader);
        this.retained = lx_2.a;
        this.partial = new HashMap();
    }

    @Override // com.google.android.libraries.navigation.internal.gb.MemoryCache
    public final synchronized Object get(Object key) {
        Object cached = super.get(key);
        if (cached != null) {
            return cached;
        }
        // Falls back to values kept aside at eviction.
        return this.partial.get(key);
    }

    @Override // com.google.android.libraries.navigation.internal.gb.MemoryCache
    public final synchronized void clear() {
        int classInit = er_2.d;
        // Resets the retained keys, which also empties the side map, before the base cache is
        // cleared.
        retainKeys(lr_2.a);
        super.clear();
    }

    // Evicted entries whose key is still retained are kept aside.
    @Override // com.google.android.libraries.navigation.internal.gb.MemoryCache
    protected final synchronized void onEvict(Object key, Object value) {
        if (this.retained.contains(key)) {
            this.partial.put(key, value);
        }
    }

    public final synchronized void retainKeys(Collection keys) {
        this.retained = keys;
        // If the side map holds A and B and the new keys are {B, C}, A is dropped; C is kept only
        // if it is evicted later.
        this.partial.keySet().retainAll(this.retained);
    }
}
