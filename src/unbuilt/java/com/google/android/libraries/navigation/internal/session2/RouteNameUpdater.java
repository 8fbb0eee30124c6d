package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.mapinput.NavEvent;
import com.google.android.libraries.navigation.internal.nz.NoOpListener;

/** Stores the route name, or null when disabled, on the controller and passes it on. */
final class RouteNameUpdater extends NoOpListener {

  final boolean enabled;
  final String name;
  final TrafficOverlayController route;

  public RouteNameUpdater(TrafficOverlayController route, boolean enabled, String name) {
    this.enabled = enabled;
    this.name = name;
    this.route = route;
  }

  @Override
  public void onResult(Object o) {
    NavEvent event = (NavEvent) o;
    route.sessionId = enabled ? name : null;
    route.layerProvider.setName(route.sessionId);
  }
}
