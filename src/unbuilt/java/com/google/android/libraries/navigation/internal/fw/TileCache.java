/*
 * Hands out road graph tile loaders by tile index, and tracks which indices are requested along
 * with a state number. getTile returns an entry held by weak reference, or builds a new
 * ImageSetEntry wired to a TileRequest over the database, a CacheCommitter and a fetch pipeline.
 * requestTile, releaseTile and StateUpdateListener change requestedTiles or pendingState under
 * this object's lock, then call collectListeners. That call commits the state, may queue a
 * LocationMapHelper with growing delays, and returns listeners that the caller runs after the lock
 * is released. The idle timer is built lazily from the database provider.
 */
package com.google.android.libraries.navigation.internal.fw;

import com.google.android.apps.gmm.offline.tilefetcher.FetchTimeSource;
import com.google.android.libraries.geo.mapcore.api.model.TileScheme;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.aep.ContextProvider;
import com.google.android.libraries.navigation.internal.afk.IntSparseArray;
import com.google.android.libraries.navigation.internal.afp.ConfigSource;
import com.google.android.libraries.navigation.internal.gb.TileRegistry;
import com.google.android.libraries.navigation.internal.ge.SessionFilter;
import com.google.android.libraries.navigation.internal.account.Session;
import com.google.android.libraries.navigation.internal.protos2.RetryConfig;
import com.google.android.libraries.navigation.internal.requests.PaintConfigFactoryContract;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.kh.MetricListener;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.styling2.FetchOptions;
import com.google.android.libraries.navigation.internal.qb.RequestLimiter;
import com.google.android.libraries.navigation.internal.qd.LabelAdapter2;
import com.google.android.libraries.navigation.internal.qd.Stop;
import com.google.android.libraries.navigation.internal.qd.TileFetchConfig;
import com.google.android.libraries.navigation.internal.qd.TileKey;
import com.google.android.libraries.navigation.internal.cache.CacheCommitter;
import com.google.android.libraries.navigation.internal.cache.TileMetrics;
import com.google.android.libraries.navigation.internal.tag.Logger;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.ListBuilder;
import com.google.android.libraries.navigation.internal.zk.Executor2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class TileCache implements TileRequestTracker, TileProvider {
   private IdleTimer idleTimer;
   /**
    * Maps tile index to a WeakReference to its ImageSetEntry. Once nothing else reaches an entry,
    * its reference can clear and getTile builds a new one.
    */
   private final IntSparseArray tileRefs;
   /**
    * Committed state. After construction, only collectListeners changes it, by copying
    * pendingState.
    */
   private int state;
   /**
    * Written by StateUpdateListener under this object's lock, and committed by the next
    * collectListeners.
    */
   public int pendingState;
   /**
    * Holds WeakReferences to Runnables. Cleared references are dropped during collection.
    */
   private final List listeners;
   private final Set requestedTiles;
   /**
    * Delay for the next LocationMapHelper: 0, then 100, doubling on each schedule. It goes back to
    * 0 whenever the state is not among the requested indices.
    */
   private long backoffMillis;
   /**
    * Set when a LocationMapHelper is queued; while it is true, no further helper is queued. It is
    * public and is not reset inside this class.
    */
   public boolean scheduled;
   private final SettingsStore settingsStore;
   private final Executor2 loadExecutor;
   private final MetricListener callbackHandler;
   private final Runnable listenerTask;
   public final EventBus listenerRegistry;
   public final Executor2 scheduler;
   private final TileMetrics tileStore;
   private final Clock clock;
   private final Session sessionProvider;
   private final ContextProvider cacheProvider;
   private final PaintConfigFactoryContract fetchConfig;
   private final ConfigSource clockProvider;
   private final TileScheme tileScheme;
   public final Runnable onUpdate;
   private final TileRegistry tileRegistry;
   private final FetchTimeSource timeSource;

   public TileCache(SettingsStore settingsStore, ContextProvider cacheProvider, PaintConfigFactoryContract fetchConfig,
         TileScheme tileScheme, TileRegistry tileRegistry, MetricListener callbackHandler, ConfigSource clockProvider,
         Runnable listenerTask, Runnable onUpdate, Clock clock, Session sessionProvider, EventBus listenerRegistry,
         Executor2 loadExecutor, Executor2 scheduler, TileMetrics tileStore, FetchTimeSource timeSource) {
      new IntSparseArray();
      this.tileRefs = new IntSparseArray();
      new HashSet<>();
      this.pendingState = this.state = CacheStates.INITIAL;
      this.listeners = new ArrayList<>();
      this.requestedTiles = new HashSet<>();
      this.backoffMillis = 0L;
      this.scheduled = false;
      this.settingsStore = settingsStore;
      this.cacheProvider = cacheProvider;
      this.fetchConfig = fetchConfig;
      this.tileScheme = tileScheme;
      this.onUpdate = onUpdate;
      this.tileRegistry = tileRegistry;
      this.callbackHandler = callbackHandler;
      this.clockProvider = clockProvider;
      this.listenerTask = listenerTask;
      this.clock = clock;
      this.sessionProvider = sessionProvider;
      this.listenerRegistry = listenerRegistry;
      this.loadExecutor = loadExecutor;
      this.scheduler = scheduler;
      this.tileStore = tileStore;
      this.timeSource = timeSource;
   }

   @Override
   public final void releaseTile(int tileIndex) {
      this.updateRequested(tileIndex, false);
   }

   @Override
   public final void requestTile(int tileIndex) {
      this.updateRequested(tileIndex, true);
   }

   @Override
   public final TileLoadCallback getTile(int tileIndex) {
      // A missing map entry and a cleared weak reference both fall through to building a new
      // entry.
      Reference reference = (WeakReference) this.tileRefs.get(tileIndex);
      ImageSetEntry cached;
      if (reference != null) {
         cached = (ImageSetEntry) reference.get();
      } else {
         cached = null;
      }

      if (cached != null) {
         return cached;
      }
      // Each new entry gets its own TileRequest over the database. All entries share the lazily
      // built idle timer, so their tile writes schedule saves on one timer.
      ze.TileDatabase database = (ze.TileDatabase) this.cacheProvider.get();
      IdleTimer timer = this.getIdleTimer();
      String sessionId = this.sessionProvider.getId();
      TileSource tileSource = new TileRequest(database, tileIndex, timer, this.tileScheme, sessionId);
      NoOpTileListener noOpListener = new NoOpTileListener();
      CacheCommitter committer = new CacheCommitter(ResponseStatus.GMM_ROAD_GRAPH, noOpListener, tileSource, null, this.scheduler);
      // Read-only sources get a key that does not allow writing back.
      TileKey key = new TileKey(!tileSource.isWritable(), tileIndex, false);
      ListBuilder keys = new ListBuilder();
      keys.add(key);
      RequestLimiter limiter = new RequestLimiter(8);
      LabelAdapter2 labelAdapter = new LabelAdapter2(this.clockProvider, FetchOptions.DEFAULT);
      ImmutableList keyList = keys.build();
      SessionFilter sessionFilter = SessionFilter.of(this.sessionProvider);
      TileFetchConfig pipelineConfig = new TileFetchConfig(limiter, labelAdapter, keyList, sessionFilter);
      Stop fetcher = new Stop(this.settingsStore, this.loadExecutor, this.fetchConfig, pipelineConfig,
            RetryConfig.DEFAULT_INSTANCE, this.callbackHandler, this.clockProvider);
      ImageSetEntry entry = new ImageSetEntry(tileIndex, committer, tileSource, this, fetcher, key, this.tileScheme,
            this.callbackHandler, this.clockProvider, this.listenerTask, this.clock, this.loadExecutor, this.scheduler,
            this.tileStore);
      // The entry is registered with the tile registry, and tileRefs keeps it only weakly.
      this.tileRegistry.add(entry, Logger.forEnum(entry.type));
      this.tileRefs.put(tileIndex, new WeakReference<>(entry));
      return entry;
   }

   /**
    * Adds or removes the index, collects listeners under the lock, and runs them after releasing
    * it. The set absorbs duplicate requests, so a single release removes an index however many
    * times it was requested.
    */
   private void updateRequested(int tileIndex, boolean requested) {
      List toRun;
      synchronized (this) {
         if (requested) {
            this.requestedTiles.add(tileIndex);
         } else {
            this.requestedTiles.remove(tileIndex);
         }
         toRun = this.collectListeners();
      }

      for (Runnable listener : (List<Runnable>) toRun) {
         listener.run();
      }
   }

   @Override
   public final long getTimestamp() {
      // Not synchronized; it reads the fetch time source directly.
      return this.timeSource.currentMillis();
   }

   @Override
   public final synchronized int getState() {
      return this.state;
   }

   /**
    * Built on first use and reused after that. The database comes from cacheProvider at the moment
    * of that first call.
    */
   public final IdleTimer getIdleTimer() {
      if (this.idleTimer == null) {
         ContextProvider provider = this.cacheProvider;
         this.idleTimer = new IdleTimer((ze.TileDatabase) provider.get(), this.scheduler, this.clock);
      }

      return this.idleTimer;
   }

   /**
    * Callers must hold this object's lock, as both callers do. It commits pendingState into state
    * and returns live listeners only when the value changed. It also drives the helper schedule,
    * so it runs on every request, release and state event.
    */
   public final List collectListeners() {
      int pending = this.pendingState;
      boolean changed;
      if (pending != this.state) {
         changed = true;
      } else {
         changed = false;
      }

      this.state = pending;
      // The state number is looked up in the set of requested tile indices. A helper is queued
      // only when it is present and none is already queued.
      if (this.requestedTiles.contains(pending)) {
         if (!this.scheduled) {
            this.scheduled = true;
            // The current delay is used before it grows, so successive helpers wait 0, 100, 200,
            // then 400 ms.
            this.scheduler.schedule(new LocationMapHelper(this), this.backoffMillis, TimeUnit.MILLISECONDS);
            // Back off exponentially, starting at 100 ms.
            long backoff = this.backoffMillis;
            if (backoff == 0L) {
               this.backoffMillis = 100L;
            } else {
               this.backoffMillis = backoff + backoff;
            }
         }
      } else {
         // Any call where the state is not requested resets the delay, so the next helper queued
         // runs with no wait.
         this.backoffMillis = 0L;
      }

      ArrayList result = new ArrayList<>();
      // With no state change, an empty list is returned, and dead references stay until a later
      // change.
      if (changed) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            Runnable listener = (Runnable) ((WeakReference) iterator.next()).get();
            if (listener == null) {
               iterator.remove();
            } else {
               result.add(listener);
            }
         }
      }

      return result;
   }
}
