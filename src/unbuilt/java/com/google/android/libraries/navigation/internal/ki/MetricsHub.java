package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.mh.SystemClock;
import com.google.android.libraries.navigation.internal.yk.Logger;

/**
 * Holds the shared clock of the metrics library.
 */
public class MetricsHub {
  /**
   * Kept for logging under the given class name.
   */
  private static final Logger logger = Logger.forClassName("com.google.android.libraries.navigation.internal.ki.af");

  /** The shared clock. */
  public static final Clock recorder = new SystemClock();
}
