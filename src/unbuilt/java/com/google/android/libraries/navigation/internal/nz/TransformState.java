/*
 * A mutable transform for a drawn object: an integer position, a float x/y scale with its
 * ScaleType, and a rotation angle about an integer origin. The three point fields are final
 * objects that the setters and copyFrom update in place, so references already handed out stay
 * attached to this state. equals, hashCode and toString cover all five values.
 */
package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.yg.al_2;
import com.google.android.libraries.navigation.internal.yg.am_2;

import java.util.Arrays;

public final class TransformState {
    private static final ScaleType DEFAULT_SCALE_TYPE;
    public final FloatPoint scale;
    public final IntPoint position;
    public ScaleType scaleType;
    public float rotationDegrees;
    public final IntPoint rotationOrigin;

    /**
     * Starts with scale (1, 1), the WORLD default scale type and rotation 0. The position and
     * rotation origin are fresh IntPoints.
     */
    public TransformState() {
        IntPoint initialPosition = new IntPoint();
        ScaleType defaultScaleType = DEFAULT_SCALE_TYPE;
        IntPoint initialOrigin = new IntPoint();
        this.scale = new FloatPoint(1.0F, 1.0F);
        this.position = new IntPoint(initialPosition);
        this.scale.set(1.0F, 1.0F);
        this.scaleType = defaultScaleType;
        this.rotationDegrees = 0.0F;
        this.rotationOrigin = new IntPoint(initialOrigin);
    }

    /**
     * Copies values into this instance's existing objects rather than sharing other's, so later
     * changes to other do not carry over.
     */
    public final void copyFrom(TransformState other) {
        this.position.set(other.position);
        this.scale.copyFrom(other.scale);
        this.scaleType = other.scaleType;
        this.rotationDegrees = other.rotationDegrees;
        this.rotationOrigin.set(other.rotationOrigin);
    }

    public final void setPosition(IntPoint newPosition) {
        this.position.set(newPosition);
    }

    public final void setRotation(float degrees, IntPoint origin) {
        this.rotationDegrees = degrees;
        this.rotationOrigin.set(origin);
    }

    /**
     * Scaling is uniform: both axes receive newScale.
     */
    public final void setScale(float newScale, ScaleType newScaleType) {
        this.scale.set(newScale, newScale);
        this.scaleType = newScaleType;
    }

    /**
     * Multiplies baseScale by the zoom factor in double precision before narrowing to float, and
     * always switches the type to WORLD. For example, a baseScale of 2 with a factor of 0.5 gives
     * scale (1, 1).
     */
    public final void setScaleFromZoom(double baseScale, double zoom) {
        double scaled = baseScale * IntPoint.scaleForZoom(zoom);
        FloatPoint scalePoint = this.scale;
        float scaledFloat = (float) scaled;
        scalePoint.set(scaledFloat, scaledFloat);
        this.scaleType = ScaleType.WORLD;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TransformState) {
            TransformState that = (TransformState)o;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. A null or a
            // non-TransformState fails instanceof and returns false.
            if (this.position.equals(that.position) && this.scale.equals(that.scale) && this.scaleType.equals(that.scaleType) && Float.compare(this.rotationDegrees, that.rotationDegrees) == 0 && this.rotationOrigin.equals(that.rotationOrigin)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five values, with rotationDegrees boxed so that its hash agrees with the
        // Float.compare test in equals.
        return Arrays.hashCode(new Object[]{this.position, this.scale, this.scaleType, Float.valueOf(this.rotationDegrees), this.rotationOrigin});
    }

    @Override
    public final String toString() {
        al_2 helper = am_2.b(this);
        helper.g("position", this.position);
        helper.g("scale", this.scale);
        helper.g("scaleType", this.scaleType);
        helper = helper.b("rotationDegrees", this.rotationDegrees);
        helper.g("rotationOrigin", this.rotationOrigin);
        return helper.toString();
    }

    static {
        // The constructor reads this value; the static initializer runs before any instance is
        // created.
        DEFAULT_SCALE_TYPE = ScaleType.WORLD;
    }
}
