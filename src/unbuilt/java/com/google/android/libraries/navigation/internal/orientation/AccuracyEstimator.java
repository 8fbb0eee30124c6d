package com.google.android.libraries.navigation.internal.orientation;

import com.google.android.libraries.geo.mapcore.api.model.AngleMath;
import com.google.android.libraries.navigation.internal.collections.SubscriptionDetailAdapter;

import java.util.Iterator;

/**
 * Estimates the compass (heading) accuracy using multiple metrics and weighted calculations. The
 * result is an estimated error in degrees, between 0 and 180.
 */
public final class AccuracyEstimator {

  /** Smoothing constant for adaptive exponential filters (here used at 0.8). */
  static final float FILTER_CONSTANT = 0.8f;

  // Primary table for the confidence calculation.
  static final SubscriptionDetailAdapter primaryTable = new SubscriptionDetailAdapter();

  static {
    // Weight for the device magnetometer accuracy.
    primaryTable.put(QualityMetric.DEVICE_MAGNETOMETER_ACCURACY, 6.26f);

    // The difference between the observed field strength and the ideal field strength contributes
    // 0.87 degrees per µT.
    primaryTable.put(
        QualityMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT, 0.87f);

    // The deviation of the current field value contributes 1.32 degrees per µT.
    primaryTable.put(QualityMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION, 1.32f);

    // The correlation between the device and gyro has a different scale than the other factors,
    // so gets a large contribution factor.
    primaryTable.put(
        QualityMetric.CORRELATION_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES,
        -15.25f);

    // The RMS difference between the device and gyro contributes 0.02 degrees per degree.
    primaryTable.put(
        QualityMetric.RMS_DIFF_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, 0.02f);

    // The log product of orientation correlation and RMS deviation has a large positive weight.
    primaryTable.put(
        QualityMetric.CROSS_BETWEEN_ORIENTATION_CORRELATION_AND_ORIENTATION_RMS_DIFF,
        15.77f);

    // A weak factor based on the product of field error and field deviation.
    primaryTable.put(
        QualityMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION,
        0.02f);
  }

  /**
   * Secondary table for the confidence calculation.
   *
   * <p>This table doesn't take orientation changes into account.
   */
  static final SubscriptionDetailAdapter secondaryTable = new SubscriptionDetailAdapter();

  static {
    // Same weight for device accuracy as in the primary table.
    secondaryTable.put(QualityMetric.DEVICE_MAGNETOMETER_ACCURACY, 6.26f);

    // The difference between the observed field strength (microtesla) and the ideal field strength
    // uses a coefficient of 1.6 per µT.
    secondaryTable.put(
        QualityMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT, 1.6f);

    // The deviation of the current field contributes with a coefficient of 3.2 per µT.
    secondaryTable.put(QualityMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION, 3.2f);

    // The orientation change factors are not part of this table.

    // Weight for the product of field strength diff and deviation.
    secondaryTable.put(
        QualityMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION, 0.1f);
  }

  /** Smoothed accuracy reported by the magnetometer sensor. */
  float magnetometerAccuracy = Float.NaN;

  /** Smoothed magnetic field magnitude (microtesla). */
  float fieldMagnitude = Float.NaN;

  /** Timestamp of the last magnetometer update. */
  long lastMagnetometerTime = Long.MIN_VALUE;

  /** Latest filtered heading reading. */
  float filteredHeading = Float.NaN;

  /** Timestamp of the last heading update. */
  long lastHeadingTime = Long.MIN_VALUE;

  /** Latest gyro-calculated heading. */
  public float currentHeading = Float.NaN;

  /** Timestamp of the last heading update from gyro. */
  public long lastGyroTime = Long.MIN_VALUE;

  /** Timestamp of the last update used to throttle the update rate. */
  long lastUpdateTime = Long.MIN_VALUE;

  /** Heading from previous update. */
  float previousHeading = Float.NaN;

  /** Heading from previous update in gyro calculations. */
  float previousGyroHeading = Float.NaN;

  /** Circular buffer storing recent heading deltas. */
  final RingBuffer headingChanges = new RingBuffer();

  /** Circular buffer storing recent gyro (or device rotation) deltas. */
  final RingBuffer gyroChanges = new RingBuffer();

  /** Circular buffer storing recent field magnitude readings. */
  final RingBuffer magnitudeHistory = new RingBuffer();

  /** Flag indicating if the estimator is currently considered reliable. */
  public boolean reliable = true;

  private final SubscriptionDetailAdapter results = new SubscriptionDetailAdapter();

  /**
   * The expected magnetic field strength based on the geographic region. This can be initialized
   * using a geomagnetic model (e.g. GeomagneticField) and updated when location changes.
   */
  public float idealFieldStrength = 45.0f;

  /** The metric-to-degree mapping table. */
  private final SubscriptionDetailAdapter primary;

  /**
   * An alternate table used when the estimator is unreliable or its result is outside 30 to 60
   * degrees.
   */
  private final SubscriptionDetailAdapter secondary;

  public AccuracyEstimator() {
    this.primary = primaryTable;
    this.secondary = secondaryTable;
  }

  public AccuracyEstimator(float baseFieldStrength) {
    this.idealFieldStrength = baseFieldStrength;
    this.primary = primaryTable;
    this.secondary = secondaryTable;
  }

  /**
   * Computes the current estimated error in degrees. Returns -1 if not enough data is available to
   * compute.
   */
  public float getError() {
    if (!isReady()) {
      return -1.0f;
    }
    SubscriptionDetailAdapter metrics = computeQualityMetrics();
    Iterator iterator = metrics.keySet().keyIterator();
    float totalDegrees = 0;
    float alternateDegrees = 0;
    while (iterator.hasNext()) {
      QualityMetric metric = (QualityMetric) iterator.next();
      SubscriptionDetailAdapter primaryTable = this.primary;
      if (primaryTable.containsKey(metric)) {
        totalDegrees += primaryTable.getFloat(metric) * metrics.getFloat(metric);
      }
      SubscriptionDetailAdapter secondaryTable = this.secondary;
      if (secondaryTable.containsKey(metric)) {
        alternateDegrees += secondaryTable.getFloat(metric) * metrics.getFloat(metric);
      }
    }

    // The secondary sum wins when the estimator is unreliable or that sum falls outside 30 to 60
    // degrees.
    if (!reliable || alternateDegrees < 30.0f || alternateDegrees > 60.0f) {
      totalDegrees = alternateDegrees;
    }

    // The result is clamped to the documented range of 0 to 180 degrees.
    return Math.min(Math.max(totalDegrees, 0.0f), 180.0f);
  }

  /**
   * Aggregates quality metrics from the collected values.
   *
   * <p>Returns an empty SubscriptionDetailAdapter if insufficient data is available.
   */
  public SubscriptionDetailAdapter computeQualityMetrics() {
    results.clear();
    // Every buffer must hold exactly 10 values, the same condition as isReady.
    if (Float.isNaN(magnetometerAccuracy)
        || Float.isNaN(fieldMagnitude)
        || headingChanges.size != 10
        || gyroChanges.size != 10
        || magnitudeHistory.size != 10) {
      return results;
    }

    reliable = true;
    // A smoothed accuracy below 2.5 scores 3, otherwise 1.
    results.put(QualityMetric.DEVICE_MAGNETOMETER_ACCURACY, magnetometerAccuracy < 2.5f ? 3.0f : 1.0f);

    // Difference from the expected field strength, doubled when the field is weaker than expected.
    float diff = idealFieldStrength - fieldMagnitude;
    // Only a weaker field than expected is doubled, e.g. ideal 45 and measured 40 give 10, while
    // measured 50 gives 5.
    diff += diff > 0 ? diff : 0;
    results.put(QualityMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT, Math.abs(diff));

    float deviation = (float) magnitudeHistory.standardDeviation();
    results.put(QualityMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION, deviation);

    results.put(QualityMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION,
        deviation * Math.abs(diff));

    RingBuffer gyro = gyroChanges;
    RingBuffer heading = headingChanges;
    double deviationA = gyro.standardDeviation();
    double deviationB = heading.standardDeviation();
    // Low gyro spread together with heading spread below 5 or above 300 marks the data unreliable.
    if (deviationA < 3 && (deviationB < 5 || deviationB > 300)) {
      reliable = false;
    }

    // Correlation between the heading and gyro changes; 1 if the buffers hold the same values.
    RingBuffer headingBuffer = headingChanges;
    RingBuffer gyroBuffer = gyroChanges;
    int headingCount = headingBuffer.size;
    int gyroCount = gyroBuffer.size;
    float correlation = Float.NaN;
    computeCorrelation:
    if (headingCount == gyroCount && headingCount >= 2) {
      identical:
      {
        if (headingCount == gyroCount) {
          for (int i = 0; i < headingBuffer.size; i++) {
            if (headingBuffer.values[i] != gyroBuffer.get(i)) {
              break identical;
            }
          }
          correlation = 1.0f;
          break computeCorrelation;
        }
      }
      int count = headingBuffer.size;
      float sumProducts = 0.0f;
      float sumHeading = 0.0f;
      float sumGyro = 0.0f;
      float sumHeadingSquares = 0.0f;
      float sumGyroSquares = 0.0f;
      for (int i = 0; i < count; i++) {
        sumHeading += headingBuffer.get(i);
        sumHeadingSquares += headingBuffer.get(i) * headingBuffer.get(i);
        sumGyro += gyroBuffer.get(i);
        sumGyroSquares += gyroBuffer.get(i) * gyroBuffer.get(i);
        sumProducts += headingBuffer.get(i) * gyroBuffer.get(i);
      }
      float n = count;
      // Pearson correlation; zero variance in either buffer gives NaN, which becomes 0 below.
      correlation =
          (float)
              ((sumProducts * n - sumHeading * sumGyro)
                  / Math.sqrt(
                      (sumHeadingSquares * n - sumHeading * sumHeading)
                          * (n * sumGyroSquares - sumGyro * sumGyro)));
      if (Float.isNaN(correlation)) {
        correlation = 0.0f;
      }
    }

    // Root of the summed squared differences between heading and gyro changes.
    float rmsDifference = 0.0f;
    RingBuffer headingDeltas = headingChanges;
    RingBuffer gyroDeltas = gyroChanges;
    if (headingDeltas.size == gyroDeltas.size) {
      double sum = 0.0;
      for (int i = 0; i < headingDeltas.size; i++) {
        sum +=
            Math.pow(
                MathUtil.normalizeAngle(headingDeltas.get(i) - gyroDeltas.get(i), -180.0f, 180.0f),
                2.0);
      }
      // The squared differences are summed without dividing by the count.
      rmsDifference = (float) Math.sqrt(sum);
    }
    // The value is clamped at e, so the log is at least 1 and is marked unreliable above 5.2.
    if (Math.log(Math.max((1 - correlation) * rmsDifference, Math.E)) > 5.2f) {
      reliable = false;
    }

    // Treat a strongly negative correlation as no correlation in these cases.
    if ((correlation < -0.4f && Math.abs(diff) < 30) ||
            (correlation < -0.4f && Math.abs(diff) < 30) ||
            (correlation < -0.4f && magnetometerAccuracy == 2.5f)) {
      correlation = 0.0f;
    }

    results.put(QualityMetric.CORRELATION_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, correlation);
    results.put(QualityMetric.RMS_DIFF_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, rmsDifference);
    results.put(
        QualityMetric.CROSS_BETWEEN_ORIENTATION_CORRELATION_AND_ORIENTATION_RMS_DIFF,
        (float) Math.log(Math.max((1 - correlation) * rmsDifference, Math.E)));
    return results;
  }

  /**
   * Feeds in a new heading value.
   *
   * <p>This method blends the new heading with the previous filtered heading and records the
   * update time.
   */
  public void addHeading(float rawHeading, long currentTimeMs) {
    // Skip invalid headings
    if (Float.isNaN(rawHeading)) {
      return;
    }
    if (!Float.isNaN(filteredHeading)) {
      // Blend the new heading with the previous filtered heading.
      filteredHeading =
          MathUtil.normalizeAngle(
              AngleMath.angleDifference(rawHeading, filteredHeading) * 0.7f + rawHeading,
              -180.0f,
              180.0f);
    } else {
      // First value: use as-is.
      filteredHeading = rawHeading;
    }
    lastHeadingTime = currentTimeMs;
  }

  /**
   * Records the latest field magnitude and heading changes into the history buffers, at most once
   * every 500 ms.
   *
   * <p>This is typically called upon receiving new magnetometer updates.
   */
  public void update(Long currentTimeMs) {
    // Throttle update to once every 500 ms.
    if ((lastUpdateTime != Long.MIN_VALUE) && (currentTimeMs - lastUpdateTime < 500)) {
      return;
    }
    // Update magnetic field magnitude history.
    if (lastMagnetometerTime != Long.MIN_VALUE && !Float.isNaN(fieldMagnitude)) {
      magnitudeHistory.add(fieldMagnitude);
    }
    // Update device-derived rotation change history.
    if (lastHeadingTime != Long.MIN_VALUE && !Float.isNaN(filteredHeading)) {
      if (!Float.isNaN(previousHeading)) {
        float delta = MathUtil.normalizeAngle(filteredHeading - previousHeading, -180.0f, 180.0f);
        headingChanges.add(delta);
      }
    }
    // Update gyro-derived rotation change history.
    if (lastGyroTime != Long.MIN_VALUE && (currentTimeMs - lastGyroTime <= 500)) {
      if (!Float.isNaN(currentHeading) && !Float.isNaN(previousGyroHeading)) {
        float gyroDelta =
            MathUtil.normalizeAngle(currentHeading - previousGyroHeading, -180.0f, 180.0f);
        gyroChanges.add(gyroDelta);
      }
    } else if (lastGyroTime != Long.MIN_VALUE && (currentTimeMs - lastGyroTime) > 500) {
      gyroChanges.add(1);
    }
    // Update our last-known values.
    previousHeading = filteredHeading;
    previousGyroHeading = currentHeading;
    lastUpdateTime = currentTimeMs;
  }

  /**
   * Checks whether the AccuracyEstimator has sufficient data to compute valid metrics.
   *
   * <p>Returns bool indicating if estimator is ready
   */
  public boolean isReady() {
    return headingChanges.size == 10
        && gyroChanges.size == 10
        && magnitudeHistory.size == 10
        && !Float.isNaN(magnetometerAccuracy)
        && !Float.isNaN(fieldMagnitude);
  }
}
