/*
 * Gives each thread one reusable nine-float array, the size that Matrix.getValues fills.
 */
package com.google.android.libraries.navigation.internal.picture;

final class FloatArrayThreadLocal extends ThreadLocal<float[]> {
    public FloatArrayThreadLocal() {}

    @Override
    protected final float[] initialValue() {
        return new float[9];
    }
}
