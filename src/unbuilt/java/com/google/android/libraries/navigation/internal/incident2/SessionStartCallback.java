/*
 * Supplies the SlideAnimator built in Session with the step that moves the session out of its
 * first phase. It then either drops the prompt when the throttle refuses or publishes the event to
 * the session's listener.
 */
package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.binding.TaskResult;
import com.google.android.libraries.navigation.internal.sy.IncidentReportEvent;
import com.google.android.libraries.navigation.internal.incidents2.ThrottleGate;
import com.google.android.libraries.navigation.internal.slide.ModeSource;

final class SessionStartCallback implements ModeSource {
    final Session session;

    public SessionStartCallback(Session session) {
        this.session = session;
    }

    @Override // com.google.android.libraries.navigation.internal.slide.ModeSource
    public final TaskResult getMode() {
        // firstRun is cleared before the throttle check, so even a refused report makes later
        // Session.start calls take the delayed-finish branch.
        this.session.firstRun = false;
        if (!((ThrottleGate) this.session.metrics.get()).tryAcquire()) {
            this.session.host.finish();
            return TaskResult.DONE;
        }
        IncidentReportEvent event = (IncidentReportEvent) this.session.host.getEvent();
        // Both calls use the event's location and the session's icon type. The display update goes
        // first, then the route-loaded call, and only then is the session rebound.
        this.session.sink.onDisplayUpdated(event.getLocation(), this.session.config, event.getSpeed(), event.getRouteName(), event.isUpdated());
        this.session.sink.onRouteLoaded(event.getLocation(), this.session.config);
        this.session.listeners.bind(this.session);
        return TaskResult.DONE;
    }
}
