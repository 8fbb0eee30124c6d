/*
 * Supplies a route as an e_2 value through getRoute.
 */
package com.google.android.libraries.navigation.internal.vg;

import com.google.android.libraries.navigation.internal.routestate4.e_2;

public interface RouteProvider {
    e_2 getRoute();
}
