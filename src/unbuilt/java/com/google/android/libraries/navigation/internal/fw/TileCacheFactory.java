/*
 * Builds a TileCache from injected sources and wires it in. A StateUpdateListener for LegacyFlags
 * events is registered on the cache's event bus, and a GammaProvider is handed to the startup
 * scheduler. Values are pulled from the sources when get runs and passed to the TileCache
 * constructor. The event bus and scheduler used for wiring are then read back from the cache's
 * public fields, so they are the same instances the cache holds. What each source yields is fixed
 * by its cast, not its field name.
 */
package com.google.android.libraries.navigation.internal.fw;

import com.google.android.apps.gmm.offline.tilefetcher.FetchTimeSource;
import com.google.android.libraries.geo.mapcore.api.model.TileScheme;
import com.google.android.libraries.navigation.environment.ListenerTaskProvider;
import com.google.android.libraries.navigation.internal.aep.ContextProvider;
import com.google.android.libraries.navigation.internal.aes.Provider2;
import com.google.android.libraries.navigation.internal.aes.Providers;
import com.google.android.libraries.navigation.internal.afp.ConfigSource;
import com.google.android.libraries.navigation.internal.gb.TileRegistry;
import com.google.android.libraries.navigation.internal.config.LegacyFlags;
import com.google.android.libraries.navigation.internal.clientparameters2.RunnableFactory;
import com.google.android.libraries.navigation.internal.requests.PaintConfigFactoryContract;
import com.google.android.libraries.navigation.internal.requests.PaintConfigFactoryProvider;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.startup3.EnumFormatLookupU;
import com.google.android.libraries.navigation.internal.startup3.StartupScheduler;
import com.google.android.libraries.navigation.internal.ia.ThreadChecker;
import com.google.android.libraries.navigation.internal.ib.LoadExecutorProvider;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.kh.MetricListener;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.scheduler.SchedulerProvider;
import com.google.android.libraries.navigation.internal.cache.TileMetrics;
import com.google.android.libraries.navigation.internal.wj.AccountSession;
import com.google.android.libraries.navigation.internal.wj.AccountSessionProvider;
import com.google.android.libraries.navigation.internal.yg.Supplier2;
import com.google.android.libraries.navigation.internal.yi.MapBuilder;
import com.google.android.libraries.navigation.internal.zk.Executor2;

public final class TileCacheFactory implements Provider2 {
   private final ConfigSource listenerProvider;
   private final ConfigSource clockProvider;
   private final ConfigSource cacheStateProvider;
   private final ConfigSource environmentProvider;
   private final ConfigSource mapClockProvider;
   private final ConfigSource schedulerProvider;
   private final ConfigSource dataProvider;
   private final ConfigSource fetchConfigProvider;
   private final ConfigSource tileSchemeProvider;
   private final ConfigSource callbackHandlerProvider;
   private final ConfigSource executorProvider;
   private final ConfigSource configProvider;
   private final ConfigSource timeProvider;
   private final ConfigSource storeProvider;
   private final ConfigSource networkProvider;
   private final ConfigSource tileRegistryProvider;
   private final ConfigSource sharedRunnableProvider;
   private final ConfigSource sessionProvider;
   private final ConfigSource tileStoreProvider;
   private final ConfigSource tileProvider;
   private final ConfigSource eventProvider;

   @Override
   public final Object get() {
      // executorProvider yields the SettingsStore that the fetch pipeline receives.
      SettingsStore settingsStore = (SettingsStore) this.executorProvider.get();
      // The database source goes in through Providers.lazy and becomes the cache's cacheProvider.
      // getTile and getIdleTimer call that provider.
      ContextProvider tileDatabase = Providers.lazy(this.configProvider);
      Supplier2 timeSupplier = (Supplier2) this.timeProvider.get();
      ((ze.TileDatabaseProvider) this.storeProvider).get();
      Providers.lazy(this.networkProvider);
      // fetchConfigProvider yields the contract that each Stop fetcher receives.
      PaintConfigFactoryContract fetchConfig = ((PaintConfigFactoryProvider) this.fetchConfigProvider).get();
      TileScheme tileScheme = (TileScheme) this.tileSchemeProvider.get();
      TileRegistry tileRegistry = (TileRegistry) this.tileRegistryProvider.get();
      MetricListener callbackHandler = (MetricListener) this.callbackHandlerProvider.get();
      // environmentProvider yields the listener task Runnable, and sharedRunnableProvider yields
      // the onUpdate Runnable.
      Runnable listenerTask = ((ListenerTaskProvider) this.environmentProvider).get();
      Runnable onUpdate = ((RunnableFactory) this.sharedRunnableProvider).get();
      // mapClockProvider yields the Clock. The clockProvider field itself is passed unresolved, as
      // the ConfigSource used by LabelAdapter2, Stop and ImageSetEntry.
      Clock clock = (Clock) this.mapClockProvider.get();
      // The account session becomes the cache's session source. getTile reads its id and builds a
      // SessionFilter from it.
      AccountSession session = ((AccountSessionProvider) this.sessionProvider).get();
      // tileStoreProvider yields the EventBus that is later used to register the state handler.
      EventBus listenerRegistry = (EventBus) this.tileStoreProvider.get();
      // schedulerProvider yields the load executor, and dataProvider yields the scheduler used for
      // delayed tasks. The cache, its idle timer and the startup task all use that scheduler.
      Executor2 loadExecutor = ((LoadExecutorProvider) this.schedulerProvider).get();
      Executor2 scheduler = ((SchedulerProvider) this.dataProvider).get();
      // tileProvider yields TileMetrics, and eventProvider yields the FetchTimeSource behind
      // getTimestamp.
      TileMetrics tileMetrics = (TileMetrics) this.tileProvider.get();
      FetchTimeSource timeSource = (FetchTimeSource) this.eventProvider.get();
      ConfigSource clockSource = this.clockProvider;
      TileCache tileCache = new TileCache(settingsStore, tileDatabase, fetchConfig, tileScheme, tileRegistry,
            callbackHandler, clockSource, listenerTask, onUpdate, clock, session, listenerRegistry, loadExecutor,
            scheduler, tileMetrics, timeSource);
      // cacheStateProvider yields the StartupScheduler.
      StartupScheduler startupScheduler = (StartupScheduler) this.cacheStateProvider.get();
      EventBus eventBus = tileCache.listenerRegistry;
      MapBuilder handlers = new MapBuilder();
      // Only LegacyFlags events are mapped, and each maps to a handler bound to this cache. The
      // handler casts its subscriber back to TileCache.
      handlers.put(LegacyFlags.class, new StateUpdateListener(LegacyFlags.class, tileCache, ThreadChecker.DEFAULT));
      eventBus.register(tileCache, handlers.build());
      // The GammaProvider is passed to runAt with the cache's scheduler and the
      // ON_STARTUP_FULLY_COMPLETE stage.
      startupScheduler.runAt(new GammaProvider(tileCache), tileCache.scheduler, EnumFormatLookupU.ON_STARTUP_FULLY_COMPLETE);
      // Each call to get builds, registers and schedules a separate TileCache.
      return tileCache;
   }

   /**
    * Parameter order differs from field declaration order, so match arguments by name when wiring
    * this constructor.
    */
   public TileCacheFactory(ConfigSource executorProvider, ConfigSource configProvider, ConfigSource timeProvider,
         ConfigSource storeProvider, ConfigSource networkProvider, ConfigSource fetchConfigProvider,
         ConfigSource tileSchemeProvider, ConfigSource tileRegistryProvider, ConfigSource callbackHandlerProvider,
         ConfigSource clockProvider, ConfigSource listenerProvider, ConfigSource environmentProvider,
         ConfigSource sharedRunnableProvider, ConfigSource mapClockProvider, ConfigSource sessionProvider,
         ConfigSource tileStoreProvider, ConfigSource schedulerProvider, ConfigSource dataProvider,
         ConfigSource tileProvider, ConfigSource eventProvider, ConfigSource cacheStateProvider) {
      this.executorProvider = executorProvider;
      this.configProvider = configProvider;
      this.timeProvider = timeProvider;
      this.storeProvider = storeProvider;
      this.networkProvider = networkProvider;
      this.fetchConfigProvider = fetchConfigProvider;
      this.tileSchemeProvider = tileSchemeProvider;
      this.tileRegistryProvider = tileRegistryProvider;
      this.callbackHandlerProvider = callbackHandlerProvider;
      this.clockProvider = clockProvider;
      this.listenerProvider = listenerProvider;
      this.environmentProvider = environmentProvider;
      this.sharedRunnableProvider = sharedRunnableProvider;
      this.mapClockProvider = mapClockProvider;
      this.sessionProvider = sessionProvider;
      this.tileStoreProvider = tileStoreProvider;
      this.schedulerProvider = schedulerProvider;
      this.dataProvider = dataProvider;
      this.tileProvider = tileProvider;
      this.eventProvider = eventProvider;
      this.cacheStateProvider = cacheStateProvider;
   }
}
