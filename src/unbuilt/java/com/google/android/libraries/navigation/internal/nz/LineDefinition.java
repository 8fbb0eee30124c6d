/*
 * An abstract description of a drawn line: a stroke style plus bitmaps for the line body and its
 * start and end caps. BitmapLineDefinition is the concrete implementation.
 */
package com.google.android.libraries.navigation.internal.nz;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.messages5.NavigationStep;

public abstract class LineDefinition {
    public abstract Bitmap getEndCapBitmap();

    public abstract Bitmap getLineBitmap();

    public abstract Bitmap getStartCapBitmap();

    public abstract NavigationStep getStrokeStyle();
}
