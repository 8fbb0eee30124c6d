package com.google.android.libraries.navigation.internal.orientation;

/** Various composite quality metrics used for confidence calculations. */
public enum QualityMetric {

  /** System-level accuracy of the hardware magnetometer sensor. */
  DEVICE_MAGNETOMETER_ACCURACY,

  /**
   * Absolute difference between current field strength (microtesla) and the ideal (expected) field
   * strength, doubled when the measured field is weaker than expected.
   */
  MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT,

  /** Deviation of recent magnitude readings (microtesla), measuring stability. */
  MAGNETIC_FIELD_STRENGTH_DEVIATION,

  /**
   * Correlation coefficient between magnetometer-derived heading changes and gyro-derived changes.
   * Values near 1.0 indicate good consistency, whereas near 0 indicate poor agreement.
   */
  CORRELATION_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES,

  /** Root of the summed squared differences between device and gyro heading changes. */
  RMS_DIFF_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES,

  /** Logarithmic composite of orientation correlation and orientation RMS difference. */
  CROSS_BETWEEN_ORIENTATION_CORRELATION_AND_ORIENTATION_RMS_DIFF,

  /**
   * Interaction term yielding MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT *
   * MAGNETIC_FIELD_STRENGTH_DEVIATION, highlighting cases where both metrics are elevated.
   */
  CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION
}
