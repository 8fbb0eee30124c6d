package com.google.android.libraries.navigation.internal.tracing2;

/**
 * Compile-time tracing switch; tracing is always reported as disabled.
 */
public final class TracingFlags {
  private static final int LEVEL = 1;

  /**
   * Always returns false, so any branch guarded by this check never runs.
   */
  static boolean isTracingEnabled() {
    return false;
  }
}
