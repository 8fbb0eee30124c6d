/*
 * Callbacks about a route's guidance: its flag changing, the route starting, stopping or receiving
 * an o_2 update, a new NavigationState, and step changes with an advanced flag.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.dg.o_2;
import com.google.android.libraries.navigation.internal.sy.m_2;

public interface RouteGuidanceListener {
    void onRouteFlagChanged(m_2 route, boolean flag);

    void onRouteStarted(m_2 route);

    void onRouteStopped(m_2 route);

    void onRouteUpdated(m_2 route, o_2 update);

    void onRequestChanged(NavigationState request);

    void onStepChanged(m_2 route, int step, boolean advanced);
}
