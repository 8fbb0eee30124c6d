package com.google.android.libraries.navigation.internal.orientation;

/** Tracks the smoothed integration time step between sensor events. */
public final class ConvergenceState {
  public boolean converged = false;
  public int sampleCount = 0;
  /**
   * Updated as an exponential average with weight 0.95 on the previous value.
   */
  public float smoothedDt;
  long startTimeNanos;

  public ConvergenceState(long startTimeNanos) {
    this.startTimeNanos = startTimeNanos;
  }
}
