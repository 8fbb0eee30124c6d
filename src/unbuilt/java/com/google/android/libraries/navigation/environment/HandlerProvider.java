/*
 * On each call to a(), gets the map view from serviceProvider, reads its MapRendererController
 * through getRenderer(), passes it to j_2.d and returns it.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.oc.LegacyMapView;
import com.google.android.libraries.navigation.internal.rendercontrol.MapRendererController;

/**
 * Factory that provides the {@link MapRendererController} of a {@link LegacyMapView}.
 */
public final class HandlerProvider implements com.google.android.libraries.navigation.internal.aes.f_2 {

  private final com.google.android.libraries.navigation.internal.afp.a_2 serviceProvider;

  public HandlerProvider(com.google.android.libraries.navigation.internal.afp.a_2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object a() {
    // The provider's value must be a LegacyMapView, or this cast throws ClassCastException before
    // getRenderer() is reached.
    MapRendererController overlayController =
        ((LegacyMapView) serviceProvider.a()).getRenderer();
    com.google.android.libraries.navigation.internal.aes.j_2.d(overlayController);
    return overlayController;
  }
}
