/*
 * Wraps a new MarkerFlagsImpl in a bw_2 and has no static shortcuts, so callers reach the flags
 * through INSTANCE.a().
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class MarkerHolder implements bs_2 {

  public static final MarkerHolder INSTANCE = new MarkerHolder();

  private final bs_2 delegate;

  public MarkerHolder() {
    MarkerFlagsImpl flags = new MarkerFlagsImpl();
    this.delegate = new bw_2(flags);
  }

  @Override
  public MarkerFlags a() {
    // The cast to bw_2 holds because the constructor always assigns a bw_2 to delegate.
    return (MarkerFlags) ((bw_2) delegate).a;
  }
}
