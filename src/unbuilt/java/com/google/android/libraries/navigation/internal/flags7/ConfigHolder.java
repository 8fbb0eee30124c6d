/*
 * Wraps a new NoopConfig, a class with no members, in a bw_2, and returns it through a() typed as
 * NoopConfig, so callers reach it through INSTANCE.a().
 */
package com.google.android.libraries.navigation.internal.flags7;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class ConfigHolder implements bs_2 {

  public static final ConfigHolder INSTANCE = new ConfigHolder();

  private final bs_2 delegate;

  public ConfigHolder() {
    NoopConfig config = new NoopConfig();
    this.delegate = new bw_2(config);
  }

  @Override
  public NoopConfig a() {
    // The cast to bw_2 holds because the constructor always assigns a bw_2 to delegate.
    return (NoopConfig) ((bw_2) delegate).a;
  }
}
