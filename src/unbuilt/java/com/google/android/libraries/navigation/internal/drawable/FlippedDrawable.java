/*
 * Draws the wrapped drawable mirrored left to right by scaling the canvas by -1 on x around the
 * centre of its bounds.
 */
package com.google.android.libraries.navigation.internal.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that flips the enclosed {@link Drawable} horizontally.
 */
public final class FlippedDrawable extends DrawableWrapper {
  public FlippedDrawable(Drawable subject) {
    super(subject);
  }

  @Override
  public final void draw(Canvas canvas) {
    Rect bounds = getBounds();
    // save and restore enclose the mirroring, so the scale does not carry over to later drawing on
    // the same canvas.
    canvas.save();
    canvas.scale(-1, 1, bounds.exactCenterX(), bounds.exactCenterY());
    super.draw(canvas);
    canvas.restore();
  }
}
