/*
 * On each call to a(), reads the map view from serviceProvider, casts it to LegacyMapView, passes
 * it to j_2.d and returns it.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.oc.LegacyMapView;
import com.google.android.libraries.navigation.internal.oc.MapView2;

/**
 * Factory that provides the map view as a {@link LegacyMapView}.
 */
public final class ServiceProvider implements com.google.android.libraries.navigation.internal.aes.f_2 {

  private final com.google.android.libraries.navigation.internal.afp.a_2 serviceProvider;

  public ServiceProvider(com.google.android.libraries.navigation.internal.afp.a_2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object a() {
    // The value must be a MapView2 that is also a LegacyMapView, or one of the two casts throws
    // ClassCastException.
    LegacyMapView mapView = (LegacyMapView) ((MapView2) serviceProvider.a());
    com.google.android.libraries.navigation.internal.aes.j_2.d(mapView);
    return mapView;
  }
}
