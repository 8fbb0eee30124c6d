package com.google.android.libraries.navigation.internal.scoring;

import java.util.Comparator;

/** Orders {@link Scored} items by descending score. */
public final class DescendingScoreComparator implements Comparator<Scored> {
  /**
   * A zero score throws before any ordering is returned, so no item with score zero may reach this
   * comparator.
   */
  @Override
  public int compare(Scored thisObj, Scored thatObj) {
    // Use descending order
    return -Integer.compare(
        ValueChecks.checkNonZero(thisObj.score()),
        ValueChecks.checkNonZero(thatObj.score()));
  }
}
