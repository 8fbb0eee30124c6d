/*
 * Turns an optional injected source into a Lookup. It returns a present Lookup holding the
 * OptionalSource when the source exists and yields non-null, and Absent.ABSENT otherwise.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.injection.ProviderHolder;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.optional.OptionalSource;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Lookup;

public final class OptionalValueFactory implements Provider2 {
   private final ConfigSource optionalProvider;
   
   public OptionalValueFactory(ConfigSource provider) {
      this.optionalProvider = provider;
   }
   
   @Override
   public final Object get() {
      // This reads the public value field of a ProviderHolder directly, so optionalProvider must
      // be a ProviderHolder whose value is a Lookup of a ConfigSource.
      Lookup<ConfigSource> sourceLookup = (Lookup) ((ProviderHolder) optionalProvider).value;
      // Two cases collapse to the same Absent result, an empty lookup and a present source that
      // yields null. Callers cannot tell them apart.
      if (sourceLookup.isPresent()) {
         OptionalSource source = (OptionalSource) ((ConfigSource) sourceLookup.get()).get();
         if (source != null) {
            return Lookup.of((Object)source);
         }
      }
      return Absent.ABSENT;
   }
}
