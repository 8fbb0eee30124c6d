/*
 * Predicate accepting Long values strictly greater than zero, so 0 and negative values fail.
 */
package com.google.android.libraries.navigation.internal.routevalues;

import com.google.android.libraries.navigation.internal.functions.Predicate;

public final class PositiveLongPredicate implements Predicate<Long> {

  @Override
  public final boolean test(Long value) {
    // Unboxing a null argument throws NullPointerException.
    return value > 0;
  }

}
