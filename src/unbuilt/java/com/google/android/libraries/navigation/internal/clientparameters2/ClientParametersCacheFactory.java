/*
 * Builds a ClientParametersCache on each get() call. It resolves a Context, a Clock, an Executor2
 * and Flags eagerly, and it wraps one source as a lazy ContextProvider that stays unresolved until
 * the cache uses it. Construction runs inside a trace span, which is closed on both the normal
 * path and the exception path.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.util.Flags;
import com.google.android.libraries.navigation.internal.util.FlagsProvider;
import com.google.android.libraries.navigation.internal.cache.ClientParametersCache;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import spans.TraceCloser;

public final class ClientParametersCacheFactory implements Provider2 {
      private final ConfigSource contextProvider;
      private final ConfigSource configProvider;
      private final ConfigSource clockProvider;
      private final ConfigSource sourceProvider;
      private final ConfigSource stateProvider;

      public ClientParametersCacheFactory(ConfigSource contextProvider, ConfigSource configProvider, ConfigSource clockProvider, ConfigSource sourceProvider, ConfigSource stateProvider) {
         this.contextProvider = contextProvider;
         this.configProvider = configProvider;
         this.clockProvider = clockProvider;
         this.sourceProvider = sourceProvider;
         this.stateProvider = stateProvider;
      }

      @Override
      public final Object get() {
         Context context = (Context)this.contextProvider.get();
         // The Clock is read from configProvider. The similarly named clockProvider is used below
         // only as a lazy wrapper, so swapping the two arguments would break the casts.
         Clock clock = (Clock)this.configProvider.get();
         ContextProvider lazy = Providers.contextOf(this.clockProvider);
         // The fourth argument must be a StateProvider and the fifth a FlagsProvider. These are
         // typed casts, not generic ConfigSource lookups, so the wrong type throws
         // ClassCastException.
         Executor2 executor = ((StateProvider)this.sourceProvider).get();
         Flags flags = ((FlagsProvider)this.stateProvider).get();
         TraceSpan span = Tracer.startSpan("create ClientParametersCache");

         ClientParametersCache cache;
         try {
            // The flags are wrapped with Lookup.of, so the cache receives them as a present
            // optional value rather than a bare Flags.
            cache = new ClientParametersCache(context, clock, lazy, executor, Lookup.of(flags));
         } catch (Throwable e) {
            // If closing the span also fails, that failure is recorded as suppressed on the
            // constructor's exception, which is then rethrown unchanged.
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

         return cache;
      }
   }
