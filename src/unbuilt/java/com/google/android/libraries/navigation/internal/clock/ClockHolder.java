package com.google.android.libraries.navigation.internal.clock;

/** A holder for the default {@link ClockProvider}. */
public final class ClockHolder {
  /**
   * All callers share this single provider instance.
   */
  public static final ClockProvider PROVIDER = new ClockProvider();
}
