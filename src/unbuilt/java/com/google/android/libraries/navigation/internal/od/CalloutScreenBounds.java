/*
 * Holds a callout's four screen edges as public final floats and compares them by value. equals
 * accepts any CalloutBounds and checks each edge by its float bit pattern, and hashCode mixes the
 * same four bit patterns, so equal objects hash alike.
 */
package com.google.android.libraries.navigation.internal.od;

/** Screen bounds of a callout. */
public final class CalloutScreenBounds extends CalloutBounds {

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    /**
     * Edges are stored as given, with no check that left <= right or top <= bottom.
     */
    public CalloutScreenBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final float getBottom() {
        return this.bottom;
    }

    @Override
    public final float getLeft() {
        return this.left;
    }

    @Override
    public final float getRight() {
        return this.right;
    }

    @Override
    public final float getTop() {
        return this.top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CalloutBounds) {
            CalloutBounds that = (CalloutBounds) obj;
            // Comparing bit patterns rather than using == makes NaN equal to NaN and keeps 0.0f
            // and -0.0f apart, which matches hashCode.
            return Float.floatToIntBits(this.left) == Float.floatToIntBits(that.getLeft())
                    && Float.floatToIntBits(this.top) == Float.floatToIntBits(that.getTop())
                    && Float.floatToIntBits(this.right) == Float.floatToIntBits(that.getRight())
                    && Float.floatToIntBits(this.bottom) == Float.floatToIntBits(that.getBottom());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next edge's bits, in the order
        // left, top, right, bottom; int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.left);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.top);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.right);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.bottom);
        return h;
    }

    @Override
    public final String toString() {
        return "CalloutScreenBounds{"
                + "left=" + this.left + ", "
                + "top=" + this.top + ", "
                + "right=" + this.right + ", "
                + "bottom=" + this.bottom
                + "}";
    }
}
