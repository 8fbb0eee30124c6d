/*
 * Mutable holder that PictureDrawable.draw fills field by field. In that method, bit 2 of flags
 * marks the width as set and bit 1 the height.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.insets.FloatInsets;

final class RenderParamsBuilder extends RenderParamsBuilderBase {
    public Picture picture;
    public FloatInsets bounds;
    public Bitmap.Config config;
    public int width;
    public int height;
    public byte flags;

    public RenderParamsBuilder() {}
}
