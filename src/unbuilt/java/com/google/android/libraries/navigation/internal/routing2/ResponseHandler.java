/*
 * Turns a route alert into a touch event on the session's map event channel. The alert's location
 * is drilled out of nested fields, falling back to each level's DEFAULT_INSTANCE when a value is
 * absent. An AlertMarker built from the alert, that location and the lookup is sent only when
 * create returns non-null.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.ov.TouchEvent;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.guidance2.RouteNotice;
import com.google.android.libraries.navigation.internal.guidance2.SpanOptions;
import com.google.android.libraries.navigation.internal.guidance2.Step;
import com.google.android.libraries.navigation.internal.markers.AlertMarker;

public final class ResponseHandler {
    final NavigationSession owner;

    public ResponseHandler(NavigationSession owner) {
        this.owner = owner;
    }

    public final void handleResponse(RouteAlert alert, Lookup lookup) {
        RouteNotice notice;
        // Only payload case 22 is read as a RouteNotice; any other case takes the default notice,
        // whose step and span then also fall back to defaults.
        if(alert.severityValue == 22) {
            notice = (RouteNotice)alert.payload;
        } else {
            notice = RouteNotice.DEFAULT_INSTANCE;
        }

        Step noticeStep = notice.step;
        Step step = noticeStep;
        if(noticeStep == null) {
            step = Step.DEFAULT_INSTANCE;
        }

        SpanOptions span;
        // In the same way, the step's kind is read as SpanOptions only when kindValue is 1.
        if(step.kindValue == 1) {
            span = (SpanOptions)step.kind;
        } else {
            span = SpanOptions.DEFAULT_INSTANCE;
        }

        AlertMarker marker = AlertMarker.create(alert, MapCenter.fromProto(span), lookup);
        if(marker != null) {
            TouchEvent event = new TouchEvent(marker);
            this.owner.mapEvents.sendTouch(event);
        }
    }
}
