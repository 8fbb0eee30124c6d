package com.google.android.libraries.navigation.internal.orientation;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.geometry2.Quaternion;

import java.util.concurrent.TimeUnit;

/**
 * Abstract class implementing a filter for orientation data from the gyro and magnetometer.
 *
 * <p>The orientation is integrated from the rotation vector into quaternions and exposed as a
 * heading (computed by {@link #getHeading}).
 */
public abstract class OrientationFilter {

  /** The 3x3 identity matrix. */
  protected static final float[] IDENTITY_MATRIX = {1, 0, 0,
                                                    0, 1, 0,
                                                    0, 0, 1};

  /** Rotation rate around X, Y, and Z axes is in rad/s. */
  public final float[] rotationVector = new float[3];

  /** Heading in degrees. */
  public float heading;

  public float headingRate;

  /** Device rotation integrated from the rotation vector. */
  protected final Quaternion deviceOrientation = new Quaternion();

  /** The most recent update delta rotation computed from the gyro. */
  public final Quaternion deltaRotation = new Quaternion();

  /** The most recent full rotation matrix computed from {@link #deviceOrientation}. */
  public float[] deviceMatrix = new float[9];

  /** Rotation of the device, pulled toward {@link #correction}. */
  public final Quaternion gyroOrientation = new Quaternion();

  /** The most recent rotation matrix computed from {@link #gyroOrientation}. */
  public final float[] gyroMatrix = new float[9];

  /** Reference orientation that {@link #gyroOrientation} is slowly pulled toward. */
  public final Quaternion correction = new Quaternion();

  /** A rotation matrix derived from a rotation vector. */
  public float[] rotationMatrix = null;

  /** Most recent update time. */
  public long lastSampleTime = Long.MIN_VALUE;

  /** Most recent event time. */
  public long lastEventTime = Long.MIN_VALUE;

  /** Most recent successful correction time (sensor time). */
  protected long lastCorrectionTime = Long.MIN_VALUE;

  /** True if the filter has been initialized. */
  public boolean initialized = false;

  /** True once a correction has been applied to the gyro orientation. */
  protected boolean gyroValid = false;

  /** Correction gain. */
  protected float gain = 0.02f;

  /** Convergence parameters for integration timing. */
  protected ConvergenceState convergence = null;

  /** Accuracy estimator for heading. May be null if not yet wired. */
  public AccuracyEstimator estimator = null;

  /**
   * Magnetic field strength (microtesla) at device's current location, as reported by
   * GeomagneticField.
   */
  public float magneticFieldStrength = Float.NaN;

  /** Last time the periodic gyro heading and accuracy update ran, in milliseconds. */
  public long lastHeadingTime = 0;

  /** Smoothed confidence value (0 to 180) */
  public float smoothedConfidence = Float.NaN;

  /** Updates the filter with recent location information */
  public abstract void setLocation(
      float latitudeDegrees, float longitudeDegrees, float altitudeMeters, long lastFixTime);

  /**
   * Attempts to correct the gyro orientation toward {@link #correction}. Does nothing if the
   * filter is uninitialized or if the last correction was less than 30 ms ago.
   *
   * @param time The sensor time of last update for magnetometer correction.
   */
  public final void applyCorrection(long time) {
    // Both the initialized state and a rotation matrix are required; updateOrientation sets up
    // gyroOrientation only after rotationMatrix is non-null.
    if (!this.initialized || this.rotationMatrix == null) {
      return;
    }
    // Corrections run at most once every 30 time units, with the first one always allowed.
    if ((lastCorrectionTime == Long.MIN_VALUE) || (time - lastCorrectionTime) >= 30) {
      // Set the correction gain.
      this.gain = 0.02f;

      if (this.estimator != null && this.estimator.isReady()) {
        // getError is in degrees from 0 to 180; it returns -1 only when the estimator is not
        // ready, which was checked just above.
        float confidence = this.estimator.getError();

        // Smooth the confidence value over time (like a moving average)
        float oldConfidence = this.smoothedConfidence;
        if (Float.isNaN(oldConfidence)) {
          this.smoothedConfidence = confidence;
        } else {
          float filterConstant = 0.988f;
          // A weight of 0.988 keeps 98.8% of the previous value, so one new reading moves the
          // smoothed value only slightly.
          float newConf = MathUtil.weightedAverage(filterConstant, oldConfidence, confidence);
          this.smoothedConfidence = newConf;
        }

        // An estimated error of 40 degrees or more stops the pull toward the correction for this
        // step.
        if (confidence >= 40.0f) {
          this.gain = 0.0f;
        }
      }

      // The orientation being corrected and the target orientation.
      Quaternion gyro = this.gyroOrientation;
      Quaternion correction = this.correction;
      // Take the dot product between gyro and correction -- if it's negative, flip the correction.
      if (gyro.dot(correction) < 0) {
        correction.x = -correction.x;
        correction.y = -correction.y;
        correction.z = -correction.z;
        correction.w = -correction.w;
      }

      float gain = this.gain;
      float q1w = gyro.w;
      float q1x = gyro.x * 1.0f;
      float q1y = gyro.y * 1.0f;
      float q1z = gyro.z * 1.0f;
      float q2w = correction.w;
      // Negating the vector part conjugates the correction, its inverse for a unit quaternion, so
      // sub = gyro * inverse(correction).
      float q2x = correction.x * -1.0f;
      float q2y = correction.y * -1.0f;
      float q2z = correction.z * -1.0f;
      float subW = q1w * q2w - q1x * q2x - q1y * q2y - q1z * q2z;
      float subX = q1w * q2x + q1x * q2w + q1y * q2z - q1z * q2y;
      float subY = q1w * q2y - q1x * q2z + q1y * q2w + q1z * q2x;
      float subZ = q1w * q2z + q1x * q2y - q1y * q2x + q1z * q2w;
      // Copy the subtracted result into the gyro quaternion.
      gyro.set(subX, subY, subZ, subW);

      float originalX, originalY, originalZ, originalW;

      originalX = gyro.x;
      originalY = gyro.y;
      originalZ = gyro.z;
      originalW = gyro.w;

      double angle;
      // Rounding can push w just outside [-1, 1], where acos would return NaN.
      if (originalW > 1 || originalW < -1) {
        angle = 0;
      } else {
        angle = Math.acos(originalW);
      }

      // Keep this fraction of the remaining rotation.
      double fraction = 1.0f - gain;
      double len = Math.sin(angle);

      double interpolatedScalar;
      // A zero sine means no rotation is left, so the vector part is left unscaled.
      if (len != 0) {
        interpolatedScalar = Math.sin(fraction * angle) / len;
      } else {
        interpolatedScalar = 1.0;
      }

      gyro.x = (float) (originalX * interpolatedScalar);
      gyro.y = (float) (originalY * interpolatedScalar);
      gyro.z = (float) (originalZ * interpolatedScalar);
      gyro.w = (float) Math.cos(fraction * angle);

      // Apply the correction to the gyro - i.e. get rid of drift.
      gyro.multiply(gyro, correction);
      gyro.normalize(gyro);

      this.gyroValid = true;
      this.lastCorrectionTime = time;
    }
  }

  /** Updates the orientation filter with an update to the rotation vector. */
  public final void updateOrientation(long sensorSystemTimeNanos, int magneticFieldAccuracy) {
    long timeMillis = TimeUnit.NANOSECONDS.toMillis(sensorSystemTimeNanos);

    if (this.rotationMatrix == null) {
      return;
    }

    // The first call only seeds the state and integrates nothing, since there is no previous
    // timestamp.
    if (!initialized) {
      this.deviceMatrix = IDENTITY_MATRIX.clone();

      // Initialize the deviceOrientation quaternion.
      deviceOrientation.fromRotationMatrix(IDENTITY_MATRIX);
      this.heading = 0.0f;

      this.convergence = new ConvergenceState(sensorSystemTimeNanos);

      // Expects rotationMatrix to hold at least 9 elements in row-major order.
      System.arraycopy(this.rotationMatrix, 0, gyroMatrix, 0, 9);
      gyroOrientation.fromRotationMatrix(gyroMatrix);

      initialized = true;
      return;
    }

    // Calculate the time step as ΔT between reported event system time stamps.
    deltaRotation.reset();
    float[] gyroValues = this.rotationVector;

    float totalDt;
    ConvergenceState convergence = this.convergence;
    Checks.checkNotNull(convergence);
    float elapsedTime = (float) (sensorSystemTimeNanos - convergence.startTimeNanos);
    float dt = elapsedTime * 1.0e-09f; // Convert elapsed nanoseconds to seconds.
    float forceTimeStep = 0.04f;
    // If the time step is more than the time threshold
    if (dt > forceTimeStep) {
      if (convergence.converged) {
        // Apply the smoothed integration time step.
        totalDt = convergence.smoothedDt;
      } else {
        // Otherwise, force a 10ms time step.
        totalDt = 0.01f;
      }
    } else {
      // Calculate the ΔT time step from the time elapsed since the last sensor update.
      float time = dt;
      if (convergence.sampleCount == 0) {
        convergence.smoothedDt = time;
        convergence.sampleCount = 1;
      } else {
        convergence.smoothedDt =
            MathUtil.weightedAverage(/* filterConstant= */ .95f, convergence.smoothedDt, time);
        // Converged after 10 accepted samples, counting the first.
        if (++convergence.sampleCount >= 10) {
          convergence.converged = true;
        }
      }
      totalDt = dt;
    }
    // The sensor system time is used for the next delta time across sensor events.
    convergence.startTimeNanos = sensorSystemTimeNanos;

    deltaRotation.fromAxisAngle(gyroValues, totalDt);

    // Right-multiplying applies the delta in the device's own frame.
    deviceOrientation.multiply(deviceOrientation, deltaRotation);
    deviceOrientation.normalize(deviceOrientation);

    gyroOrientation.multiply(gyroOrientation, deltaRotation);
    gyroOrientation.normalize(gyroOrientation);

    // Update the rotation matrices.
    deviceOrientation.toRotationMatrix(deviceMatrix);
    float heading = getHeading(magneticFieldAccuracy, deviceMatrix);
    this.heading = heading;

    // Feed computed heading into AccuracyEstimator
    AccuracyEstimator est = this.estimator;
    if (est != null) {
      est.addHeading(heading, timeMillis);
    }

    // Throttle expensive confidence calculations to 1Hz
    if (timeMillis - lastHeadingTime > 1000) {
      // The result is discarded; the call only refreshes gyroMatrix and runs getHeading on it.
      gyroOrientation.toRotationMatrix(gyroMatrix);
      getHeading(magneticFieldAccuracy, gyroMatrix);

      // Periodically recompute the accuracy metrics.
      est = this.estimator;
      if (est != null) {
        est.getError();
        est.computeQualityMetrics();
        est.gyroChanges.standardDeviation();
        est.headingChanges.standardDeviation();
      }
      this.lastHeadingTime = timeMillis;
    }

    // Now apply corrections to the correction filter.
    applyCorrection(timeMillis);
  }

  /** Returns the heading computed from the given rotation matrix. */
  public abstract float getHeading(int accuracy, float[] rotationMatrix);

  /** Resets the filter. */
  public final void reset() {
    deviceOrientation.reset();
    gyroOrientation.reset();
    initialized = false;
    gyroValid = false;
    lastCorrectionTime = Long.MIN_VALUE;
    gain = 0.02f;
    // Clearing convergence forces the next updateOrientation to re-initialize before it
    // integrates.
    convergence = null;
  }

  /**
   * Feeds a magnetometer sample and its accuracy into the accuracy estimator, then attempts a
   * correction.
   */
  public final void addMagneticSample(float[] magVec, int accuracy, long sensorTimeMillis) {
    AccuracyEstimator est = this.estimator;
    if (est != null) {
      float x = magVec[0];
      float y = magVec[1];
      float z = magVec[2];
      float fieldMagnitude = (float) Math.sqrt(x * x + y * y + z * z);

      // A NaN in any component makes the magnitude NaN, and then the sample is not fed to the
      // estimator.
      if (!Float.isNaN(fieldMagnitude) && !Float.isNaN((float) accuracy)) {
        float oldAccuracy = est.magnetometerAccuracy;
        if (!Float.isNaN(oldAccuracy)) {
          float newAccuracy =
              MathUtil.weightedAverage(AccuracyEstimator.FILTER_CONSTANT, oldAccuracy, accuracy);
          est.magnetometerAccuracy = newAccuracy;
        } else {
          est.magnetometerAccuracy = accuracy;
        }
        float oldMagnitude = est.fieldMagnitude;
        if (!Float.isNaN(oldMagnitude)) {
          float newMagnitude =
              MathUtil.weightedAverage(
                  AccuracyEstimator.FILTER_CONSTANT, oldMagnitude, fieldMagnitude);
          est.fieldMagnitude = newMagnitude;
        } else {
          est.fieldMagnitude = fieldMagnitude;
        }
        est.lastMagnetometerTime = sensorTimeMillis;

        // Trigger calculations
        est.update(sensorTimeMillis);
      }
    }

    // Runs even when no estimator exists; the gain then stays 0.02.
    this.applyCorrection(sensorTimeMillis);
  }

  /** Returns true if the gyro is valid at the given time. */
  public final boolean isValidAt(long sensorTimeMillis) {
    if (!gyroValid) {
      return false;
    }
    // The whole-seconds conversion truncates, so differences up to 1999 ms still count as valid.
    return TimeUnit.MILLISECONDS.toSeconds(sensorTimeMillis - lastSampleTime) <= 1;
  }
}
