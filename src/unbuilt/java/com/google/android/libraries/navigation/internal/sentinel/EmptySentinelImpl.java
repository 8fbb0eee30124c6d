package com.google.android.libraries.navigation.internal.sentinel;

/** Empty implementation to use as a placeholder. */
final class EmptySentinelImpl implements Sentinel {

  /**
   * Holds no state; the one shared instance is exposed as Sentinel.EMPTY.
   */
  public EmptySentinelImpl() { }
}
