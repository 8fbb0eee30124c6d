/*
 * Callback notified with the new route list through onRouteChanged, or with a raw Map of routes
 * through the deprecated onRoutesChanged.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;

import java.util.Map;

public interface RouteCallback {
  
  void onRouteChanged(ImmutableList route);
  
  @Deprecated
  void onRoutesChanged(Map routes);

}
