/*
 * Event-bus handler that turns travel-mode, route and segment events into actions on a
 * GuidanceControllerImpl, choosing its action by the integer code given at construction rather
 * than by the event's class.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.model.RouteWrapper;
import com.google.android.libraries.navigation.internal.model.SegmentUpdate;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.travelmode.TravelModeSelected;

final class GuidanceEventHandler extends EventHandler {
  // 0: travel mode selected, 1: route, 2: segment update.
  private final int eventType;

  public GuidanceEventHandler(int eventType, Class eventClass, GuidanceControllerImpl controller, ThreadChecker threadChecker) {
    super(eventClass, controller, threadChecker);
    this.eventType = eventType;
  }

  @Override
  protected final void handle(com.google.android.libraries.navigation.internal.events2.Event2 event) {
    int type = this.eventType;
    // Any code other than 0 or 1 falls into the segment branch; each branch casts the event, so a
    // code paired with the wrong event class throws ClassCastException.
    if (type != 0) {
        if (type != 1) {
          // The target must be a GuidanceControllerImpl for this cast to succeed.
          GuidanceControllerImpl controller = (GuidanceControllerImpl)this.target;
          SegmentUpdate segmentUpdate = (SegmentUpdate) event;
          // The segment goes to the controller's Options; no state is published for this event.
          controller.locationSource.applySegment(segmentUpdate.segment);
        } else {
        GuidanceControllerImpl controller = (GuidanceControllerImpl)this.target;
        RouteWrapper routeWrapper = (RouteWrapper) event;
        // A new session is created and started only when the projected-mode state is not active;
        // otherwise the route is ignored.
        if(!controller.config.getState().isActive()){
          controller.settings.createSession(controller.locationSource, routeWrapper.route).start();
        }
      }
    } else {
        GuidanceControllerImpl controller = (GuidanceControllerImpl)this.target;
        TravelModeSelected selected = (TravelModeSelected) event;
        // The selected mode is stored before publishing, so the update the engine receives already
        // carries it.
        controller.state.selectedTravelMode = selected.travelMode;
        controller.publishState();
    }
  }
}
