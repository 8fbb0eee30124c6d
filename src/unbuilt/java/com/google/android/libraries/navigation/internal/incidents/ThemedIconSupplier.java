/*
 * Builds the walking-dot icon for the light or dark theme. The theme picks the main drawable and
 * the color set, while the alternate drawable is the same either way. The renderer factory is
 * fetched from the provider on each get, and IconFactory builds the result from these together
 * with the context's resources.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.Context;

import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.qf.DrawableIds;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

public final class ThemedIconSupplier implements Supplier2 {
   public final boolean useDarkTheme;
   public final ContextProvider provider;
   public final Context context;

   public ThemedIconSupplier(boolean useDarkTheme, Context context, ContextProvider provider) {
      this.useDarkTheme = useDarkTheme;
      this.context = context;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      boolean dark = this.useDarkTheme;
      int iconId;
      // Dark uses the map-colors variant; light uses the plain dot.
      if (dark) {
         iconId = DrawableIds.blueWalkingDotMapColors2;
      } else {
         iconId = DrawableIds.blueWalkingDot;
      }

      ContextProvider provider = this.provider;
      Context context = this.context;
      return IconFactory.create(iconId, IconFactory.getColors(dark), DrawableIds.blueWalkingAlternateDot, context.getResources(), (RendererFactory)provider.get(), 1);
   }
}
