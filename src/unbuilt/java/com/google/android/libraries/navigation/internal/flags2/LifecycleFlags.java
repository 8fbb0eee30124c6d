/*
 * Declares three boolean lifecycle-state queries and a no-argument reset method.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface LifecycleFlags {
  boolean isRunning();

  boolean isPaused();

  boolean isStopped();

  void reset();
}
