/*
 * Per-callout anchor state: the location path, a flipped flag that starts false, and the last zoom
 * level, null until CalloutPlacer commits a placement.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.MapCenter;

public class CalloutAnchor {
    public boolean flipped;
    public final MapCenter location;
    public Float lastZoomLevel = null;

    public CalloutAnchor(MapCenter mapCenter) {
        this.location = mapCenter;
        this.flipped = false;
    }
}
