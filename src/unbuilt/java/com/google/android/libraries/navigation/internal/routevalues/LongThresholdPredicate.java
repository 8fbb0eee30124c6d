/*
 * Predicate on decimal strings: it parses the text as a long and accepts it only when the value is
 * strictly above the fixed threshold.
 */
package com.google.android.libraries.navigation.internal.routevalues;

import com.google.android.libraries.navigation.internal.functions.Predicate;

public final class LongThresholdPredicate implements Predicate<String> {

  public final long threshold;

  public LongThresholdPredicate(long threshold) {
    this.threshold = threshold;
  }

  @Override
  public final boolean test(String value) {
    // With threshold 10, "11" passes and "10" fails. Text that is not a valid long, including
    // null, throws NumberFormatException.
    return Long.parseLong(value) > threshold;
  }

}
