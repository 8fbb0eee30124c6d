package com.google.android.libraries.navigation.internal.geometry2;

import com.google.android.libraries.navigation.internal.mathutil.AngleUtil;

/**
 * Encapsulates the state of a heading estimate, including the heading, the error, and the time at
 * which the heading was updated.
 */
public final class HeadingEstimate {

  public float heading = -1f; // Real number between 0 and 360, or negative if unknown.
  public float accuracy = Float.MAX_VALUE; // Heading accuracy in degrees.
  public long updateTime = Long.MIN_VALUE; // Time of last update in ms.
  public long lastSeenTime = Long.MIN_VALUE;

  /**
   * Blends two headings together, interpolating the values smoothly.
   *
   * @param newHeading the destination heading
   * @param oldHeading the heading to blend with newHeading
   * @param weight the weight for newHeading. The oldHeading receives 1 - weight
   * @return the blended heading
   */
  public static float blend(final float newHeading, float oldHeading, final float weight) {
    // A negative new heading means unknown, so the old heading is kept unchanged.
    if (newHeading < 0) {
      return oldHeading;
    }
    float blended;
    final float otherWeight = 1 - weight;
    // Headings more than 180 degrees apart are blended across 0/360, e.g. 350 and 10 at weight 0.5
    // give 0, not 180.
    if (Math.abs(oldHeading - newHeading) < 180) {
      blended = oldHeading * otherWeight + newHeading * weight;
    } else {
      if (oldHeading > newHeading) {
        blended = otherWeight * (oldHeading - 360) + weight * newHeading;
      } else {
        blended = otherWeight * oldHeading + weight * (newHeading - 360);
      }
      // Normalize angle from -360 to 360 to angle in degrees between 0 and 360.
      blended = AngleUtil.normalizeAngle(blended, 0f, 360f);
    }
    return blended;
  }
}
