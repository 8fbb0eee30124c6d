/*
 * Wraps a new StringFlagsImpl in a bw_2, and because INSTANCE is private, outside code reads the
 * shared value only through getValue.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class StringHolder implements bs_2 {

  private static final StringHolder INSTANCE = new StringHolder();

  private final bs_2 delegate;

  public StringHolder() {
    StringFlagsImpl flags = new StringFlagsImpl();
    this.delegate = new bw_2(flags);
  }

  public static String getValue() {
    // Returns whatever getString yields, unchanged.
    return INSTANCE.a().getString();
  }

  @Override
  public StringFlags a() {
    // The cast to bw_2 holds because the constructor always assigns a bw_2 to delegate.
    return (StringFlags) ((bw_2) delegate).a;
  }
}
