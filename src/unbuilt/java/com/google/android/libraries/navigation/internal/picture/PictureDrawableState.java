/*
 * ConstantState that pairs shared params with a Paint. newDrawable makes drawables that share
 * both, and no changing configurations are reported.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

final class PictureDrawableState extends Drawable.ConstantState {
    public final PictureDrawableParams state;
    public final Paint paint;

    public PictureDrawableState(PictureDrawableParams picture, Paint paint) {
        this.state = picture;
        this.paint = paint;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new PictureDrawable(this);
    }
}
