/*
 * Abstract read-only view of a configuration: a version number, a DistanceUnit state, an
 * AlternatesDisplayMode, a tag and three immutable lists, with subclasses supplying every value.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;
import com.google.android.libraries.navigation.internal.callout.AlternatesDisplayMode;
import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;

public abstract class ConfigSnapshot {

  public abstract int getVersion();
  
  public abstract DistanceUnit getState();
  
  public abstract AlternatesDisplayMode getMode();

  public abstract String getTag();
  
  /**
   * Origin and destination are deprecated, and getWaypoint is the only list getter left without
   * that mark.
   */
  @Deprecated
  public abstract ImmutableList getOrigin();
  
  @Deprecated
  public abstract ImmutableList getDestination();
  
  public abstract ImmutableList getWaypoint();

}
