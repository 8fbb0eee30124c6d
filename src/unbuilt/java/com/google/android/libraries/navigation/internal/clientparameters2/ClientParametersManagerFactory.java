/*
 * Assembles a ClientParametersManager from thirteen injected sources and schedules its start. Most
 * sources are resolved eagerly, in field order. Three are wrapped as lazy ContextProviders and
 * stay unresolved here. The manager is built inside a trace span, and a ManagerStartTask wrapping
 * it is handed to the same Executor the manager receives. get() returns without waiting, so when
 * start-up runs depends on that executor. The span is closed on both success and failure.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.services.ManagedService;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.util.Flags;
import com.google.android.libraries.navigation.internal.util.FlagsProvider;
import com.google.android.libraries.navigation.internal.clientparameters.LazyExperimentsSnapshot;
import com.google.android.libraries.navigation.internal.cache.CacheSource;
import com.google.android.libraries.navigation.internal.cache.CacheSourceProvider;
import com.google.android.libraries.navigation.internal.cache.ClientParametersCache;
import com.google.android.libraries.navigation.internal.cache.ClientParametersManager;
import com.google.android.libraries.navigation.internal.cache.ManagerStartTask;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.scheduler.ScopeProvider;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import spans.TraceCloser;

import java.util.concurrent.Executor;

public final class ClientParametersManagerFactory implements Provider2 {
      private final ConfigSource contextProvider;
      private final ConfigSource executorProvider;
      private final ConfigSource initializerProvider;
      private final ConfigSource configProvider;
      private final ConfigSource featureProvider;
      private final ConfigSource clockProvider;
      private final ConfigSource sourceProvider;
      private final ConfigSource cacheProvider;
      private final ConfigSource stateProvider;
      private final ConfigSource cacheSourceProvider;
      private final ConfigSource cacheProvider2;
      private final ConfigSource cacheFactoryProvider;
      private final ConfigSource managerProvider;

      public ClientParametersManagerFactory(
         ConfigSource contextProvider,
         ConfigSource executorProvider,
         ConfigSource initializerProvider,
         ConfigSource configProvider,
         ConfigSource featureProvider,
         ConfigSource clockProvider,
         ConfigSource sourceProvider,
         ConfigSource cacheProvider,
         ConfigSource stateProvider,
         ConfigSource cacheSourceProvider,
         ConfigSource cacheProvider2,
         ConfigSource cacheFactoryProvider,
         ConfigSource managerProvider
      ) {
         this.contextProvider = contextProvider;
         this.executorProvider = executorProvider;
         this.initializerProvider = initializerProvider;
         this.configProvider = configProvider;
         this.featureProvider = featureProvider;
         this.clockProvider = clockProvider;
         this.sourceProvider = sourceProvider;
         this.cacheProvider = cacheProvider;
         this.stateProvider = stateProvider;
         this.cacheSourceProvider = cacheSourceProvider;
         this.cacheProvider2 = cacheProvider2;
         this.cacheFactoryProvider = cacheFactoryProvider;
         this.managerProvider = managerProvider;
      }

      @Override
      public final Object get() {
         Context context = (Context)this.contextProvider.get();
         // executorProvider must be a StateProvider. Its Executor is used twice: it is passed into
         // the manager and it runs the start task.
         Executor executor = ((StateProvider)this.executorProvider).get();
         ((ScopeProvider)this.initializerProvider).get();
         // The field names do not match the values: configProvider yields the Clock,
         // featureProvider the SettingsStore, stateProvider the ManagedService and
         // cacheSourceProvider the Flags.
         Clock clock = (Clock)this.configProvider.get();
         SettingsStore settingsStore = (SettingsStore)this.featureProvider.get();
         // clockProvider, sourceProvider and cacheProvider2 are wrapped with Providers.contextOf
         // rather than resolved. Whatever they supply is created only when the manager asks for
         // it.
         ContextProvider clockLazy = Providers.contextOf(this.clockProvider);
         ContextProvider sourceLazy = Providers.contextOf(this.sourceProvider);
         CacheSource cacheSource = ((CacheSourceProvider)this.cacheProvider).get();
         ManagedService service = (ManagedService)this.stateProvider.get();
         Flags flags = ((FlagsProvider)this.cacheSourceProvider).get();
         ContextProvider cacheLazy = Providers.contextOf(this.cacheProvider2);
         // These two sources are read as already-built objects, a ClientParametersCache and a
         // LazyExperimentsSnapshot, and the casts fail if they supply anything else.
         ClientParametersCache cache = (ClientParametersCache)this.cacheFactoryProvider.get();
         LazyExperimentsSnapshot snapshot = (LazyExperimentsSnapshot)this.managerProvider.get();
         // The span begins after every dependency is resolved, so it times only construction and
         // task submission.
         TraceSpan span = Tracer.startSpan("create ClientParametersManager");

         ClientParametersManager manager;
         try {
            // The constructor's argument order differs from the order the values were resolved in:
            // sourceLazy first, cacheLazy last. Reordering either list means checking the other.
            manager = new ClientParametersManager(sourceLazy, cache, cacheSource, snapshot, executor, service, settingsStore, clockLazy, clock, flags, cacheLazy);
            // Submission is inside the try, so an exception from execute, such as
            // RejectedExecutionException, still closes the span. The manager that was just built
            // is then discarded rather than returned.
            executor.execute(new ManagerStartTask(manager));
         } catch (Throwable e) {
            // A failure while closing the span is added as suppressed, so the caller sees the
            // original construction or submission error.
            if (span != null) {
               try {
                  TraceCloser.closeSpan();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }
            }

            throw e;
         }

         if (span != null) {
            TraceCloser.closeSpan();
         }

         return manager;
      }
   }
