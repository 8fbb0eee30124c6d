/*
 * Abstract result holder with a resolved flag, a RoutePair, a second route list and a timestamp
 * that is a boxed Long, so unlike a primitive it can be null.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;

public abstract class RouteInfo {

  public abstract boolean isResolved();

  public abstract RoutePair getRouteFirst();

  public abstract ImmutableList getRouteSecond();

  public abstract Long getTimestamp();
  
}
