/*
 * Renders a drop shadow under another spec's drawable into a single bitmap and returns it as a
 * BitmapDrawable. The source is drawn as an alpha-only mask, blurred, tinted with the shadow color
 * and drawn at the offset; the source itself is then drawn on top. Results are cached in
 * ShadowDefaults.DEFAULT_SHADOW_STYLE under a request built from the source's constant state, the
 * blur radius, the offsets and the color. The source must report a positive intrinsic width and
 * height.
 */
package com.google.android.libraries.navigation.internal.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.base.LenientFormatter;
import com.google.android.libraries.navigation.internal.drawable.DropShadowBitmapState;
import com.google.android.libraries.navigation.internal.drawable.ShadowDefaults;

public class ShadowDrawableSpec extends DrawableSpec {
    final DrawableSpec source;
    final DimensionSpec blurRadius;
    final DimensionSpec offsetX;
    final DimensionSpec offsetY;
    final Color2 shadowColor;

    public ShadowDrawableSpec(Object[] key, DrawableSpec source, DimensionSpec blurRadius, DimensionSpec offsetX, DimensionSpec offsetY, Color2 shadowColor) {
        super(key);
        this.source = source;
        this.blurRadius = blurRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shadowColor = shadowColor;
    }

    @Override
    public final Drawable createDrawable(Context context) {
        Drawable source = this.source.createDrawable(context);
        int blurRadius = this.blurRadius.getPixelSize(context);
        int offsetX = this.offsetX.getPixelOffset(context);
        int offsetY = this.offsetY.getPixelOffset(context);
        Drawable.ConstantState sourceState = source.getConstantState();
        Color2 shadowColor = this.shadowColor;
        // The cast requires the shadow color to be a ColorValue; any other Color2 throws
        // ClassCastException, and the Context is not used to resolve the color.
        int shadowColorValue = ((ColorValue) shadowColor).color;
        DropShadowBitmapState request = new DropShadowBitmapState(sourceState, blurRadius, offsetX, offsetY, shadowColorValue);
        // A cache hit skips all of the drawing below and goes straight to wrapping the stored
        // bitmap.
        Bitmap bitmap = (Bitmap) ShadowDefaults.DEFAULT_SHADOW_STYLE.get(request);
        if (bitmap == null) {
            int[] offsets = new int[2];
            int width = source.getIntrinsicWidth();
            int height = source.getIntrinsicHeight();
            // A drawable reporting -1 or 0 on either axis can't be rasterized, so creation fails
            // with IllegalArgumentException.
            if (!(width > 0 && height > 0)) {
                throw new IllegalArgumentException(LenientFormatter.format("The original Drawable doesn't have an intrinsic size. Drawable: %s, Width: %s, Height:%s", source, Integer.valueOf(width), Integer.valueOf(height)));
            }
            // ALPHA_8 keeps only coverage, so the source's colors are dropped and only its shape
            // feeds the shadow.
            Bitmap bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
            Canvas canvas = new Canvas(bitmap2);
            source.setBounds(0, 0, width, height);
            source.draw(canvas);
            Paint paint = new Paint();
            // The blur spreads the mask outward; extractAlpha writes into offsets how far the
            // result's top-left corner moved, which is negative when the bitmap grew.
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
            // If extraction throws, offsets stays at {0, 0}, so the later translate by -offsets
            // does nothing.
            try {
                bitmap2 = bitmap2.extractAlpha(paint, offsets);
            } catch (RuntimeException e) {
                // Falls back to the unblurred alpha bitmap.
            }
            bitmap2.getWidth();
            bitmap2.getHeight();
            int width2 = bitmap2.getWidth();
            int height2 = bitmap2.getHeight();
            // Each axis is padded on both sides by the absolute offset, so the shadow can shift
            // either way without clipping; for example, a 40x40 blurred mask with offsetX 3 and
            // offsetY -4 gives a 46x48 bitmap.
            Bitmap finalBitmap = Bitmap.createBitmap(width2 + (Math.abs(offsetX) * 2), height2 + (Math.abs(offsetY) * 2), Bitmap.Config.ARGB_8888);
            Canvas finalCanvas = new Canvas(finalBitmap);
            Paint shadowPaint = new Paint();
            // SRC_ATOP replaces the paint's color with the shadow color while keeping the mask's
            // alpha, so the mask's shape comes out in that color.
            shadowPaint.setColorFilter(new PorterDuffColorFilter(shadowColorValue, PorterDuff.Mode.SRC_ATOP));
            // Moving the origin in by the padding keeps the mask, drawn at (offsetX, offsetY),
            // inside the canvas.
            finalCanvas.translate(Math.abs(offsetX), Math.abs(offsetY));
            finalCanvas.drawBitmap(bitmap2, offsetX, offsetY, shadowPaint);
            // Translating by the negated blur offsets places the source where it sat inside the
            // unblurred mask, so the shadow ends up shifted by exactly (offsetX, offsetY) relative
            // to the source. The source still has the bounds set earlier.
            finalCanvas.translate(-offsets[0], -offsets[1]);
            source.draw(finalCanvas);
            bitmap = finalBitmap;
            // The bitmap is stored before returning, so a later equal request skips the drawing;
            // each call still wraps the shared bitmap in a new BitmapDrawable.
            ShadowDefaults.DEFAULT_SHADOW_STYLE.put(request, bitmap);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
