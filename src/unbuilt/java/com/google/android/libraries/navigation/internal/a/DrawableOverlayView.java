/*
 * A View subclass that overrides the framework's hover, touch, drawing, measuring, sizing,
 * drawable-state and accessibility-delegate hooks; every body here is throw null, which raises a
 * NullPointerException whenever the framework calls it.
 */
package com.google.android.libraries.navigation.internal.a;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Most overrides are marked final, so onMeasure and onSizeChanged are the only ones among these
 * that a subclass can still replace.
 */
public class DrawableOverlayView extends View {
    @Override
    public final boolean dispatchHoverEvent(MotionEvent motionEvent) {
        throw null;
    }

    @Override
    protected final void drawableStateChanged() {
        throw null;
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        throw null;
    }

    @Override
    protected final void onDetachedFromWindow() {
        throw null;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        throw null;
    }

    @Override
    protected void onMeasure(int i10, int i11) {
        throw null;
    }

    @Override
    protected void onSizeChanged(int i10, int i11, int i12, int i13) {
        throw null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        throw null;
    }

    @Override
    public final void setAccessibilityDelegate(View.AccessibilityDelegate accessibilityDelegate) {
        throw null;
    }

    @Override
    protected final boolean verifyDrawable(Drawable drawable) {
        throw null;
    }
}
