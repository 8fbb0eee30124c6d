/*
 * Listener that matches the picked feature of each NavEvent against this request's route id and
 * anchor. In incident mode, a match becomes a TouchEvent on the owner's map view unless its
 * incident type is excluded. Otherwise, it becomes a map event carrying the owner's routeData.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.ov.MapEvent;
import com.google.android.libraries.navigation.internal.ov.MapEventFactory;
import com.google.android.libraries.navigation.internal.ov.TouchEvent;
import com.google.android.libraries.navigation.internal.mapinput.NavEvent;
import com.google.android.libraries.navigation.internal.nz.NoOpListener;
import com.google.android.libraries.navigation.internal.navproto.IncidentType;
import com.google.android.libraries.navigation.internal.picking.Event;
import com.google.android.libraries.navigation.internal.picking.IncidentMatch;

/** Forwards a picked route or incident to the controller's map event bus. */
final class IncidentReportCallback extends NoOpListener {

  final RouteRequest request;
  final TrafficOverlayController owner;

  public IncidentReportCallback(TrafficOverlayController owner, RouteRequest request) {
    this.request = request;
    this.owner = owner;
  }

  @Override
  public void onResult(Object x) {
    Event e = (NavEvent) x;
    IncidentMatch m =
        IncidentMatch.find(request.routeId, request.anchor, e.getPickedFeature());
    // With no match, nothing is posted in either mode.
    if (m != null) {
      if (request.incidentMode) {
        IncidentType type = IncidentType.forNumber(request.routeId.addressId);
        // When forNumber yields null for addressId, INCIDENT_OTHER is used instead and goes
        // through the same ordinal check below.
        if (type == null) {
          type = IncidentType.INCIDENT_OTHER;
        }
        // Incidents with these two ordinals are not forwarded.
        int ordinal = type.ordinal();
        // The check is by declaration position, so reordering IncidentType changes which types are
        // dropped.
        if (ordinal == 25 || ordinal == 26) {
          return;
        }
        TouchEvent event = new TouchEvent(m);
        owner.mapView.postTouch(event);
        return;
      }
      // Outside incident mode, the event pairs the pick point with the owner's routeData rather
      // than with the match itself.
      MapEvent mapEvent = MapEventFactory.create(1, e.getPoint(), owner.routeData);
      owner.mapView.postMapEvent(mapEvent);
    }
  }
}
