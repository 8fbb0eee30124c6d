/*
 * Wraps a new AdvancedMarkerFlags in a bw_2, and hands it back through a() from the shared
 * INSTANCE that the static isEnabled uses.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class AdvancedMarkerHolder implements bs_2 {

  public static final AdvancedMarkerHolder INSTANCE = new AdvancedMarkerHolder();

  private final bs_2 delegate;

  public AdvancedMarkerHolder() {
    BasicFlags flags = new AdvancedMarkerFlags();
    this.delegate = new bw_2(flags);
  }

  public static boolean isEnabled() {
    // Reports only the icon-view flag; pin customization is never read here.
    return INSTANCE.a().isBasicOne();
  }

  @Override
  public BasicFlags a() {
    // The cast to bw_2 holds because the constructor always assigns a bw_2 to delegate.
    return (BasicFlags) ((bw_2) delegate).a;
  }
}
