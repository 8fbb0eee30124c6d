/*
 * Supplies a new ProviderRunnable on each get() call. It wraps the injected source as a lazy
 * ContextProvider, so that source is not resolved until the returned Runnable runs.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.config.ConfigSource;

public final class RunnableFactory implements Provider2 {
   private final ConfigSource valueProvider;
   
   public RunnableFactory(ConfigSource provider) {
      this.valueProvider = provider;
   }
   
   @Override
   public final Runnable get() {
      ContextProvider contextProvider = Providers.contextOf(this.valueProvider);
      return new ProviderRunnable(contextProvider);
   }
}
