/*
 * Serves an interactive layer over an Engine: it caches one FixedIdProvider per long key and
 * delegates feature lookups to the engine or its style table. All providers share a single
 * ListenerSetup, whose construction subscribes to the engine immediately. Cache access is guarded
 * by this object's lock.
 */
package com.google.android.libraries.navigation.internal.proto;

import android.util.LongSparseArray;

import com.google.android.libraries.navigation.internal.nz.Listener;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.features.FeatureQuery;
import com.google.android.libraries.navigation.internal.pd.InteractiveLayer;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;
import com.google.android.libraries.navigation.internal.styling2.FeatureSet;
import com.google.android.libraries.navigation.internal.styling2.StyleContext;
import com.google.android.libraries.navigation.internal.styling2.StyleTableBase;

public final class CachedCallFactory implements InteractiveLayer {
    private final Engine source;
    /**
     * Maps each requested key to its FixedIdProvider; entries are only added, never removed.
     */
    private final LongSparseArray entries;
    private final ListenerSetup listenerSetup;

    public CachedCallFactory(Engine f) {
        this.source = f;
        this.entries = new LongSparseArray();
        // Built once here so every provider shares the same subscription to the engine.
        this.listenerSetup = new ListenerSetup(f);
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final Listener createListener(RouteGuidance guidance) {
        throw null;
    }

    @Override
    public final ResourceHandle getHandle(long j) {
        FixedIdProvider v;
        // Lookup and insert happen under one lock, so concurrent calls with the same key get the
        // same provider.
        synchronized(this) {
            Object entry = this.entries.get(j);
            if (entry == null) {
                // The provider receives the key narrowed to int, while the cache is keyed on the
                // full long.
                v = new FixedIdProvider((int) j, this.listenerSetup);
                this.entries.put(j, v);
            } else {
                v = (FixedIdProvider) entry;
            }
        }
        return v;
    }

    @Override
    public final FeatureSet getFeatures(int i, FeatureQuery query) {
        return Engine.buildFeatures(i, (StyleContext) this.source.styleContextProvider.get(), query);
    }

    @Override
    public final FeatureSet lookupFeatures(long j) {
        return this.source.featuresFor(j);
    }

    @Override
    public final FeatureSet getDefaultFeatures(int i) {
        return com.google.android.libraries.navigation.internal.styling2.FeatureSet.EMPTY;
    }

    @Override
    public final FeatureSet getStyledFeatures(int i) {
        StyleTableBase f = this.source.getStyleTable();
        // With no style table available, every index yields the empty feature set.
        return f != null ? f.featuresAt(i) : com.google.android.libraries.navigation.internal.styling2.FeatureSet.EMPTY;
    }
}
