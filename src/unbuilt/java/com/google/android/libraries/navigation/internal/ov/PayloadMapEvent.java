/*
 * Map event built from a point and an object, where the object becomes the payload.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;

public final class PayloadMapEvent extends MapEvent {
    public PayloadMapEvent(IntPoint intPoint, Object obj) {
        super(obj);
    }
}
