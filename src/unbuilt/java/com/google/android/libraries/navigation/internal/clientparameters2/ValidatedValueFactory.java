/*
 * Supplies an ExperimentConfig. It resolves TimestampedSettings from the first source, then
 * resolves the second source as an Initializer. The settings' config goes through the static
 * validate, which callers can also use on their own settings.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import com.google.android.libraries.navigation.internal.injection.Checks;
import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.initialization.Initializer;

public final class ValidatedValueFactory implements Provider2 {
   private final ConfigSource sourceProvider;
   private final ConfigSource cacheProvider;
   
   public ValidatedValueFactory(ConfigSource provider, ConfigSource cacheProvider) {
      this.sourceProvider = provider;
      this.cacheProvider = cacheProvider;
   }
   
   /**
    * A null settings argument throws NullPointerException at getConfig. A null config is stopped
    * by checkNotNull, so a returned value is never null.
    */
   public static ExperimentConfig validate(TimestampedSettings settings) {
      ExperimentConfig config = settings.getConfig();              // Get the configuration

      Checks.checkNotNull(config);  // Ensure config is not null, then return it
      return config;
   }

   @Override
   public final ExperimentConfig get() {
      TimestampedSettings settings = (TimestampedSettings) this.sourceProvider.get();                // Get timestamped settings
      // The second source is resolved after the settings. The cast makes it fail with
      // ClassCastException if it does not supply an Initializer.
      Initializer initializer = (Initializer) this.cacheProvider.get();        // Get the initializer
      return validate(settings);                              // Validate the settings
   }
}
