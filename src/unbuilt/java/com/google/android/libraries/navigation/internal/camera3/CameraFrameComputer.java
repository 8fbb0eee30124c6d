/*
 * Computes an animated camera pose at a given time from curves held in public fields, plus a
 * one-second fade fraction from two start times. Callers must set xCurve and yCurve. They may also
 * set bearingCurve, or a PathCurve with pathDistanceCurve, and an overrideBearingCurve whose
 * bearing wins over both. computePose then writes position, velocity, bearing and bearing rate
 * into a caller-supplied CameraPose. Main curve time is clamped to 3.0 and override time to 0.5,
 * so later times read the values and slopes at those ends.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.geo.mapcore.api.model.AngleUtil;
import com.google.android.libraries.geo.mapcore.api.model.Curve;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.polyline.PathCurve;
import com.google.android.libraries.navigation.internal.util.MathUtil;

public final class CameraFrameComputer implements CameraState {
    public final CameraPose primaryPose = new CameraPose();

    public final CameraPose secondaryPose = new CameraPose();

    /**
     * Both fade times default to -1000, so fadeFraction takes the fade-in branch and returns 1 for
     * any time at or after 0, for example (0 + 1000) / 1000 = 1.
     */
    public long fadeOutStartTime = -1000L;

    public long fadeInStartTime = -1000L;

    /**
     * Equal to Long.MIN_VALUE / 2.
     */
    public long pathStartTime = -4611686018427387904L;

    public boolean pathActive = false;

    public final Curve pathDistanceCurve = new Curve(0.0d);

    public long bearingStartTime = -1000L;

    public PathCurve path;

    public Curve xCurve;

    public Curve yCurve;

    public Curve bearingCurve;

    public Curve overrideBearingCurve;

    public double offsetX = 0.0d;

    public double offsetY = 0.0d;

    public double offsetBearing = 0.0d;

    public boolean snapped = false;

    public boolean bearingLocked;

    public boolean active;

    public long startTime;

    public long endTime;

    // Fades in over one second from fadeInStartTime, or out from fadeOutStartTime, whichever is later.
    public final double fadeFraction(long time) {
        // A tie between the two start times counts as fading in. For example, fadeIn 5000, fadeOut
        // 3000 and time 5500 give 0.5, while fadeOut 6000, fadeIn 5000 and time 6250 give 1 - 0.25
        // = 0.75. Times before a start clamp to that start's value.
        long fadeOut = this.fadeOutStartTime;
        long fadeIn = this.fadeInStartTime;
        if (fadeIn >= fadeOut) {
            return Math.max(0.0d, Math.min(1.0d, ((double) (time - fadeIn)) / 1000.0d));
        }
        return 1.0d - Math.max(0.0d, Math.min(1.0d, ((double) (time - fadeOut)) / 1000.0d));
    }

    /**
     * Throws when pathFraction lies outside [-0.05, 1.05] or when xCurve or yCurve is null. time
     * indexes the main curves, bearingTime indexes only the override bearing curve, and timestamp
     * is copied through unchanged.
     */
    public final void computePose(long timestamp, double time, double pathFraction, double bearingTime, CameraPose cameraPose) {
        float bearingRate;
        float finalBearingRate;
        IntPoint pathPoint;
        float bearing = 0.0f;
        Preconditions.checkArgument(pathFraction >= -0.05d, Double.valueOf(pathFraction));
        Preconditions.checkArgument(pathFraction <= 1.05d, Double.valueOf(pathFraction));
        PathCurve pathCurve = this.path;
        Preconditions.checkNotNull(this.xCurve);
        Preconditions.checkNotNull(this.yCurve);
        double min = Math.min(time, 3.0d);
        if (pathCurve == null) {
            cameraPose.velocityX = (float) this.xCurve.slopeAt(min);
            cameraPose.velocityY = (float) this.yCurve.slopeAt(min);
            Curve curve = this.bearingCurve;
            if (curve != null) {
                bearingRate = (float) curve.slopeAt(min);
                // Bearings are normalized into [0, 360). With neither a path nor a bearing curve,
                // the bearing and its rate stay 0.
                bearing = MathUtil.normalizeAngle360((float) this.bearingCurve.valueAt(min));
            } else {
                bearingRate = 0.0f;
            }
            pathPoint = null;
        } else {
            IntPoint pointOnPath = new IntPoint();
            // evaluate fills pointOnPath with the point at the current path distance and returns
            // the heading there, which becomes the bearing.
            bearing = MathUtil.normalizeAngle360((float) pathCurve.evaluate(this.pathDistanceCurve.valueAt(min), pointOnPath, 100.0d));
            double abs = Math.abs(this.pathDistanceCurve.slopeAt(min));
            double radians = Math.toRadians(bearing);
            // Speed is the absolute slope of the distance curve, split by the heading measured
            // from the y axis. Heading 90 with speed 10 gives velocityX 10 and velocityY about 0.
            cameraPose.velocityX = (float) (Math.sin(radians) * abs);
            cameraPose.velocityY = (float) (abs * Math.cos(radians));
            // Bearing rate is a forward difference: the heading 0.1 time units ahead minus the
            // current heading, taken through angleDelta, divided by 0.1. Headings of 10 then 12
            // give a rate of 20.
            bearingRate = (float) (AngleUtil.angleDelta(bearing, (float) pathCurve.evaluate(this.pathDistanceCurve.valueAt(min + 0.1d), null, 100.0d)) / 0.1d);
            pathPoint = pointOnPath;
        }
        IntPoint position = new IntPoint((int) Math.round(this.xCurve.valueAt(min)), (int) Math.round(this.yCurve.valueAt(min)));
        if (pathPoint != null) {
            IntPoint blended = new IntPoint();
            // pathFraction 0 keeps the x/y curve point and 1 moves the position fully onto the
            // path point.
            IntPoint.interpolate(position, pathPoint, (float) pathFraction, blended);
            position = blended;
        }
        cameraPose.position = position;
        Curve overrideCurve = this.overrideBearingCurve;
        if (overrideCurve != null) {
            double min2 = Math.min(bearingTime, 0.5d);
            bearing = MathUtil.normalizeAngle360((float) overrideCurve.valueAt(min2));
            finalBearingRate = (float) this.overrideBearingCurve.slopeAt(min2);
        } else {
            finalBearingRate = bearingRate;
        }
        cameraPose.timestamp = timestamp;
        cameraPose.bearing = bearing;
        cameraPose.bearingRate = finalBearingRate;
    }

    // Holds the curve at its current value with zero slope.
    public static void holdCurrentValue(Curve curve) {
        // Both arguments are read from the old coefficients before setCoefficients runs. A null
        // curve is ignored.
        if (curve != null) {
            curve.setCoefficients(curve.valueAt(0.0d), 0.0d, curve.valueAt(0.0d), 0.0d);
        }
    }

    public final boolean hasBearingCurve() {
        // A path alone does not count here, even though computePose also takes a bearing from it.
        return this.bearingCurve != null || this.overrideBearingCurve != null;
    }
}
