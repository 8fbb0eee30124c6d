/*
 * Routes bus events to a NavigationCoordinator, using one dispatcher instance per kind of event.
 * The integer given at construction picks a switch branch. That branch casts the stored target to
 * NavigationCoordinator and the event to the concrete type it expects, so pairing a type number
 * with a different event class fails with ClassCastException. Most branches first check the
 * coordinator's route-state visibility or its availability and otherwise do nothing. Types 0 to 7
 * leave from inside the switch, and any other number falls through to the segment branch after it.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.capabilities.SimpleCapabilities;
import com.google.android.libraries.navigation.internal.capabilities.UnsupportedCapabilities;
import com.google.android.libraries.navigation.internal.event.Event2;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.events.ReportIncidentEvent;
import com.google.android.libraries.navigation.internal.sy.IncidentReportEvent;
import com.google.android.libraries.navigation.internal.location.RouteLocation;
import com.google.android.libraries.navigation.internal.model.Marker;
import com.google.android.libraries.navigation.internal.model.ModeUpdate;
import com.google.android.libraries.navigation.internal.model.RouteWrapper;
import com.google.android.libraries.navigation.internal.model.SegmentUpdate;
import com.google.android.libraries.navigation.internal.model.WrappedListener;
import com.google.android.libraries.navigation.internal.routestate.RouteStateEvent;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.routestate4.AbstractWaypoint;

/** Event handler for {@code NavigationCoordinator}. */
public final class EventDispatcher extends EventHandler {
    private final int eventType;

    /**
     * The int selects the branch in handleEvent, while the Class goes to the superclass together
     * with the coordinator and the thread checker.
     */
    public EventDispatcher(int type, Class eventType, NavigationCoordinator handler, ThreadChecker checker) {
        super(eventType, handler, checker);
        this.eventType = type;
    }

    @Override
    protected final void handleEvent(Event2 event) {
        switch (eventType) {
            case 0:
                NavigationCoordinator handler = (NavigationCoordinator) super.target;
                RouteStateEvent cevent = (RouteStateEvent) event;
                // Type 0 pushes the new route-state value into the coordinator without any
                // visibility check.
                handler.routeState.update(cevent.value);
                return;
            case 1:
                NavigationCoordinator handler2 = (NavigationCoordinator) super.target;
                WrappedListener locationPriorityEvent = (WrappedListener) event;
                if (!handler2.isAvailable()) {
                    Marker marker = locationPriorityEvent.listener;
                }
                return;
            case 2:
                NavigationCoordinator handler3 = (NavigationCoordinator) super.target;
                ModeUpdate modeUpdate = (ModeUpdate) event;
                // Type 2 acts only while the route state is visible, and then clears the search
                // result by passing null.
                boolean visible = handler3.routeState.isVisible();
                if (!visible) {
                    return;
                }
                AbstractWaypoint waypoint = modeUpdate.mode;
                handler3.onSearchResult(null);
                return;
            case 3:
                NavigationCoordinator handler4 = (NavigationCoordinator) super.target;
                SimpleCapabilities feedbackEvent = (SimpleCapabilities) event;
                // Type 3 flushes the coordinator's pending queue without reading anything from the
                // event.
                handler4.eventQueue.queue.dispatch();
                return;
            case 4:
                NavigationCoordinator handler5 = (NavigationCoordinator) super.target;
                AbstractWaypoint panoramaSearchEvent = (AbstractWaypoint) event;
                boolean visible2 = handler5.routeState.isVisible();
                // Type 4 needs both a visible route state and a guided waypoint before the
                // waypoint becomes the search result; if either is missing, the coordinator is
                // left unchanged.
                if (visible2) {
                    boolean guided = panoramaSearchEvent.isGuided();
                    if (!guided) {
                        return;
                    }
                    handler5.onSearchResult(panoramaSearchEvent);
                    return;
                }
                return;
            case 5:
                NavigationCoordinator handler6 = (NavigationCoordinator) super.target;
                UnsupportedCapabilities javaVersionEvent = (UnsupportedCapabilities) event;
                if (handler6.routeState.isVisible()) {
                    throw null;
                }
                return;
            case 6:
                NavigationCoordinator handler7 = (NavigationCoordinator) super.target;
                RouteWrapper routeEvent = (RouteWrapper) event;
                if (handler7.isAvailable()) {
                    boolean enabled = handler7.clock.getSnapshot().enabled;
                    return;
                } else {
                    // Type 6, when the coordinator is unavailable, starts tracking the event's
                    // route against statusSource and executes the returned task at once.
                    handler7.statusTracker.track(handler7.statusSource, routeEvent.route).execute();
                    return;
                }
            case 7:
                NavigationCoordinator handler8 = (NavigationCoordinator) super.target;
                ReportIncidentEvent chaperoneSearchEvent = (ReportIncidentEvent) event;
                if (handler8.routeState.isVisible()) {
                    RouteLocation description = handler8.routeState.getLocation();
                    // Type 7 with no current location posts nothing and leaves the card-shown
                    // setting untouched.
                    if (description == null) {
                        return;
                    }
                    // The report combines the current location with the event's cool-off state and
                    // speed limit.
                    IncidentReportEvent incidentReportEvent = new IncidentReportEvent(description, chaperoneSearchEvent.isCooloffActive(), chaperoneSearchEvent.getSpeedLimit(), null);
                    handler8.eventQueue.post(incidentReportEvent);
                    // The setting is written after the report is queued, so it is set to true only
                    // on calls that posted a report.
                    handler8.preferences.putBoolean(SettingKey.reportIncidentCardShown, true);
                    return;
                }
                return;
        }
        // Reached only for type numbers outside 0 to 7, and posts the update's segment to the
        // event queue.
        NavigationCoordinator handler9 = (NavigationCoordinator) super.target;
        SegmentUpdate segmentUpdate = (SegmentUpdate) event;
        handler9.eventQueue.post(segmentUpdate.segment);
    }
}
