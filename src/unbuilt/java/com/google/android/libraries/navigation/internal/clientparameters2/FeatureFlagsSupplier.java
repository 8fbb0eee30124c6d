/*
 * Chooses which feature set to supply from a Boolean source. When the flag is true it returns
 * FeatureSets.FEATURES. Otherwise it returns a fixed EnumSet of nine feature names.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import com.google.android.libraries.navigation.internal.model.FeatureName;
import com.google.android.libraries.navigation.internal.injection.Checks;
import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.config.FeatureSets;

import java.util.AbstractCollection;
import java.util.EnumSet;

public final class FeatureFlagsSupplier implements Provider2 {
   private final ConfigSource flagProvider;

   public FeatureFlagsSupplier(ConfigSource provider) {
      this.flagProvider = provider;
   }

   @Override
   public final Object get() {
      AbstractCollection obj;
      // The Object is unboxed to boolean, so a null from flagProvider throws NullPointerException
      // instead of falling through to the else branch.
      if ((Boolean)this.flagProvider.get()) {
         obj = FeatureSets.FEATURES;
      } else {
         // EnumSet.of takes a first element plus a varargs array, giving ENABLE_FEATURES and eight
         // more, nine entries in all. A new set is built on each call.
         obj = EnumSet.of(
            FeatureName.ENABLE_FEATURES,
            new FeatureName[]{
               FeatureName.EXPERIMENT_ATTRIBUTION_MAP,
               FeatureName.LOGGING,
               FeatureName.MAPS_ACTIVITIES,
               FeatureName.PAINT_PARAMETERS,
               FeatureName.PARTNER_APPS,
               FeatureName.PHENOTYPE_MIGRATION,
               FeatureName.TRIGGER_EXPERIMENT_ID,
               FeatureName.VECTOR_MAPS
            }
         );
      }

      Checks.checkNotNull(obj);
      return obj;
   }
}
