/*
 * Event handler that DirectionsRequest.reset registers for LocationEvent. When an event reports
 * any location mode other than ENABLED, it aborts its target request with LOCATION_DISABLED.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.locationstate.LocationEvent;
import com.google.android.libraries.navigation.internal.locationstate.LocationMode;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.vg.RouteStatus;

public final class LocationStateListener extends EventHandler {

  public LocationStateListener(
      Class eventClass, DirectionsRequest directionsRequest, ThreadChecker threadChecker) {
    super(eventClass, directionsRequest, threadChecker);
  }

  @Override
  protected final void handleEvent(Event2 event) {
    // target is the DirectionsRequest passed to the constructor, so this cast holds for instances
    // built by reset.
    DirectionsRequest requester = (DirectionsRequest) target;
    LocationEvent locationEvent = (LocationEvent) event;
    // Any mode other than ENABLED triggers the abort. An ENABLED event does nothing and does not
    // resume an aborted request.
    if (locationEvent.state.mode != LocationMode.ENABLED) {
      requester.abortWithReason(RouteStatus.LOCATION_DISABLED);
    }
  }
}
