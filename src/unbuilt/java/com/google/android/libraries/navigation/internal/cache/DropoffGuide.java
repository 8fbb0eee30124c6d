/*
 * Handles the network result of one tile request for a DashServerTileStore, turning it into cache
 * updates, stats and a single listener notification. Both callbacks run inside a trace span and
 * hold store.lock for their whole body, so they read and write the store's caches, counters and
 * version fields as one step. A failure either goes to the store's error-status handling or evicts
 * the tile and reports a network error. A success is dispatched on its error code: one code parses
 * a fresh tile, another records that the tile does not exist, and another revalidates an already
 * cached tile against the response's etag and fingerprint. After the accepted codes, a cache
 * commit may be scheduled depending on fetch type and tile type.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.geo.mapcore.api.model.UpdateStatus;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.routeproto2.ErrorCode;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseHeader;
import com.google.android.libraries.navigation.internal.dashproto.TileType;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.cache.CacheCommitter;
import com.google.android.libraries.navigation.internal.diskcache.FetchStatus;
import com.google.android.libraries.navigation.internal.fetch.TileResponse;
import com.google.android.libraries.navigation.internal.fetch.TileResponseListener;
import com.google.android.libraries.navigation.internal.logging.LogEntry;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.logutil.LogUtil;
import com.google.android.libraries.navigation.internal.ki.TileStat;
import com.google.android.libraries.navigation.internal.network.ResponseStatus;
import com.google.android.libraries.navigation.internal.protolite.MessageBuilder2;
import com.google.android.libraries.navigation.internal.protolite.MessageLite;
import com.google.android.libraries.navigation.internal.requests.FetchType;
import com.google.android.libraries.navigation.internal.styling2.CachedTile;
import com.google.android.libraries.navigation.internal.dt.TileKey;
import com.google.android.libraries.navigation.internal.tileproto.EntryMetadata;
import com.google.android.libraries.navigation.internal.dt.ResponseBuilder;
import com.google.android.libraries.navigation.internal.dt.TileEntry;
import com.google.android.libraries.navigation.internal.util.TimingSnapshot;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import spans.TraceCloser;

import java.io.IOException;

public final class DropoffGuide implements TileResponseListener {

    public final TileRequest request;
    /**
     * Each callback synchronizes on this store's lock, so responses handled through the same store
     * never interleave their cache and stat updates.
     */
    public final DashServerTileStore store;

    public DropoffGuide(DashServerTileStore store, TileRequest request) {
        this.request = request;
        this.store = store;
    }

    @Override
    public void onPaintFailureResponse(TileRequest request, ResponseStatus status) {
        TraceSpan span = Tracer.startSpan("DashServerTileStore.onPaintFailureResponse");
        try {
            synchronized (store.lock) {
                // These four statuses are delegated to the store's own error handling; any other
                // status is treated as a transient network failure.
                if (status.equals(ResponseStatus.NOT_FOUND)
                        || status.equals(ResponseStatus.FORBIDDEN)
                        || status.equals(ResponseStatus.EXPIRED)
                        || status.equals(ResponseStatus.GONE)) {
                    store.handleErrorStatus(request, status);
                } else {
                    // A cancelled request leaves its cache slot alone; otherwise the tile is
                    // evicted before the NETWORK_ERROR notification.
                    if (!request.isCancelled()) {
                        store.cache.evict(request.getTileKey());
                    }
                    store.notifyListener(request, FetchStatus.NETWORK_ERROR, null);
                }
            }
        } catch (Throwable t) {
            // The span is ended before rethrowing; an exception from endSpan is attached as
            // suppressed so the original failure is the one that propagates.
            if (span != null) {
                try {
                    TraceCloser.endSpan();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
            }
            throw t;
        }
        // On the normal path the span is ended once here, after the lock has been released.
        if (span != null) {
            TraceCloser.endSpan();
        }
    }

    @Override
    public void onPaintSuccessResponse(TileRequest request, TileResponse response) {
        TraceSpan span = Tracer.startSpan("DashServerTileStore.onPaintSuccessResponse");
        try {
            synchronized (store.lock) {
                // One clock snapshot per response; its totalNanos is stored on the store even when
                // the error code is rejected below.
                TimingSnapshot snapshot = new TimingSnapshot(store.clock);
                store.lastTotalNanos = snapshot.totalNanos;
                int errorCode = response.errorCode;
                // Any other code is only described and then processing ends, so no listener is
                // notified and no commit is scheduled here.
                if (errorCode != ErrorCode.OK
                        && errorCode != ErrorCode.NOT_MODIFIED
                        && errorCode != ErrorCode.NOT_EXIST) {
                    ErrorCode.describe(errorCode);
                } else {
                    // update the roadgraph version for debug output
                    if (store.type != TileType.GMM_ROAD_GRAPH) {
                        int roadgraphVersion = response.header.version;
                        if (roadgraphVersion != 0 && roadgraphVersion != store.lastRoadGraphVersion) {
                            store.type.name();
                            store.lastRoadGraphVersion = roadgraphVersion;
                        }
                    }

                    // The cast assumes every request reaching this path is a SingleTileRequest;
                    // any other type throws ClassCastException, which the span cleanup rethrows.
                    SingleTileRequest singleRequest = (SingleTileRequest) request;
                    boolean doSchedule = true;
                    // The code is shifted down by one so the branches test 0, 5 and 6; any other
                    // value falls to the final else, and every break out of the labeled block
                    // still reaches the commit scheduling below.
                    int codeIndex = response.errorCode - 1;
                    handled:
                    {
                        if (codeIndex == 0) {
                            // Header bit 0x10 adds invalidation count, time and payload size stats
                            // before the tile is parsed.
                            if ((response.header.bitField0 & 0x10) != 0) {
                                store.incrementStat(TileStat.INVALIDATION_COUNT, request);
                                store.markStat(TileStat.INVALIDATION_TIME, request);
                                store.recordStat(TileStat.INVALIDATION_SIZE, request, response.header.payload.size());
                            }
                            // Fetch the tile from the response
                            CachedTile tile;
                            // Both failure kinds from fetchTile, IOException and BonusAdapter,
                            // report IO_ERROR, evict the key and continue with a null tile.
                            try {
                                tile = store.fetchTile(request, response, snapshot);
                            } catch (IOException e) {
                                store.notifyListener(request, FetchStatus.IO_ERROR, null);
                                store.cache.evict(singleRequest.tileKey);
                                Logger logger = DashServerTileStore.LOGGER;
                                LogUtil.log(
                                        DebugFatalLevel.DEBUG_FATAL,
                                        (char) 1084,
                                        e,
                                        logger);
                                tile = null;
                            } catch (BonusAdapter e) {
                                store.notifyListener(request, FetchStatus.IO_ERROR, null);
                                store.cache.evict(singleRequest.tileKey);
                                ((LogEntry) Logger.DEFAULT.newEntry(1085)).log();
                                tile = null;
                            }
                            // A null tile ends this branch here when the request is still live;
                            // for a cancelled request it continues only if header bit 0x10 or
                            // 0x200 is set, for example bits 0x200 set lets a cancelled null-tile
                            // response still be counted and notified.
                            if (tile == null) {
                                if (!request.isCancelled()) {
                                    break handled;
                                }
                                int headerBits = response.header.bitField0;
                                if ((headerBits & 0x10) == 0 && (headerBits & 0x200) == 0) {
                                    break handled;
                                }
                            }
                            // Exactly one counter per response: cancelled takes priority over
                            // prefetch, which takes priority over a normal fetch.
                            if (request.isCancelled()) {
                                store.incrementStat(TileStat.CANCELLED_RESPONSE_COUNT, request);
                                store.markStat(TileStat.CANCELLED_RESPONSE_TIME, request);
                            } else if (singleRequest.prefetch) {
                                store.incrementStat(TileStat.FETCHED_PREFETCH_COUNT, request);
                            } else {
                                store.incrementStat(TileStat.FETCHED_COUNT, request);
                            }

                            FetchStatus status;
                            // Only offline fetch types check offlineability; every other fetch
                            // type reports OK even when the tile is null.
                            if (TileRequest.isOfflineFetchType(singleRequest.fetchType)) {
                                if (tile != null) {
                                    if (store.isOfflineable(tile)) {
                                        status = FetchStatus.OK;
                                    } else {
                                        status = FetchStatus.NOT_OFFLINEABLE;
                                    }
                                } else {
                                    // Without a tile the offline state has to be read from the
                                    // response body.
                                    try {
                                        // With no parsed tile the check runs on the serialized
                                        // response body; a null body means NOT_OFFLINEABLE and a
                                        // serialization IOException means IO_ERROR.
                                        byte[] body = DashServerTileStore.serializeBody(request, response);
                                        if (body != null
                                                && store.offlineStore.checkOfflineable(
                                                        DashServerTileStore.serializeBody(
                                                                request, response))) {
                                            status = FetchStatus.OK;
                                        } else {
                                            status = FetchStatus.NOT_OFFLINEABLE;
                                        }
                                    } catch (IOException e) {
                                        Logger logger = DashServerTileStore.LOGGER;
                                        LogUtil.log(
                                                DebugFatalLevel.DEBUG_FATAL,
                                                (char) 1076,
                                                e,
                                                logger);
                                        status = FetchStatus.IO_ERROR;
                                    }
                                }
                            } else {
                                status = FetchStatus.OK;
                            }
                            // The key is touched first and then evicted only for IO_ERROR, so an
                            // IO_ERROR leaves the key evicted even though it was just touched.
                            store.cache.touch(singleRequest.tileKey);
                            if (status == FetchStatus.IO_ERROR) {
                                // Evict bad tiles from the tile store cache.
                                store.cache.evict(singleRequest.tileKey);
                            }
                            // Notify the listener that we have (or not) a new tile.
                            store.notifyListener(request, status, tile);
                        } else if (codeIndex == 5) {
                            // Handles the does-not-exist code by caching an entry that holds only
                            // response metadata, so later lookups can answer without the network
                            // until the retry delay from the expiry runs out.
                            int retryDelay = DashServerTileStore.getRetryDelay(response.expiry);
                            // A fresh builder from the default TileEntry is used because no
                            // earlier entry is merged in for a tile that does not exist.
                            ResponseBuilder builder = (ResponseBuilder) TileEntry.DEFAULT_INSTANCE.newBuilder();
                            store.fillEntry(builder, singleRequest.tileKey, response,
                                    new TimingSnapshot(store.clock), retryDelay);
                            store.storeEntry(request, (TileEntry) builder.build());
                            CacheCommitter committer = store.caches.committer;
                            // The committer records the not-exist result only when it is present
                            // and enabled, with the same etag, fingerprint, version and retry
                            // delay used for the in-memory entry.
                            if (committer != null && committer.isEnabled()) {
                                committer.recordNotExist(singleRequest.tileKey, response.etag,
                                        response.fingerprint, response.header.version, retryDelay);
                            }
                            store.notifyListener(request, FetchStatus.NOT_EXIST, null);
                            store.cache.touch(singleRequest.tileKey);
                            store.incrementStat(TileStat.NOT_EXIST_COUNT, request);
                        } else if (codeIndex == 6) {
                            // Handles the not-modified code: finds the tile already held locally,
                            // confirms it matches the response, refreshes its metadata and reports
                            // it as current.
                            CacheSet caches = store.caches;
                            CacheCommitter committer = caches.committer;
                            TileKey key = singleRequest.tileKey;
                            ResponseHeader header = response.header;
                            int responseVersion = header.version;
                            String responseDataVersion = header.dataVersion;

                            CachedTile cachedTile;
                            // Lookup order is memory cache first, then either the active committer
                            // alone when the finished cache is not in use, or a comparison between
                            // the active and finished entries.
                            if (caches.memoryCache.contains(key)) {
                                cachedTile = store.readFromMemoryCache(caches.memoryCache, key, request);
                            } else if (!store.useFinishedCache) {
                                if (committer != null && committer.contains(key)) {
                                    cachedTile = committer.loadTile(key);
                                } else {
                                    cachedTile = null;
                                }
                            } else {
                                CacheCommitter finishedCache = caches.finishedCache;
                                TileEntry activeEntry = committer != null ? committer.getEntry(key) : null;
                                TileEntry finishedEntry = finishedCache != null ? finishedCache.getEntry(key) : null;
                                // When the finished entry is not newer than the active one, the
                                // active entry wins unless it is a placeholder pointing at that
                                // finished timestamp; for example finished at 100 and an active
                                // placeholder holding 100 rebuilds from the finished cache, while
                                // an active non-placeholder at 120 loads from the committer.
                                if (finishedEntry != null) {
                                    if (activeEntry != null && finishedEntry.timestamp <= activeEntry.timestamp) {
                                        // 0x2000 marks an entry carrying a placeholder timestamp.
                                        if ((activeEntry.bitField0 & 0x2000) != 0
                                                && activeEntry.placeholderTimestamp == finishedEntry.timestamp) {
                                            Checks.checkNotNull(finishedCache);
                                            cachedTile = store.rebuildTile(key, finishedCache, activeEntry, false);
                                        } else {
                                            cachedTile = committer.loadTile(key);
                                        }
                                    } else {
                                        Checks.checkNotNull(finishedCache);
                                        cachedTile = finishedCache.loadTile(key);
                                    }
                                } else if (activeEntry != null && (activeEntry.bitField0 & 0x2000) == 0) {
                                    Checks.checkNotNull(committer);
                                    cachedTile = committer.loadTile(key);
                                } else {
                                    cachedTile = null;
                                }
                            }

                            // No locally held tile means a not-modified answer cannot be served,
                            // so the branch ends without notifying the listener.
                            if (cachedTile == null) {
                                break handled;
                            }
                            TileEntry oldEntry = cachedTile.getEntry();
                            // Eagerly loaded offline entries skip the match check; any other entry
                            // must have the same etag and fingerprint as the response, and a
                            // missing metadata message is compared through the default instance.
                            if (!oldEntry.offlineEagerlyLoaded) {
                                EntryMetadata metadata = oldEntry.metadata;
                                if (!(metadata == null ? EntryMetadata.DEFAULT_INSTANCE : metadata).etag
                                        .equals(response.etag)) {
                                    break handled;
                                }
                                EntryMetadata metadata2 = oldEntry.metadata;
                                if (!(metadata2 == null ? EntryMetadata.DEFAULT_INSTANCE : metadata2).fingerprint
                                        .equals(response.fingerprint)) {
                                    break handled;
                                }
                            }
                            // The old data version and version are read before fillEntry rewrites
                            // the entry, because the stats and the rebuild decision below compare
                            // them with the response.
                            String cacheDataVersion = oldEntry.dataVersion;
                            int cacheVersion = oldEntry.version;
                            // The builder starts as a copy of oldEntry, and fillEntry then applies
                            // this response with a new clock snapshot and the retry delay from the
                            // expiry.
                            MessageBuilder2 rawBuilder = (MessageBuilder2) oldEntry.dynamicMethod(5);
                            rawBuilder.mergeFrom(oldEntry);
                            ResponseBuilder builder = (ResponseBuilder) rawBuilder;
                            store.fillEntry(builder, key, response,
                                    new TimingSnapshot(store.clock),
                                    DashServerTileStore.getRetryDelay(response.expiry));
                            TileEntry entry = (TileEntry) builder.build();
                            cachedTile.setEntry(entry);
                            // Offline-eager entries and placeholders (bit 0x2000) are marked as
                            // offline updates; all others as plain network updates with unchanged
                            // data.
                            cachedTile.setUpdateStatus(
                                    entry.offlineEagerlyLoaded || (entry.bitField0 & 0x2000) != 0
                                            ? UpdateStatus.OFFLINE_UPDATED_FROM_NETWORK_DATA_UNCHANGED
                                            : UpdateStatus.UPDATED_FROM_NETWORK_DATA_UNCHANGED);
                            // Writes to the committer need it to be enabled, but the
                            // version-change rebuild below only needs it to be present.
                            if (committer != null) {
                                if (committer.isEnabled()) {
                                    // An eagerly loaded offline entry is written back as a
                                    // placeholder: bit 0x2000 set, placeholderTimestamp equal to
                                    // the entry's timestamp, bit 0x1000 and offlineEagerlyLoaded
                                    // cleared, and an empty payload.
                                    if (entry.offlineEagerlyLoaded) {
                                        // Store a placeholder that points at the offline entry's timestamp.
                                        MessageBuilder2 edited = (MessageBuilder2) entry.dynamicMethod(5);
                                        edited.mergeFrom(entry);
                                        MessageBuilder2 offlineEdited = (ResponseBuilder) edited;
                                        long timestamp = entry.timestamp;
                                        // copyOnWrite is called when the builder's instance is not
                                        // mutable, so the fields are changed on a private copy and
                                        // the cached entry is not altered.
                                        if (!offlineEdited.instance.isMutable()) {
                                            offlineEdited.copyOnWrite();
                                        }
                                        MessageLite instance = offlineEdited.instance;
                                        TileEntry placeholder = (TileEntry) instance;
                                        placeholder.bitField0 |= 0x2000;
                                        placeholder.placeholderTimestamp = timestamp;
                                        if (!instance.isMutable()) {
                                            offlineEdited.copyOnWrite();
                                        }
                                        TileEntry cleared = (TileEntry) offlineEdited.instance;
                                        cleared.bitField0 &= ~0x1000;
                                        cleared.offlineEagerlyLoaded = false;
                                        committer.writeEntry(
                                                (TileEntry) offlineEdited.build(), new byte[0], store.clock);
                                    } else if (committer.contains(key)) {
                                        committer.updateEntry(entry);
                                    }
                                }

                                // A changed version means the tile is rebuilt from whichever store
                                // holds its data, and each branch rebuilds only when the stored
                                // timestamp still matches the entry.
                                if (cacheVersion != responseVersion) {
                                    CacheCommitter finishedCache = store.caches.finishedCache;
                                    CachedTile rebuilt;
                                    if (entry.offlineEagerlyLoaded && finishedCache != null) {
                                        // The entry came from the finished cache; rebuild from it only if
                                        // the timestamps still match.
                                        TileEntry finishedTileEntry = finishedCache.getEntry(key);
                                        if (finishedTileEntry == null
                                                || finishedTileEntry.timestamp != entry.timestamp) {
                                            rebuilt = null;
                                        } else {
                                            rebuilt = store.rebuildTile(key, finishedCache, entry, true);
                                        }
                                    } else if ((entry.bitField0 & 0x2000) == 0 || finishedCache == null) {
                                        // Rebuild from the active cache.
                                        if (committer.contains(key)) {
                                            rebuilt = store.rebuildTile(key, committer, entry, true);
                                        } else {
                                            rebuilt = null;
                                        }
                                    } else {
                                        // This entry is a placeholder in the active cache; rebuild from the
                                        // finished cache only if its timestamp matches the placeholder
                                        // timestamp.
                                        TileEntry finishedTileEntry = finishedCache.getEntry(key);
                                        if (finishedTileEntry == null
                                                || finishedTileEntry.timestamp != entry.placeholderTimestamp) {
                                            rebuilt = null;
                                        } else {
                                            rebuilt = store.rebuildTile(key, finishedCache, entry, true);
                                        }
                                    }

                                    // If no rebuild was possible, the tile loaded earlier with its
                                    // refreshed entry is kept.
                                    if (rebuilt != null) {
                                        cachedTile = rebuilt;
                                    }
                                }
                            }

                            // Cancelled requests still update stats and notify, but are not put
                            // into the memory cache.
                            if (!request.isCancelled()) {
                                store.caches.memoryCache.put(key, cachedTile);
                            }
                            store.incrementStat(TileStat.NOT_MODIFIED_COUNT, request);
                            store.recordStat(TileStat.NOT_MODIFIED_SIZE, request, cachedTile.getSizeBytes());
                            // Each not-modified response adds to exactly one category, checked in
                            // order: same data version, offline eager load, first fetch without
                            // refresh, then refresh.
                            if (cacheDataVersion.equals(responseDataVersion)) {
                                store.incrementStat(TileStat.NOT_MODIFIED_SAME_VERSION_COUNT, request);
                                store.recordStat(
                                        TileStat.NOT_MODIFIED_SAME_VERSION_SIZE, request, cachedTile.getSizeBytes());
                            } else if (entry.offlineEagerlyLoaded) {
                                store.incrementStat(TileStat.NOT_MODIFIED_OFFLINE_COUNT, request);
                                store.recordStat(
                                        TileStat.NOT_MODIFIED_OFFLINE_SIZE, request, cachedTile.getSizeBytes());
                            } else if (!singleRequest.refresh) {
                                store.incrementStat(TileStat.NOT_MODIFIED_INITIAL_COUNT, request);
                                store.recordStat(
                                        TileStat.NOT_MODIFIED_INITIAL_SIZE, request, cachedTile.getSizeBytes());
                            } else {
                                store.incrementStat(TileStat.NOT_MODIFIED_REFRESH_COUNT, request);
                                store.recordStat(
                                        TileStat.NOT_MODIFIED_REFRESH_SIZE, request, cachedTile.getSizeBytes());
                            }
                            store.cache.touch(singleRequest.tileKey);
                            // An offline fetch of a tile that is not offlineable still hands the
                            // tile to the listener, but with NOT_OFFLINEABLE.
                            if (TileRequest.isOfflineFetchType(singleRequest.fetchType)
                                    && !store.isOfflineable(cachedTile)) {
                                store.notifyListener(request, FetchStatus.NOT_OFFLINEABLE, cachedTile);
                            } else {
                                store.notifyListener(request, FetchStatus.OK, cachedTile);
                            }
                        } else {
                            ErrorCode.describe(response.errorCode);
                        }
                    }

                    // Only SYNC fetches request scheduling; for every other fetch type the flag is
                    // false.
                    if (singleRequest.fetchType != FetchType.SYNC) {
                        doSchedule = false;
                    }

                    // Commits are scheduled only for responses whose tile type matches this
                    // store's type, including branches that ended early through the label.
                    if (singleRequest.tileType == store.type) {
                        store.caches.scheduleCommit(doSchedule);
                    }
                }
            }
        } catch (Throwable t) {
            if (span != null) {
                try {
                    TraceCloser.endSpan();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
            }
            throw t;
        }
        // The span is ended once here on the normal path, after the lock has been released.
        if (span != null) {
            TraceCloser.endSpan();
        }
    }
}
