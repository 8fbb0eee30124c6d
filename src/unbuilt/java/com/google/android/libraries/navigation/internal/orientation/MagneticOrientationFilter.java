package com.google.android.libraries.navigation.internal.orientation;

import android.hardware.GeomagneticField;
import android.hardware.SensorManager;

import com.google.android.libraries.navigation.internal.geometry2.Quaternion;

/**
 * {@link OrientationFilter} implementation which computes the heading from a rotation matrix and
 * tracks the expected geomagnetic field strength at the device's location.
 */
public final class MagneticOrientationFilter extends OrientationFilter {

  public final float[] scratchVector = new float[4];

  public final Quaternion scratchQuaternion1 = new Quaternion();
  public final Quaternion scratchQuaternion2 = new Quaternion();

  /**
   * Creates a filter for the specified geodetic location. {@link #setLocation} will be called to
   * update the location later.
   */
  public MagneticOrientationFilter(
      float latitudeDegrees, float longitudeDegrees, float altitudeMeters, long lastFixTime) {
    setLocation(latitudeDegrees, longitudeDegrees, altitudeMeters, lastFixTime);
  }

  @Override
  public float getHeading(int accuracy, float[] deviceAlignment) {
    // Accuracy 0 reads the heading straight from the matrix; other values remap the axes first.
    if (accuracy == 0) {
      float angle = -90f;
      return MathUtil.normalizeAngle((float) Math.toDegrees(Math.atan2(deviceAlignment[0], deviceAlignment[3])) + angle, -180, 180);
    } else {
      // Values outside 1 to 3 keep the default X, Y mapping.
      float[] rotation = new float[9];
      int i = 1; // SensorManager.AXIS_X
      int j = 2; // SensorManager.AXIS_Y
      switch (accuracy) {
        case 1:
          j = 129; // SensorManager.AXIS_MINUS_X
          i = 2; // SensorManager.AXIS_Y
          break;
        case 2:
          j = 130; // SensorManager.AXIS_MINUS_Y
          i = 129; // SensorManager.AXIS_MINUS_X
          break;
        case 3:
          j = 1; // SensorManager.AXIS_X
          i = 130; // SensorManager.AXIS_MINUS_Y
          break;
      }
      // Remap coordinate system
      SensorManager.remapCoordinateSystem(deviceAlignment, i, j, rotation);
      float angle = -90f;
      return MathUtil.normalizeAngle((float) Math.toDegrees(Math.atan2(rotation[0], rotation[3])) + angle, -180, 180);
    }
  }

  @Override
  public void setLocation(
      float latitudeDegrees, float longitudeDegrees, float altitudeMeters, long systemTimestampMs) {
    float magneticFieldMagnitude = 45; // default field strength in microtesla
    // Negative or NaN inputs keep the 45 µT default and leave magneticFieldStrength unchanged.
    if (!Float.isNaN(latitudeDegrees)
        && !Float.isNaN(longitudeDegrees)
        && !Float.isNaN(altitudeMeters)
        && altitudeMeters >= 0) {
      GeomagneticField geomagneticField =
          new GeomagneticField(
              latitudeDegrees, longitudeDegrees, altitudeMeters, systemTimestampMs);
      // GeomagneticField reports nanotesla; dividing by 1000 gives microtesla.
      magneticFieldMagnitude = (float) (geomagneticField.getFieldStrength() / 1000.0);
      this.magneticFieldStrength = magneticFieldMagnitude;
    }

    // Initialize or reset the accuracy estimator.
    AccuracyEstimator adv = this.estimator;
    if (adv == null) {
      adv = new AccuracyEstimator(magneticFieldMagnitude);
      this.estimator = adv;
    } else {
      // A location update clears all history, so isReady is false until the buffers fill again.
      adv.reliable = true;

      // Reset counters and ranges for new environment
      adv.magnetometerAccuracy = Float.NaN;
      adv.fieldMagnitude = Float.NaN;
      adv.filteredHeading = Float.NaN;
      adv.currentHeading = Float.NaN;
      adv.previousHeading = Float.NaN;
      adv.previousGyroHeading = Float.NaN;
      adv.headingChanges.clear();
      adv.gyroChanges.clear();
      adv.magnitudeHistory.clear();

      // Update the expected magnetic field strength based on GeomagneticField.
      adv.idealFieldStrength = magneticFieldMagnitude;
    }
  }

}
