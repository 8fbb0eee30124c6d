/*
 * Stores four a_2 values and builds a new SunTimes from them on every call to a().
 */
package com.google.android.libraries.navigation.internal.daynight;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;

public final class SunTimesFactory implements f_2 {
  private final a_2 first;
  private final a_2 second;
  private final a_2 third;
  private final a_2 fourth;

  /**
   * No null checks here, so a null argument fails only later, when a() constructs SunTimes.
   */
  public SunTimesFactory(a_2 firstParam, a_2 secondParam, a_2 thirdParam, a_2 fourthParam) {
    this.first = firstParam;
    this.second = secondParam;
    this.third = thirdParam;
    this.fourth = fourthParam;
  }

  @Override
  public final SunTimes a() {
    return new SunTimes(first, second, third, fourth);
  }
}
