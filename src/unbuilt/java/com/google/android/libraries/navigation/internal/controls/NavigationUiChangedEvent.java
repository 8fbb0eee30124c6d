/*
 * An event that carries whether the navigation UI was turned on or off. dispatchTo casts each
 * listener to OnNavigationUiChangedListener, so any other listener type throws, and passes it the
 * flag.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.OnNavigationUiChangedListener;
import com.google.android.libraries.navigation.internal.events.EventSink;

public final class NavigationUiChangedEvent implements EventSink {

   public final boolean enabled;


   public NavigationUiChangedEvent(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final void dispatchTo(Object listener) {
      ((OnNavigationUiChangedListener)listener).onNavigationUiChanged(this.enabled);
   }
}
