/*
 * Abstract view of a render request. PictureRenderParams implements it and compares itself against
 * any subclass through these five accessors.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.graphics.Bitmap;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.insets.FloatInsets;

public abstract class RenderParams {
    public abstract int getHeight();

    public abstract int getWidth();

    public abstract Bitmap.Config getConfig();

    public abstract Picture getPicture();

    public abstract FloatInsets getBounds();
}
