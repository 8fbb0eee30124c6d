package com.google.android.libraries.navigation.internal.uk;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Ring drawable whose arc length follows the drawable level, from 0 for none to 10000 for a full
 * circle.
 */
final class m_2 extends Drawable {
    private final Paint a = new Paint();
    private final RectF b = new RectF();
    private int c = 0;

    /**
     * Creates a ring drawable with the given stroke width and color.
     *
     * @param strokeWidth the width of the ring.
     * @param color the color of the ring.
     */
    public m_2(float strokeWidth, int color) {
        a.setStyle(Paint.Style.STROKE);
        a.setAntiAlias(true);
        a.setColor(color);
        a.setStrokeWidth(strokeWidth);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Work out bounding box for circle that will get drawn.
        Rect origBounds = getBounds();

        // The level is the part of the full circle to sweep, out of 10000.
        float degrees = c;

        // Uses the shorter side so the ring stays circular; a 100x60 bounds gives a 60x60 square
        // at the top-left.
        float s = Math.min(origBounds.height(), origBounds.width());
        int left = origBounds.left;
        int top = origBounds.top;
        b.set(left, top, left + s, top + s); // Square bounding box.

        // Adjust bounds by half of the thickness so that the entire ring gets drawn.
        float delX = a.getStrokeWidth() / 2.0F;
        float delY = a.getStrokeWidth() / 2.0F;
        // Without this inset half the stroke would fall outside the bounds and be clipped; a 10 px
        // stroke insets 5 px per side.
        b.inset(delX, delY);

        // Draw the arc starting at the top (-90 degrees).
        canvas.drawArc(b, -90.0F, degrees * 360.0F / 10000.0F, false, a);
    }

    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public final int getOpacity() {
        // Value -3 is PixelFormat.TRANSLUCENT, since pixels outside the ring stay transparent.
        return -3;
    }

    // Redraws only when the level actually changes.
    @Override
    protected final boolean onLevelChange(int newLevel) {
        // Returning false for an unchanged level avoids a needless redraw.
        if (newLevel != c) {
            c = newLevel;
            invalidateSelf();
            return true;
        }

        return false;
    }
}
