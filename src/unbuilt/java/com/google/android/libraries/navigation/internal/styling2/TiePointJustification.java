/*
 * Declares a tie point and justification pair for subclasses to supply, and gives a fixed toString
 * built with al_2 from the tie point's enum name and the justification's IntHashes name.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.messages5.IntHashes;
import com.google.android.libraries.navigation.internal.messages5.TiePoint;
import com.google.android.libraries.navigation.internal.yg.al_2;

/** Pairs a tie point with a justification value. */
public abstract class TiePointJustification {
  public abstract TiePoint getTiePoint();

  public abstract int getJustification();

  @Override
  public final String toString() {
    al_2 helper = new al_2("");
    // getTiePoint is expected to be non-null, since name() is called on its result.
    helper.g("tiePoint", getTiePoint().name());
    helper.g("justification", IntHashes.nameOf(getJustification()));
    return helper.toString();
  }
}
