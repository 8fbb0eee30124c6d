/*
 * Map event built from a point that carries no payload, so getPayloadAs returns null.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;

public final class MarkerMapEvent extends MapEvent {
    public MarkerMapEvent(IntPoint intPoint) {
        super(null);
    }
}
