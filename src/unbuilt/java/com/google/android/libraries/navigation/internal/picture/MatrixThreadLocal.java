/*
 * Gives each thread its own reusable Matrix, so PictureDrawable.draw allocates none when it reads
 * the canvas transform.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.graphics.Matrix;

final class MatrixThreadLocal extends ThreadLocal<Matrix> {
    public MatrixThreadLocal() {}

    @Override
    protected final Matrix initialValue() {
        return new Matrix();
    }
}
