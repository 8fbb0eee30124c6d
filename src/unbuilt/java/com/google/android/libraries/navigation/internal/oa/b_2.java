/*
 * Value object filled by the a_2 builder that holds a float tilt and a boolean flag. equals
 * accepts any j_2 and reads it only through its getters, and hashCode and toString use the same
 * two values.
 */
package com.google.android.libraries.navigation.internal.oa;

/** Immutable camera config settings: maximum camera tilt and camera position animation flag. */
public final class b_2 extends j_2 {
    public final float a;
    private final boolean b;

    public b_2(float maxCameraTilt, boolean animateCameraPositionEnabled) {
        this.a = maxCameraTilt;
        this.b = animateCameraPositionEnabled;
    }

    @Override
    public final float a() {
        return this.a;
    }

    @Override
    public final boolean b() {
        return this.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof j_2) {
            j_2 cameraConfigSettings = (j_2) obj;
            // Comparing float bit patterns makes NaN equal to NaN and keeps 0.0f apart from -0.0f,
            // which stays consistent with hashCode.
            if (Float.floatToIntBits(this.a) == Float.floatToIntBits(cameraConfigSettings.a()) && this.b == cameraConfigSettings.b()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The boolean maps to 1231 for true or 1237 for false and is XORed onto the float bits,
        // which are first mixed with the multiplier 1000003.
        return (Float.floatToIntBits(this.a) ^ 1000003) * 1000003 ^ (true != this.b ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "CameraConfigSettings{maxCameraTilt=" + this.a + ", animateCameraPositionEnabled=" + this.b + "}";
    }
}
