/*
 * Wraps a new LongFlagsImpl in a bw_2, and offers a static getter that goes through the shared
 * INSTANCE.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class LongHolder implements bs_2 {

  public static final LongHolder INSTANCE = new LongHolder();

  private final bs_2 delegate;

  public LongHolder() {
    LongFlagsImpl flags = new LongFlagsImpl();
    this.delegate = new bw_2(flags);
  }

  public static long getLongValue() {
    // Returns the raw long from getLong; isLongEnabled and isLongActive are not consulted first.
    return INSTANCE.a().getLong();
  }

  @Override
  public LongFlags a() {
    return (LongFlags) ((bw_2) delegate).a;
  }
}
