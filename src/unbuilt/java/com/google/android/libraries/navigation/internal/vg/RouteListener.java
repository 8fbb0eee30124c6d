/*
 * Receives af_2 progress updates and RouteStatus outcomes for a route request.
 */
package com.google.android.libraries.navigation.internal.vg;

import com.google.android.libraries.navigation.internal.route.af_2;

public interface RouteListener {
    void onProgress(af_2 routeProgress);

    void onStatus(RouteStatus routeStatus);
}
