/*
 * Function that casts its argument to MapView2 and returns that view's viewport; any other
 * argument type makes the cast throw.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.base.Function3;
import com.google.android.libraries.navigation.internal.oc.MapView2;

public final class HeaderExtractor implements Function3 {
    @Override
    public final Object apply(Object mapView) {
        int i = TrafficOverlayController.ZERO;
        return ((MapView2) mapView).getViewport();
    }
}
