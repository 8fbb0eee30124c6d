/*
 * Loads indoor building data per tile key and fills three caches: metadataCache, with 50 entries
 * from key to a point collection, and buildingCache and levelCache, with 1024 entries each keyed
 * by FeatureId. load answers from metadataCache when it can, handing the stored collection to the
 * callbacks waiting in pendingListenersByKey and indexing it again. Otherwise it fetches from the
 * tile store that dataSource returns and routes the result through FetchResultHandler and
 * DelegatingLoadListener, which fill the caches and notify the same waiting callbacks.
 * pendingListenersByKey is guarded by this object's monitor.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.gb.CacheManager;
import com.google.android.libraries.navigation.internal.gb.CacheType;
import com.google.android.libraries.navigation.internal.pg.Building;
import com.google.android.libraries.navigation.internal.pg.BuildingPoint;
import com.google.android.libraries.navigation.internal.pg.Level2;
import com.google.android.libraries.navigation.internal.styling2.FetchOptions;
import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.cache.DashServerTileStore;
import com.google.android.libraries.navigation.internal.cache.TileStoreProvider;
import com.google.android.libraries.navigation.internal.qj.TileStore;
import com.google.android.libraries.navigation.internal.qp.RequestOptions;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class TileLoader {
    public final TileCache metadataCache;
    public final RequestCache buildingCache;
    public final RequestCache levelCache;
    public final Executor executor;
    private final TileStoreProvider dataSource;
    /**
     * Maps a tile key to the list of callbacks waiting for it; a list leaves the map when a result
     * is delivered to it.
     */
    public final Map pendingListenersByKey;
    private final CacheLock lock;

    public TileLoader(CacheManager loader, Executor executor, TileStoreProvider dataSource) {
        CacheLock lock = new CacheLock();
        this.pendingListenersByKey = new HashMap();
        this.executor = executor;
        this.dataSource = dataSource;
        this.lock = lock;
        this.metadataCache = new TileCache(50, CacheType.INDOOR_METADATA, loader);
        this.buildingCache = new RequestCache(new TileCache(1024, CacheType.INDOOR_BUILDING, loader));
        this.levelCache = new RequestCache(new TileCache(1024, CacheType.INDOOR_LEVEL, loader));
    }

    /**
     * Stores every building under its position and every one of its levels under the level's
     * position; entries with no building are skipped.
     */
    public final void indexEntries(Collection entries) {
        for (BuildingPoint entry : (Collection<BuildingPoint>) entries) {
            Building b = entry.building;
            if (b != null) {
                this.buildingCache.store(b.position, b);
                for (int i = 0; i < b.levels.size(); i++) {
                    Level2 level = (Level2) b.levels.get(i);
                    this.levelCache.store(level.getPosition(), level);
                }
            }
        }
    }

    public final void load(MapView2 key) {
        // TileCache.get also returns values kept aside after eviction.
        Object sync = this.metadataCache.get(key);
        if (sync != null) {
            Collection prebuilt = (Collection) sync;
            List entryListeners = null;
            synchronized (this) {
                // Removing the list under the lock makes sure only one caller takes it.
                List jobs = (List) this.pendingListenersByKey.remove(key);
                if (jobs != null) {
                    entryListeners = jobs;
                }
            }
            if (entryListeners != null) {
                Iterator it = entryListeners.iterator();
                while (it.hasNext()) {
                    ((LoadCallback) it.next()).onLoaded(key, 0, prebuilt);
                }
            }
            // Indexing after the callbacks puts this tile's buildings and levels back in their
            // caches.
            indexEntries(prebuilt);
        } else {
            TileStoreProvider source = this.dataSource;
            TileStore stream = source.getStore(source.registry.lookup(ResponseStatus.GMM_VECTOR_BASE), FetchOptions.STANDARD, false);
            // Partial results are used only when the store is a DashServerTileStore that supports
            // them; the same flag tells DelegatingLoadListener to keep callbacks on status 2.
            boolean streaming = stream instanceof DashServerTileStore;
            if (streaming) {
                DashServerTileStore dash = (DashServerTileStore) stream;
                streaming = dash.supportsPartialResults();
            }
            DelegatingLoadListener delegating = new DelegatingLoadListener(this, streaming);
            FetchResultHandler handler = new FetchResultHandler(delegating);
            if (streaming) {
                stream.fetchAsync(key, handler, RequestOptions.defaults());
            } else {
                stream.fetch(key, handler, false);
            }
        }
    }

    /**
     * Hands the request to buildingCache, keyed by the building id.
     */
    public final void registerListener(FeatureId buildingId, LoadListener listener) {
        this.buildingCache.request(buildingId, listener);
    }
}
