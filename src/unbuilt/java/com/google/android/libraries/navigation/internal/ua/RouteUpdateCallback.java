/*
 * Callback with two notifications: one for a pair of primary and alternate routes, and one for a
 * single updated primary route.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.session.ActiveNavigation;

public interface RouteUpdateCallback {

    void onRoutePairUpdated(ActiveNavigation primary, ActiveNavigation alternate);

    void onRouteUpdated(ActiveNavigation primary);
}
