/*
 * Abstract listener that receives the route list on each toggle and, separately, an active flag
 * through setActive.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;

public abstract class ToggleListener {
  
  public abstract void onToggled(ImmutableList route);
  
  public abstract void setActive(boolean active);
  
}
