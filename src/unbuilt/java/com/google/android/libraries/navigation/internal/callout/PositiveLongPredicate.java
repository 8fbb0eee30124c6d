/*
 * Accepts Long values above zero; CalloutManager uses it to filter incident thresholds.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.base.Predicate;

/**
 * Predicate that accepts positive long values
 */
public final class PositiveLongPredicate implements Predicate {
  @Override
  public final boolean test(Object x) {
    // Arguments that are not a Long throw ClassCastException.
    Long value = (Long) x;
    return value > 0;
  }
}
