/*
 * A serializable value that pairs an immutable list of options with a TrafficStyle; equality and
 * hashing both use the two fields. The no-argument constructor gives an empty list and
 * TRANSIT_AUTO. The two-argument constructor checks only the list for null.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.checks.NullChecks;
import com.google.android.libraries.navigation.internal.base.Equality;
import com.google.android.libraries.navigation.internal.collect.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.trafficstyle.TrafficStyle;

import java.io.Serializable;
import java.util.Arrays;

public class RouteOptions implements Serializable {

  private final ImmutableList options;
  private final TrafficStyle travelMode;

  static {
    // Constructs one default instance when the class loads and keeps no reference to it.
    new RouteOptions();
  }

  public RouteOptions() {
    int defaultCapacity = ImmutableList.DEFAULT_CAPACITY;
    this.options = EmptyImmutableList.INSTANCE;
    this.travelMode = TrafficStyle.TRANSIT_AUTO;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RouteOptions)) {
      return false;
    }
    RouteOptions other = (RouteOptions) obj;
    return Equality.equal(this.options, other.options)
        && Equality.equal(this.travelMode, other.travelMode);
  }

  @Override
  public final int hashCode() {
    // Uses the same two fields as equals, so equal objects share a hash; for example, two default
    // instances hash alike.
    return Arrays.hashCode(new Object[] {this.options, this.travelMode});
  }

  public RouteOptions(ImmutableList options, TrafficStyle travelMode) {
    // A null list fails this check; the style argument is stored without any check.
    Object objectThrowIfNull = NullChecks.checkNotNull(options, new ListBuilder());
    this.options = (ImmutableList) objectThrowIfNull;
    this.travelMode = travelMode;
  }
}
