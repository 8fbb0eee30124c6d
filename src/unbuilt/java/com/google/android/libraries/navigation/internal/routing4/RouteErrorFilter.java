/*
 * Decides whether a failed route request should be retried. Only route errors whose attached
 * request exists and was not cancelled qualify. A request exception also updates the controller
 * before the decision is made.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.geo.navcore.guidance.impl.GuidanceStatus;
import com.google.android.libraries.navigation.internal.base.RetryCondition;
import com.google.android.libraries.navigation.internal.directions3.RouteException;
import com.google.android.libraries.navigation.internal.directions3.RouteRequestException;
import com.google.android.libraries.navigation.internal.requests.RouteRequest;

/**
 * Matches route errors whose request was not cancelled.
 */
public final class RouteErrorFilter implements RetryCondition {
    public final Settings2 controller;

    public RouteErrorFilter(Settings2 controller) {
        this.controller = controller;
    }

    @Override
    public final boolean shouldRetry(Object error) {
        Exception e = (Exception) error;
        // Any other exception type falls through to the final return and is never retried.
        if (e instanceof RouteException) {
            RouteException routeException = (RouteException) e;
            RouteRequest request = routeException.request;
            if (request != null && !request.cancelled) {
                return true;
            }
        } else if (e instanceof RouteRequestException) {
            Settings2 controller = this.controller;
            // Rerouting is cleared, and if the session has route info while the controller is
            // inactive, a request-failed status is sent; both happen whether or not the request is
            // then retried.
            controller.rerouting = false;
            if (controller.session.routeInfo != null && !controller.isActive()) {
                controller.notifyStatus(GuidanceStatus.ROUTE_REQUEST_FAILED, null);
            }
            RouteRequest requestee = ((RouteRequestException) e).request;
            if (requestee != null && !requestee.cancelled) {
                return true;
            }
        }
        return false;
    }
}
