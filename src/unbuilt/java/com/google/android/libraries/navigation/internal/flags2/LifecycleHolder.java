/*
 * Wraps a new LifecycleFlagsImpl in a bw_2, so that the shared INSTANCE backs the static helpers,
 * each of which reaches the flags through a().
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class LifecycleHolder implements bs_2 {

  public static final LifecycleHolder INSTANCE = new LifecycleHolder();

  private final bs_2 delegate;

  public LifecycleHolder() {
    LifecycleFlagsImpl flags = new LifecycleFlagsImpl();
    this.delegate = new bw_2(flags);
  }

  public static boolean isActive() {
    // Only isRunning decides the result; the paused and stopped queries play no part in it.
    return INSTANCE.a().isRunning();
  }

  public static void start() {
    INSTANCE.a().isPaused();
  }

  public static void stop() {
    INSTANCE.a().isStopped();
  }

  @Override
  public LifecycleFlags a() {
    // The cast to bw_2 holds because the constructor always assigns a bw_2 to delegate.
    return (LifecycleFlags) ((bw_2) delegate).a;
  }
}
