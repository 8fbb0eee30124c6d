/*
 * Immutable value pairing a TiePoint with a nonzero int justification. Construction rejects a null
 * tie point or a zero justification, and equality and hashing cover exactly these two values, so
 * instances can serve as map keys.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.messages5.IntHashes;
import com.google.android.libraries.navigation.internal.messages5.TiePoint;

/** Internal implementation of {@link TiePointJustification}. */

public final class IconAnchor extends TiePointJustification {
  private final TiePoint tiePoint;
  private final int justification;

  public IconAnchor(TiePoint tiePoint, int justification) {
    if (tiePoint == null) {
      throw new NullPointerException("Null tiePoint");
    }
    this.tiePoint = tiePoint;
    // Zero is rejected the same way as a missing value, so getJustification never returns 0.
    if (justification == 0) {
      throw new NullPointerException("Null justification");
    }
    this.justification = justification;
  }

  @Override
  public TiePoint getTiePoint() {
    return tiePoint;
  }

  @Override
  public int getJustification() {
    return justification;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TiePointJustification, not only this class, and compares through its getters.
    if (o instanceof TiePointJustification) {
      TiePointJustification that = (TiePointJustification) o;
      return this.tiePoint.equals(that.getTiePoint())
          && this.justification == that.getJustification();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in turn: multiply by 1000003, then XOR in that field's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tiePoint.hashCode();
    h$ *= 1000003;
    h$ ^= IntHashes.hash(justification);
    return h$;
  }
}
