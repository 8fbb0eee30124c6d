package com.google.android.libraries.navigation.internal.geometry2;

/**
 * A smoother based on a damped oscillator. The oscillator may overshoot the signal while still
 * producing continuous values. Angles can optionally be wrapped to the range [0, 360).
 */
public final class HeadingSmoother {

  private static final float PERIOD_MS = 10.0f;
  // Maximum integration step of the oscillator, in samples.
  private static final float MAX_DELTA_T = PERIOD_MS / 20;

  private final boolean wrapAround;

  protected float value;
  private float residual = 0.0f; // Residual of the first order differential equation
  private long lastTime = 0; // Last update time for the oscillator

  public HeadingSmoother(boolean wrapAround) {
    this.wrapAround = wrapAround;
  }

  /**
   * Adds a new signal to the smoother, and returns the current smoothed value.
   *
   * @param updateTime the update time of the signal.
   * @param signal the signal.
   * @return the smoothed signal.
   */
  public float smooth(long updateTime, float signal) {
    // The first call, or time running backwards, snaps straight to the signal with no smoothing.
    if (lastTime == 0 || updateTime < lastTime) {
      value = signal;
    } else {
      // Moves the signal by a full turn so the oscillator follows the shorter arc, e.g. value 350
      // and signal 10 becomes signal 370.
      if (wrapAround && Math.abs(signal - value) * 2 > 360) {
        if (signal < value) {
          signal += 360;
        } else {
          signal -= 360;
        }
      }
      long deltaTime = updateTime - lastTime;
      // One sample is 100 ms, so a gap over 1000 ms resets the oscillator instead of integrating
      // it.
      float timeNumSamples = deltaTime / 100.0f;
      // We start the oscillator from a different value, so we will get a discontinuity.
      if (timeNumSamples > 10.0f || timeNumSamples < 0) {
        value = signal;
        residual = 0.0f;
      } else { // Integrate the oscillator forward to the new time.
        // Advance in steps of at most MAX_DELTA_T samples.
        while (timeNumSamples > 0) {
          final float timeStepSamples = Math.min(MAX_DELTA_T, timeNumSamples);
          // Subtracts the full step even for a shorter last step, so the loop ends after the final
          // partial step.
          timeNumSamples -= MAX_DELTA_T;

          float acc = (signal - value) / PERIOD_MS;
          // Squaring while keeping the sign makes large errors pull much harder than small ones.
          acc = acc * Math.abs(acc);
          residual += acc * timeStepSamples;

          // If we have any residual to push, do it.
          if (residual != 0.0f) {
            float value2 = (signal - value) * 1.0f / PERIOD_MS * PERIOD_MS / residual;
            value2 = (float) (Math.exp(-value2 * value2) + 0.5);
            residual -= residual * value2 * timeStepSamples;
            // When the damping would overshoot within one step, the residual is dropped instead of
            // applied.
            if (value2 * timeStepSamples >= 1.0f) {
              residual = 0;
            } else {
              value += residual * timeStepSamples;
            }
          }
        }
      }
    }
    lastTime = updateTime;
    // Wrap angles between 0 and 360 degrees.
    if (wrapAround) {
      // Only wrapped smoothers are folded back into [0, 360); unwrapped values may run past either
      // end.
      while (value >= 360f) {
        value += -360f;
      }
      while (value < 0.0f) {
        value += 360f;
      }
    }
    return value;
  }
}
