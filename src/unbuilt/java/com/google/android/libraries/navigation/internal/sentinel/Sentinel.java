package com.google.android.libraries.navigation.internal.sentinel;

/** Datatype for defining a Sentinel token. */
public interface Sentinel {

  /**
   * Shared placeholder token. Interface fields are implicitly public, static and final.
   */
  Sentinel EMPTY = new EmptySentinelImpl();
}
