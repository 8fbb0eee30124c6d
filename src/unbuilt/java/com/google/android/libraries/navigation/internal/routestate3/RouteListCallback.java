/*
 * Abstract callback for changes to a route list: onUpdated delivers the whole new list,
 * onIndexChanged delivers a new index, and the two deprecated methods deliver added or removed
 * items as plain Lists.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;

import java.util.List;

public abstract class RouteListCallback {
  
  public abstract void onUpdated(ImmutableList route);

  @Deprecated
  public abstract void onAddedList(List list);

  @Deprecated
  public abstract void onRemovedList(List list);

  public abstract void onIndexChanged(int index);
  
}
