/*
 * Abstract pairing of a route list with an int index; nothing here ties the index to the list's
 * bounds.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;

public abstract class IndexedRoute {
  
  public abstract ImmutableList getRoute();
  
  public abstract int getIndex();
  
}
