/*
 * On each call to a(), gets the map view from configProvider, reads the MapRenderer its
 * getOverlays() returns, passes that to j_2.d and returns it.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.oc.LegacyMapView;
import com.google.android.libraries.navigation.internal.mapui.MapRenderer;

/**
 * Factory that provides the {@link MapRenderer} of a {@link LegacyMapView}.
 */
public final class ClientConfigProvider implements com.google.android.libraries.navigation.internal.aes.f_2 {

  private final com.google.android.libraries.navigation.internal.afp.a_2 configProvider;

  public ClientConfigProvider(com.google.android.libraries.navigation.internal.afp.a_2 configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public final Object a() {
    // The provider's value must be a LegacyMapView; any other type makes this cast throw
    // ClassCastException.
    MapRenderer mapOverlays = ((LegacyMapView) configProvider.a()).getOverlays();
    com.google.android.libraries.navigation.internal.aes.j_2.d(mapOverlays);
    return mapOverlays;
  }
}
