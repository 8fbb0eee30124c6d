/*
 * Immutable event that carries a RouteLeg2 type and a string label in public final fields set once
 * by the constructor, and that reports itself as neither sticky nor persistent.
 */
package com.google.android.libraries.navigation.internal.audioevent;

import com.google.android.libraries.navigation.internal.event.Event;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;

/** Event carrying a type and a label. */
public final class LabelEvent implements Event {

  public LabelEvent(RouteLeg2 type, String label) {
    this.type = type;
    this.label = label;
  }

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
