/*
 * Builder for WaypointList that appends an Iterable or a single ConfigMessage to the waypoints
 * list.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.b_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class WaypointListBuilder extends bd_2 implements WaypointListOrBuilder {

  public WaypointListBuilder() {
    super(WaypointList.DEFAULT_INSTANCE);
  }

  public final void addAllWaypoints(Iterable values) {
    if (!this.b.G()) {
      x();
    }
    WaypointList list = (WaypointList) this.b;
    list.ensureWaypointsMutable();
    b_2.n(values, list.waypoints);
  }

  public final void addWaypoints(ConfigMessage msg) {
    if (!this.b.G()) {
      x();
    }
    WaypointList list = (WaypointList) this.b;
    // The null check comes after the G() and x() step but before ensureWaypointsMutable, so a null
    // argument throws before that method has run.
    if (msg == null) {
      throw new NullPointerException();
    }
    list.ensureWaypointsMutable();
    list.waypoints.add(msg);
  }
}
