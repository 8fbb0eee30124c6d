/*
 * Function that turns a viewport state into a tap handler for route decorations, pairing the
 * viewport's center, event bus and style with the route alert held by the config source.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.base.Function3;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.routestate2.MapViewport;
import com.google.android.libraries.navigation.internal.routevalues.ConfigBase;
import com.google.android.libraries.navigation.internal.routevalues.ImmutableConfig;

/**
 * Creates an event handler from a viewport state, or returns null when any of its parts is
 * missing.
 */
public final class IncidentWrapper implements Function3 {

  public final ConfigBase source;
  public final boolean enabled;

  public IncidentWrapper(ConfigBase source, boolean enabled) {
    this.source = source;
    this.enabled = enabled;
  }

  @Override
  public final Object apply(Object unused) {
    // Input must be a MapViewport; anything else throws ClassCastException.
    MapViewport state = (MapViewport) unused;
    MapCenter center = state.getViewportCenter();
    MapEventBus listener = state.getOverlay();
    BadgeConfig clock = state.getStyle();

    if (center == null || listener == null || clock == null) {
      return null;
    }

    // Source must be an ImmutableConfig here; enabled becomes the handler's incident flag, which
    // chooses between posting a touch event and posting a map event.
    return new RouteDecorationEventHandler(
        ((ImmutableConfig) source).routeAlert, center, enabled, listener, clock);
  }
}
