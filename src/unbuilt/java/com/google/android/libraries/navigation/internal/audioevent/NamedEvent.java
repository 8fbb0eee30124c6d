/*
 * Immutable event holding an int code, int flags, a RouteLeg2 type and a string label in public
 * final fields, with both Event flags fixed at false.
 */
package com.google.android.libraries.navigation.internal.audioevent;

import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;

/** Event carrying a code, a type, flags and a label. */
public final class NamedEvent implements Event {

  /**
   * Stores each argument as given, with no null or range checks.
   */
  public NamedEvent(int code, RouteLeg2 type, int flags, String label) {
    this.code = code;
    this.flags = flags;
    this.type = type;
    this.label = label;
  }

  public final int code;
  public final int flags;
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
