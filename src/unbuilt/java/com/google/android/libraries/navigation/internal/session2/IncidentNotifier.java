/*
 * Listener that turns each result it receives, expected to be a NavEvent, into a map event and
 * posts it on the MapEventBus given at construction. The event is built from the event's point and
 * the route of the label source given at construction.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.callout.RouteLabelSource;
import com.google.android.libraries.navigation.internal.ov.MapEvent;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.ov.MapEventFactory;
import com.google.android.libraries.navigation.internal.mapinput.NavEvent;
import com.google.android.libraries.navigation.internal.nz.NoOpListener;

/** Posts a map event for the picked route label. */
final class IncidentNotifier extends NoOpListener {

  final RouteLabelSource route;
  final MapEventBus listener;

  public IncidentNotifier(RouteLabelSource route, MapEventBus listener) {
    this.route = route;
    this.listener = listener;
  }

  @Override
  public void onResult(Object o) {
    // Any other result type throws ClassCastException here, before anything is posted.
    NavEvent event = (NavEvent) o;
    MapEvent mapEvent = MapEventFactory.create(
            1, event.getPoint(), route.route);
    listener.postMapEvent(mapEvent);
  }
}
