/*
 * Holds one map-view request with its locality, plus mutable fields for a minimum zoom, whether
 * ancestor tiles are local, and a viewport center. toString prints them all and labels minZoom as
 * minZoomForAncestorTileFetch.
 */
package com.google.android.libraries.navigation.internal.tilerender;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.styling2.MapView2;

final class TileRequestState {
    public final boolean isLocalRequest;
    public final MapView2 request;
    /**
     * Only request and isLocalRequest are final; the other three fields can be changed after
     * construction.
     */
    public int minZoom;
    public boolean ancestorsAreLocalRequests;
    IntPoint viewportCenter;

    public TileRequestState(
            final MapView2 request,
            final boolean isLocalRequest,
            final int minZoom,
            final boolean ancestorsAreLocalRequests,
            final IntPoint viewportCenter) {
        this.request = request;
        this.isLocalRequest = isLocalRequest;
        this.minZoom = minZoom;
        this.ancestorsAreLocalRequests = ancestorsAreLocalRequests;
        this.viewportCenter = viewportCenter;
    }

    public TileRequestState(final MapView2 request, final boolean isLocalRequest) {
        // The short form seeds minZoom from the request's zoom, copies isLocalRequest into
        // ancestorsAreLocalRequests and starts from a new IntPoint; a zoom-14 local request gives
        // minZoom 14 and ancestorsAreLocalRequests true.
        this(request, isLocalRequest, request.zoom, isLocalRequest, new IntPoint());
    }

    @Override
    public final String toString() {
        final String valueOf = String.valueOf(this.request);
        final int minZoom = this.minZoom;
        final boolean ancestorsAreLocalRequests = this.ancestorsAreLocalRequests;
        final String valueOf2 = String.valueOf(this.viewportCenter);
        return valueOf
                + ", isLocalRequest="
                + this.isLocalRequest
                + ", minZoomForAncestorTileFetch="
                + minZoom
                + ", ancestorsAreLocalRequests="
                + ancestorsAreLocalRequests
                + ", viewportCenter="
                + valueOf2;
    }
}
