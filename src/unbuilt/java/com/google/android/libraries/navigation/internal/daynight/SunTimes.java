/*
 * Immutable holder of four a_2 values. Each one is rejected with NullPointerException when it is
 * null at construction.
 */
package com.google.android.libraries.navigation.internal.daynight;

import com.google.android.libraries.navigation.internal.afp.a_2;

import java.util.Objects;

public final class SunTimes {

  public final a_2 first;

  public final a_2 second;

  public final a_2 third;

  public final a_2 fourth;

  public SunTimes(a_2 first, a_2 second, a_2 third, a_2 fourth) {
    // Checks run in argument order, so the first null throws before later fields are assigned.
    Objects.requireNonNull(first);
    this.first = first;
    Objects.requireNonNull(second);
    this.second = second;
    Objects.requireNonNull(third);
    this.third = third;
    Objects.requireNonNull(fourth);
    this.fourth = fourth;
  }
}
