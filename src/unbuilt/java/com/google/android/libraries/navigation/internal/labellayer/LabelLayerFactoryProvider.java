/*
 * Assembles a LabelLayerFactory on demand. Each get() asks all four sources for their current
 * objects, casts them to the expected types and returns a new factory, so no factory is cached
 * here. The factory uses whatever IdSequence the sequence source returns, and ids stay distinct
 * across factories only when that source hands back the same instance.
 */
package com.google.android.libraries.navigation.internal.labellayer;

import com.google.android.libraries.navigation.internal.inject.AlphaProvider;
import com.google.android.libraries.navigation.internal.lookup.Lookup;
import com.google.android.libraries.navigation.internal.mapui.MapUiDelegate;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.styles.ClientConfig;

public final class LabelLayerFactoryProvider implements AlphaProvider {
   private final ConfigSource managersProvider;
   private final ConfigSource viewProvider;
   private final ConfigSource settingsProvider;
   private final ConfigSource sequenceProvider;

   public LabelLayerFactoryProvider(
           ConfigSource managersProvider,
           ConfigSource viewProvider,
           ConfigSource settingsProvider,
           ConfigSource sequenceProvider
   ) {
      this.managersProvider = managersProvider;
      this.viewProvider = viewProvider;
      this.settingsProvider = settingsProvider;
      this.sequenceProvider = sequenceProvider;
   }

   @Override
   public final Object get() {
      // A source that returns an object of another type makes the matching cast throw
      // ClassCastException.
      MapUiDelegate managers = (MapUiDelegate) this.managersProvider.get();
      ClientConfig view = (ClientConfig) this.viewProvider.get();
      Lookup settings = (Lookup) this.settingsProvider.get();
      IdSequence idSequence = (IdSequence) this.sequenceProvider.get();
      return new LabelLayerFactory(managers, settings, idSequence);
   }
}
