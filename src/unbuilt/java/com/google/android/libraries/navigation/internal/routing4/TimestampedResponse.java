/*
 * Immutable pairing of a RoutePayload with a timestamp. ValueCache holds one as pendingResponse,
 * and takeCachedValue keeps only its timestamp.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.guidance2.RoutePayload;

final class TimestampedResponse {
    final RoutePayload response;
    final long timestamp;

    public TimestampedResponse(
            final RoutePayload routePayload,
            final long timestamp) {
        this.response = routePayload;
        this.timestamp = timestamp;
    }
}
