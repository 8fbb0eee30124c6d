/*
 * Immutable event carrying one non-null er_2 of dynamic closures, with equality, hashing and text
 * all derived from that single field.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;

public final class DynamicClosureConfirmationEvent extends DynamicClosureEvent {
  private final er_2 dynamicClosures;

  public DynamicClosureConfirmationEvent(er_2 dynamicClosures) {
    // Rejecting null here means hashCode and toString, which dereference the field, never meet a
    // null.
    if (dynamicClosures == null) {
      throw new NullPointerException("Null dynamicClosures");
    }

    this.dynamicClosures = dynamicClosures;
  }

  @Override
  public final er_2 getDynamicClosures() {
    return this.dynamicClosures;
  }

  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof DynamicClosureEvent) {
      DynamicClosureEvent other = (DynamicClosureEvent) object;
      return ht_2.i(this.dynamicClosures, other.getDynamicClosures());
    } else {
      return false;
    }
  }

  public final int hashCode() {
    // XOR with the constant 1000003; if the closures hash to 0, the result is 1000003.
    return 1000003 ^ this.dynamicClosures.hashCode();
  }

  public final String toString() {
    return "DynamicClosureConfirmationEvent{dynamicClosures="
        + this.dynamicClosures.toString()
        + "}";
  }
}
