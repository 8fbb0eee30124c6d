/*
 * Builds Interval records; Interval.a hands one out for code 5, seeded with
 * Interval.DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.abl;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

/**
 * A builder for {@link Interval}.
 *
 */
public final class IntervalBuilder extends bd_2 implements db_2 {
  public IntervalBuilder() {
    super(Interval.DEFAULT_INSTANCE);
  }
}
