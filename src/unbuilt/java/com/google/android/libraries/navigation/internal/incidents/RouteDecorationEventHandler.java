/*
 * Handles taps on route decorations. Each event's payload is combined with the stored route alert
 * and map center to resolve a tap target, and nothing is posted unless one resolves. Incident
 * handlers post a touch event for the target, skipping two incident types. Other handlers post a
 * map event built from the tap position and the stored badge config. All state is final and set
 * once in the constructor.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.guidance2.IncidentType;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.ov.MapEventFactory;
import com.google.android.libraries.navigation.internal.ov.TouchEvent;
import com.google.android.libraries.navigation.internal.nz.Drawable2;
import com.google.android.libraries.navigation.internal.nz.NoOpListener;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.taps.TapEvent;
import com.google.android.libraries.navigation.internal.taps.TapTarget;

final class RouteDecorationEventHandler extends NoOpListener {
  final RouteAlert session;
  final MapCenter location;
  final boolean isIncident;
  final MapEventBus listener;
  final BadgeConfig clock;

  public RouteDecorationEventHandler(
      RouteAlert session,
      MapCenter location,
      boolean isIncident,
      MapEventBus listener,
      BadgeConfig clock) {
    this.session = session;
    this.location = location;
    this.isIncident = isIncident;
    this.listener = listener;
    this.clock = clock;
  }

  @Override
  public final void onEvent(Object event) {
    // Drawable2 is assigned to TapEvent without a cast, so it is a TapEvent subtype; other event
    // classes throw ClassCastException.
    TapEvent tapEvent = (Drawable2) event;
    Lookup lookup = tapEvent.getPayload();

    // Nothing is posted when no tap target can be resolved.
    TapTarget location =
        TapTarget.create(session, this.location, lookup);
    if (location == null) {
      return;
    }
    if (isIncident) {
      // The alert's colorArgb is looked up as an incident number; an unknown value yields null,
      // which is replaced by INCIDENT_OTHER.
      IncidentType type = IncidentType.forNumber(session.colorArgb);
      if (type == null) {
        type = IncidentType.INCIDENT_OTHER;
      }
      int typeId = type.ordinal();
      // Matching on ordinals ties this check to IncidentType's declaration order; reordering the
      // enum changes which types are skipped.
      if (typeId == 25 || typeId == 26) {
        // These incident types are not posted as touch events.
        return;
      }

      listener.postTouch(new TouchEvent(location));

    } else {
      listener.postMapEvent(MapEventFactory.create(1, tapEvent.getPosition(), clock));
    }
  }
}
