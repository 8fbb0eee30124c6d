/*
 * Contract for turning a RoutePolyline into a list of drawable polylines and registering the
 * styles those polylines use with a RendererFactory.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.nz.RendererFactory;

import java.util.List;

public interface PolylineRenderer {
    List buildPolylines(RoutePolyline polyline, boolean z, int i);

    void writeStyles(RendererFactory rendererFactory);
}
