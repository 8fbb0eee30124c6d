/*
 * Builds a LazyExperimentsSnapshot on each get() call. It creates a fresh Identity and wraps two
 * injected sources as lazy ContextProviders, so they are not resolved here. It pulls a Clock and a
 * Set right away, then runs the snapshot constructor inside a trace span. The span is closed on
 * both the success path and the failure path, so every started span is ended.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.injection.SetProvider;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.identity.Identity;
import com.google.android.libraries.navigation.internal.identity.IdentityFactory;
import com.google.android.libraries.navigation.internal.clientparameters.LazyExperimentsSnapshot;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import spans.TraceCloser;

import java.util.Set;

public final class BlockingParametersFactory implements Provider2 {
   private final ConfigSource contextProvider;
   private final ConfigSource clockProvider;
   private final ConfigSource executorProvider;
   private final ConfigSource cacheProvider;
   private final ConfigSource setProvider;

   public BlockingParametersFactory(
      ConfigSource contextProvider, ConfigSource clockProvider, ConfigSource executorProvider, ConfigSource cacheProvider, ConfigSource setProvider
   ) {
      this.contextProvider = contextProvider;
      this.clockProvider = clockProvider;
      this.executorProvider = executorProvider;
      this.cacheProvider = cacheProvider;
      this.setProvider = setProvider;
   }

   @Override
   public final Object get() {
      Identity identity = IdentityFactory.create();
      ContextProvider clockLazy = Providers.contextOf(this.clockProvider);
      ContextProvider executorLazy = Providers.contextOf(this.executorProvider);
      // The Clock comes from the field named cacheProvider, so the field names do not describe
      // what each source yields. The constructor argument order alone decides the wiring.
      Clock clock = (Clock)this.cacheProvider.get();
      // The fifth constructor argument must actually be a SetProvider, or this cast throws
      // ClassCastException before any span is opened.
      Set set = ((SetProvider)this.setProvider).get();
      // The span starts only after all dependencies are resolved, so it covers just the snapshot
      // construction.
      TraceSpan span = Tracer.startSpan("create ClientParametersBlockingReference");

      LazyExperimentsSnapshot snapshot;
      try {
         snapshot = new LazyExperimentsSnapshot(identity, clockLazy, executorLazy, clock, set);
      } catch (Throwable e) {
         // Closing the span can itself throw. That second failure is attached as suppressed, so
         // the constructor's original exception is what propagates.
         if (span != null) {
            try {
               TraceCloser.closeSpan();
            } catch (Throwable suppressed) {
               e.addSuppressed(suppressed);
            }
         }

         throw e;
      }

      // The span is closed only when one was returned, the same guard the failure path uses.
      if (span != null) {
         TraceCloser.closeSpan();
      }

      return snapshot;
   }
}
