/*
 * Handles one route-request result: it closes the timing sink with the status ordinal, records the
 * destination count on success, and always adds the status to the result recorder.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.routeresults.RouteResultSet;
import com.google.android.libraries.navigation.internal.vg.ResultCallback;
import com.google.android.libraries.navigation.internal.vg.RouteStatus;
import com.google.android.libraries.navigation.internal.vi.NetworkSampleSink;

import java.util.List;

public final class SessionEventHandler implements ResultCallback {
    public final NavigatorBuilderImpl session;
    public final NetworkSampleSink eventSink;
    /**
     * Only its size is used, as the destination count of the finished request.
     */
    public final List listeners;
    public final RouteResultSet recorder;

    @Override
    public final void onResult(Object obj) {
        RouteStatus status = (RouteStatus) obj;
        NetworkSampleSink sink = this.eventSink;
        int ordinal = status.ordinal();
        // The ordinal serves as the completion code, so reordering RouteStatus values changes what
        // is logged.
        sink.onFinished(ordinal);

        if (RouteStatusChecks.isSuccessful(status)) {
            List list = this.listeners;
            int size = list.size();
            NavigatorBuilderImpl session = this.session;
            // Example: a successful result with 3 entries in listeners records a destination count
            // of 3.
            session.metrics.recordDestinationCount(size);
        }

        // Recorded for every status, failures included, after the success-only metric.
        RouteResultSet recorder = this.recorder;
        recorder.record(status);
    }


    public SessionEventHandler(NavigatorBuilderImpl session, NetworkSampleSink eventSink, List listeners, RouteResultSet recorder) {
        this.session = session;
        this.eventSink = eventSink;
        this.listeners = listeners;
        this.recorder = recorder;
    }
}
