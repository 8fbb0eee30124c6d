/*
 * Declares a final subclass of DrawableOverlayView that overrides the two layout callbacks Android
 * calls when measuring a view and when its size changes.
 */
package com.google.android.libraries.navigation.internal.overlayview;

import com.google.android.libraries.navigation.internal.a.DrawableOverlayView;

public final class OverlayMeasureView extends DrawableOverlayView {
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw null;
    }

    @Override
    protected final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        throw null;
    }
}
