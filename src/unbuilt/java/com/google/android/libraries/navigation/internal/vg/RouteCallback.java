/*
 * Callback that receives a b_2 value through onRouteResult.
 */
package com.google.android.libraries.navigation.internal.vg;

import com.google.android.libraries.navigation.internal.ro.b_2;

public interface RouteCallback {
    void onRouteResult(b_2 routeResult);
}
