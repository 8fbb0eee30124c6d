/*
 * Handles one route-request result: it closes the timing sink with the status ordinal, records the
 * waypoint count on success, and always adds the status to the result recorder.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.routeresults.RouteResultSet;
import com.google.android.libraries.navigation.internal.vg.ResultCallback;
import com.google.android.libraries.navigation.internal.vg.RouteStatus;
import com.google.android.libraries.navigation.internal.vi.NetworkSampleSink;

import java.util.List;

public final class SessionEventRecorder implements ResultCallback {
    public final NavigatorBuilderImpl session;
    public final NetworkSampleSink eventSink;
    /**
     * Only its size is used, as the waypoint count of the finished request.
     */
    public final List listeners;
    public final RouteResultSet recorder;

    @Override
    public final void onResult(Object obj) {
        RouteStatus status = (RouteStatus) obj;
        // The ordinal serves as the completion code, so reordering RouteStatus values changes what
        // is logged.
        this.eventSink.onFinished(status.ordinal());
        if (RouteStatusChecks.isSuccessful(status)) {
            NavigatorBuilderImpl owningSession = this.session;
            List listenerList = this.listeners;
            int size = listenerList.size();
            // Example: a successful result with 2 entries in listeners records a waypoint count of
            // 2.
            owningSession.metrics.recordWaypointCount(size);
        }
        // Recorded for every status, failures included, after the success-only metric.
        RouteResultSet resultRecorder = this.recorder;
        resultRecorder.record(status);
    }


    public SessionEventRecorder(NavigatorBuilderImpl session, NetworkSampleSink eventSink, List listeners, RouteResultSet recorder) {
        this.session = session;
        this.eventSink = eventSink;
        this.listeners = listeners;
        this.recorder = recorder;
    }
}
