/*
 * Computes a b_2 route from a list, a guidance state, a long and RouteSettings, and is driven by
 * start, stop, pause, resume, refresh, setViewport and applySettings.
 */
package com.google.android.libraries.navigation.internal.vg;

import com.google.android.libraries.geo.mapcore.api.model.r_2;
import com.google.android.libraries.navigation.internal.routing.ht_2;
import com.google.android.libraries.navigation.internal.rc.b_2;

import java.util.List;

public interface RouteController {
    b_2 computeRoute(List list, ht_2 guidanceState, long j, RouteSettings routeSettings);

    void applySettings(RouteSettings routeSettings);

    void pause();

    void refresh();

    void resume();

    void setViewport(r_2 mapPoint);

    void start();

    void stop();
}
