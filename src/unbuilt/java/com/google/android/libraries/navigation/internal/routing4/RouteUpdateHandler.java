/*
 * Forwards guidance events from location responses to the bus and drops repeats. A guidance event
 * is posted when its timestamp differs from the last one seen, or when the timestamp matches but
 * the route version changed. An approaching-guidance event is posted whenever it is present.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.guider.OnLocationChangedResponse;
import com.google.android.libraries.navigation.internal.guidance.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.guidance.GuidanceEvent;

public final class RouteUpdateHandler {

    private final EventBus eventBus;
    /**
     * Both start at -1, so the first guidance event posts unless its timestamp is also -1 with
     * version -1.
     */
    public int lastVersion = -1;
    public long lastTimestamp = -1;

    public RouteUpdateHandler(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final void onRouteUpdate(final OnLocationChangedResponse onLocationChangedResponse) {
        final GuidanceEvent guidanceCommand = onLocationChangedResponse.guidanceEvent();
        final ApproachingGuidanceEvent approachingCommand =
                onLocationChangedResponse.approachingGuidanceEvent();
        if (guidanceCommand != null) {
            final long lastMicros = lastTimestamp;
            final long micros = guidanceCommand.timestamp;
            final int version = guidanceCommand.routeInfo.version;
            // For events (t=100, v=3), (100, 3), (100, 4), (200, 4): the first posts, the second
            // is dropped, the third posts for its new version, and the fourth posts for its new
            // timestamp.
            if (micros != lastMicros) {
                lastTimestamp = micros;
                lastVersion = version;
                eventBus.post(guidanceCommand);
            } else if (version != lastVersion) {
                lastVersion = version;
                eventBus.post(guidanceCommand);
            }
        }

        // Not deduplicated, and handled whether or not a guidance event came with it.
        if (approachingCommand != null) {
            eventBus.post(approachingCommand);
        }
    }
}
