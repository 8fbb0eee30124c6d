package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.base.Predicate;

/**
 * Predicate that accepts milliseconds string values bigger than a given timestamp
 */
public final class NewerThanPredicate implements Predicate {
  public final long threshold;

  public NewerThanPredicate(long threshold) {
    this.threshold = threshold;
  }

  @Override
  public final boolean test(Object x) {
    // Throws ClassCastException for a non-String and NumberFormatException for text that is not a
    // decimal long.
    String str = (String) x;
    Long value = Long.parseLong(str);
    // Strictly greater, so a value equal to the threshold is rejected.
    return value > threshold;
  }
}
