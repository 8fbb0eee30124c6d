/*
 * Runnable that calls b(null) on the environment's state holder, fetching the holder on each run
 * rather than at construction.
 */
package com.google.android.libraries.navigation.environment;

public final class ResetCacheRunnable implements Runnable {
  public final DefaultNavEnvironment environment;

  public ResetCacheRunnable(DefaultNavEnvironment environment) {
    this.environment = environment;
  }

  @Override
  public void run() {
    com.google.android.libraries.navigation.internal.wl.d_2 stateHolder = this.environment.getStateHolder();
    stateHolder.b(null);
  }
}
