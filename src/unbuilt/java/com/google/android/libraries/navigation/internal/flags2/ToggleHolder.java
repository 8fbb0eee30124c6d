/*
 * Wraps a new ToggleFlagsImpl in a bw_2, and because INSTANCE is private, outside code reads the
 * shared toggle only through isToggled.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class ToggleHolder implements bs_2 {

  private static final ToggleHolder INSTANCE = new ToggleHolder();

  private final bs_2 delegate;

  public ToggleHolder() {
    ToggleFlagsImpl flags = new ToggleFlagsImpl();
    this.delegate = new bw_2(flags);
  }

  public static boolean isToggled() {
    // Returns isToggleOn from the shared instance each time it is called, with nothing cached.
    return INSTANCE.a().isToggleOn();
  }

  @Override
  public ToggleFlags a() {
    // The cast to bw_2 holds because the constructor always assigns a bw_2 to delegate.
    return (ToggleFlags) ((bw_2) delegate).a;
  }
}
