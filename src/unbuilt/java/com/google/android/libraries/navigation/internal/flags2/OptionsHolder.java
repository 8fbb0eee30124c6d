/*
 * Wraps a new OptionsFlagsImpl in a bw_2, and its static helpers reach the flags through the
 * shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class OptionsHolder implements bs_2 {

  public static final OptionsHolder INSTANCE = new OptionsHolder();

  private final bs_2 delegate;

  public OptionsHolder() {
    OptionsFlagsImpl flags = new OptionsFlagsImpl();
    this.delegate = new bw_2(flags);
  }

  public static boolean isOptionEnabled() {
    // Reports only option two; no method in this class ever reads option one.
    return INSTANCE.a().isOptionTwo();
  }

  public static void apply() {
    INSTANCE.a().isOptionThree();
  }

  @Override
  public OptionsFlags a() {
    // The cast to bw_2 holds because the constructor always assigns a bw_2 to delegate.
    return (OptionsFlags) ((bw_2) delegate).a;
  }
}
