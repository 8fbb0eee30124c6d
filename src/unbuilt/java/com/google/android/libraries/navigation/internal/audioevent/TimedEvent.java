/*
 * Immutable event pairing a long timestamp with a RouteLeg2 type, an int length, an int priority
 * and a string label, all in public final fields, and never sticky or persistent.
 */
package com.google.android.libraries.navigation.internal.audioevent;

import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;

/** Event carrying a timestamp along with a type, length, priority and label. */
public final class TimedEvent implements Event {

  /**
   * Arguments are stored unchanged; length comes before priority among the parameters, so swapping
   * those two int arguments still compiles and silently mixes them up.
   */
  public TimedEvent(long timestamp, RouteLeg2 type, int length, int priority, String label) {
    this.timestamp = timestamp;
    this.priority = priority;
    this.type = type;
    this.length = length;
    this.label = label;
  }

  public final long timestamp;
  public final int priority;
  public final int length;
  public final RouteLeg2 type;
  public final String label;

  @Override
  public final boolean isSticky() {
    return false;
  }

  @Override
  public final boolean isPersistent() {
    return false;
  }
}
