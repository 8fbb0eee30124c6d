/*
 * Supplies the RouteLeg returned by getPaintParameters on the ExperimentConfig that a
 * ValidatedValueFactory produces, and rejects a null result.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import com.google.android.libraries.navigation.internal.routeproto2.RouteLeg;
import com.google.android.libraries.navigation.internal.injection.Checks;
import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.config.ConfigSource;

public final class ResultFactory implements Provider2 {
      private final ConfigSource factoryProvider;

      public ResultFactory(ConfigSource provider) {
         this.factoryProvider = provider;
      }

      @Override
      public final Object get() {
         // The source must be a ValidatedValueFactory instance itself, so its get() runs the null
         // check on the config before getPaintParameters is called.
         RouteLeg routeLeg = ((ValidatedValueFactory)this.factoryProvider).get().getPaintParameters();
         Checks.checkNotNull(routeLeg);
         return routeLeg;
      }
   }
