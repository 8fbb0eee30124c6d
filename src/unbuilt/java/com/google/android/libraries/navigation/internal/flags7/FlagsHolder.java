/*
 * Wraps a new FlagsImpl in a bw_2 and has no static shortcuts, so callers read the features
 * through INSTANCE.a().
 */
package com.google.android.libraries.navigation.internal.flags7;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class FlagsHolder implements bs_2 {

  public static final FlagsHolder INSTANCE = new FlagsHolder();

  private final bs_2 delegate;

  public FlagsHolder() {
    FlagsImpl flags = new FlagsImpl();
    this.delegate = new bw_2(flags);
  }

  @Override
  public Flags a() {
    // The cast to bw_2 holds because the constructor always assigns a bw_2 to delegate.
    return (Flags) ((bw_2) delegate).a;
  }
}
