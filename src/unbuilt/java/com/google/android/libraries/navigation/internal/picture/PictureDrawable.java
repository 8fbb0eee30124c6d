/*
 * Draws a Picture by rasterizing it into a bitmap that matches the canvas's current device scale
 * and pixel grid, then drawing that bitmap over the drawable bounds. Shared parameters and a Paint
 * live in a PictureDrawableState. draw reads the canvas matrix through per-thread scratch objects
 * and works out the device pixel size and sub-pixel offset. It then looks the bitmap up by a
 * PictureRenderParams key in the two caches of PictureCaches, and renders with
 * PictureBitmapRenderer only on a miss. mutate gives this drawable its own Paint, so later alpha,
 * filter or dither changes stay local.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.insets.FloatInsets;
import com.google.android.libraries.navigation.internal.insets.FloatInsetsImpl;

import java.util.Objects;

public final class PictureDrawable extends Drawable {
    /**
     * Per-thread scratch matrix and value array, so draw on any thread neither allocates them nor
     * shares them with another thread.
     */
    private static final ThreadLocal matrixCache = new MatrixThreadLocal();
    private static final ThreadLocal floatCache = new FloatArrayThreadLocal();
    /**
     * Reused destination rectangle, rewritten on every draw.
     */
    private final RectF destRect = new RectF();
    private boolean mutated;
    private PictureDrawableState state;
    /**
     * Bitmap from the latest draw, or null when that draw had no pixel area.
     */
    private Bitmap bitmap;

    public PictureDrawable(PictureDrawableState state) {
        this.state = state;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        Matrix matrix = (Matrix) matrixCache.get();
        float[] values = (float[]) floatCache.get();

        // Reads the full canvas transform. Entries 0 and 3 form the x axis, entries 1 and 4 form
        // the y axis, and entries 2 and 5 hold the translation.
        canvas.getMatrix(matrix);
        matrix.getValues(values);

        // Axis lengths give the scale even when the canvas is rotated; a pure 2x scale gives 2 on
        // both axes.
        float scaleX = (float) Math.hypot(values[0], values[3]);
        float scaleY = (float) Math.hypot(values[4], values[1]);

        // Sub-pixel offset of the canvas translation; the bitmap is rendered on whole device pixels.
        float translateX = values[2];
        float translateY = values[5];
        // A translation of 5.3 keeps 0.3. For -1.25, floor gives -2, so the offset is 0.75; the
        // offset always lies in [0, 1).
        float scaledX = translateX - (float) Math.floor(translateX);
        float scaledY = translateY - (float) Math.floor(translateY);

        float widthTmp = width * scaleX;
        float heightTmp = height * scaleY;

        float scaledXOffset = scaledX + widthTmp;
        // Whole pixels needed to cover the scaled span starting at the offset; the floor of the
        // offset is always 0. A bounds width of 10 at scale 2 with offset 0.3 needs ceil(20.3) =
        // 21 pixels.
        double intWidth = Math.ceil(scaledXOffset) - Math.floor(scaledX);

        float scaledYOffset = scaledY + heightTmp;
        double intHeight = Math.ceil(scaledYOffset) - Math.floor(scaledY);

        RectF destRect = this.destRect;
        // The destination starts left of the bounds by the offset in local units (0.3 / 2 = 0.15),
        // so bitmap pixels land on device pixel edges.
        destRect.left = (float) bounds.left - scaledX / scaleX;
        destRect.top = (float) bounds.top - scaledY / scaleY;

        int pixelWidth = (int) intWidth;
        int pixelHeight = (int) intHeight;

        // The right edge spans all whole pixels. In the example it is left + (21 - 0.3) / 2 = left
        // + 10.35, slightly past the bounds width of 10.
        destRect.right = (float) bounds.left + (pixelWidth - scaledX) / scaleX;
        destRect.bottom = (float) bounds.top + (pixelHeight - scaledY) / scaleY;

        Bitmap bitmap = null;
        // Empty bounds or a zero scale give no pixel area, so no bitmap is fetched and nothing is
        // drawn.
        if (pixelWidth > 0 && pixelHeight > 0) {
            PictureDrawableParams params = state.state;
            PictureCaches bitmapPool = params.bitmapPool;
            int drawableWidth = params.width;
            int drawableHeight = params.height;
            Picture picture = params.picture;
            FloatInsets insets = params.bounds;
            Bitmap.Config config = params.config;

            FloatInsets bounds2;
            // With a positive intrinsic size, the stored insets are scaled from intrinsic units to
            // device pixels and shifted by the offset. An inset left of 4 on a 24-wide drawable
            // drawn 48 pixels wide lands at offset + 8.
            if (drawableWidth > 0 && drawableHeight > 0) {
                float left = insets.left();
                float widthRatio = widthTmp / drawableWidth;
                float top = insets.top();
                float heightRatio = heightTmp / drawableHeight;

                float right = scaledX + insets.right() * widthRatio;
                float bottom = scaledY + insets.bottom() * heightRatio;

                bounds2 = new FloatInsetsImpl(scaledX + left * widthRatio, scaledY + top * heightRatio, right, bottom);
            } else {
                // With no intrinsic size, the picture fills the scaled span starting at the
                // sub-pixel offset.
                bounds2 = new FloatInsetsImpl(scaledX, scaledY, scaledXOffset, scaledYOffset);
            }

            RenderParamsBuilder builder = new RenderParamsBuilder();
            builder.picture = Objects.requireNonNull(picture);
            builder.bounds = bounds2;
            builder.config = Objects.requireNonNull(config);
            builder.width = pixelWidth;
            builder.flags = (byte) (builder.flags | 2);
            builder.height = pixelHeight;
            builder.flags = (byte) (builder.flags | 1);

            Picture picture2 = builder.picture;
            FloatInsets bounds3 = builder.bounds;
            // Checks the key's required parts before the key is built; picture and config have
            // already passed requireNonNull.
            if (picture2 == null || bounds3 == null) {
                throw new IllegalStateException();
            }

            // Cache key. Its bounds include the sub-pixel offset, so the same picture at a
            // different fractional translation or scale becomes a separate entry.
            PictureRenderParams newParams = new PictureRenderParams(
                picture2, bounds3, config, pixelWidth, pixelHeight);

            // Created every time, but get runs only when both caches miss.
            PictureBitmapRenderer renderer = new PictureBitmapRenderer(
                picture, bounds2, pixelWidth, pixelHeight, config);

            // Holding this lock makes the lookups, the render and both puts one step, so threads
            // that draw under this lock cannot render the same key twice.
            synchronized (bitmapPool.svgBitmapCache) {
                Bitmap cached = (Bitmap) bitmapPool.svgBitmapCache.get(newParams);
                if (cached == null) {
                    // On a miss in the first cache, the second cache is tried before rendering.
                    cached = (Bitmap) bitmapPool.bitmapMemCache.get(newParams);
                    if (cached == null) {
                        cached = renderer.get();
                    }
                    // Whatever was found in the second cache or just rendered is stored in the
                    // first cache.
                    bitmapPool.svgBitmapCache.put(newParams, cached);
                }
                // The second cache receives the bitmap on every draw, on a hit or a miss.
                bitmapPool.bitmapMemCache.put(newParams, cached);
                bitmap = cached;
            }
        }

        this.bitmap = bitmap;
        if (bitmap != null) {
            // Scales the whole bitmap into destRect with the state's Paint, which the factory sets
            // to filter and dither.
            canvas.drawBitmap(bitmap, null, destRect, this.state.paint);
        }
    }

    @Override
    public final ConstantState getConstantState() {
        // Returns the shared state, so drawables from newDrawable use the same params and, until
        // mutate runs, the same Paint.
        return state;
    }

    @Override
    public final int getIntrinsicHeight() {
        return state.state.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return state.state.width;
    }

    @Override
    public final int getOpacity() {
        int opacity = state.state.opacity;
        // Always reports -3, the value of PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final Drawable mutate() {
        // Runs once only. It copies the Paint into a new state that shares the same params, so
        // later setAlpha, setColorFilter and setDither touch only this drawable.
        if (!mutated) {
            PictureDrawableState old = state;
            PictureDrawableParams params = old.state;
            Paint copy = new Paint(old.paint);
            state = new PictureDrawableState(params, copy);
            mutated = true;
        }
        return this;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Changes the Paint in the state, which every drawable sharing that state sees unless
        // mutate ran; invalidateSelf then requests a redraw.
        state.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        state.paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public final void setDither(boolean dither) {
        state.paint.setDither(dither);
        invalidateSelf();
    }
}
