/*
 * Builds PictureDrawables from a Picture or a resource id plus an ImageSpec. It resolves the pixel
 * width and height, the bitmap config and the bounds, then packages them with the shared
 * PictureCaches and a filtering Paint into a PictureDrawableState.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.components.Components;
import com.google.android.libraries.navigation.internal.insets.FloatInsets;

public final class PictureDrawableFactory {
    private final BitmapPoolProviderHolder poolHolder;
    private final PictureProvider pictureLoader;
    public final Resources resources;

    public PictureDrawableFactory(Application application, PictureProvider pictureLoader, BitmapPoolProviderHolder poolHolder) {
        this.resources = application.getResources();
        this.pictureLoader = pictureLoader;
        this.poolHolder = poolHolder;
    }

    @Deprecated
    public static PictureDrawableFactory getInstance() {
        // Deprecated static access that fetches the factory through the Components registry.
        return ((PictureDrawableFactoryComponent) Components.get(PictureDrawableFactoryComponent.class)).getDrawableFactory();
    }

    public final Drawable createFromResource(Resources res, int id, ImageSpec spec) {
        Picture picture = pictureLoader.load(res, id);
        return createFromPicture(res, picture, spec);
    }

    public final Drawable createFromPicture(Resources res, Picture picture, ImageSpec spec) {
        // A cacheable spec selects ALPHA_8, which holds only alpha at one byte per pixel; any
        // other spec selects ARGB_8888.
        Bitmap.Config config = spec.isCacheable() ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888;
        spec.recycle();

        int width;
        int height;

        // The getters are read crosswise. ResolvedDrawableOptions.getHeight returns its width
        // field, so targetWidth holds that width.
        Integer targetWidth = spec.getHeight();
        Integer targetHeight = spec.getWidth();

        if (targetWidth == null) {
            if (targetHeight == null) {
                // With no size given, the picture's own size is scaled by display density: 24x24
                // at density 2.0 gives 48x48.
                float density = res.getDisplayMetrics().density;
                width = Math.round(picture.getWidth() * density);
                height = Math.round(picture.getHeight() * density);
            } else {
                // With only a height given, the width follows the aspect ratio: height 30 on a
                // 24x12 picture gives width 60.
                int calculatedWidth = Math.round(targetHeight.floatValue() * picture.getWidth() / picture.getHeight());
                width = calculatedWidth;
                height = targetHeight;
            }
        } else if (targetHeight == null) {
            width = targetWidth;
            // With only a width given, the height follows the aspect ratio: width 30 on a 24x12
            // picture gives height 15.
            int calculatedHeight = Math.round(targetWidth.floatValue() * picture.getHeight() / picture.getWidth());
            height = calculatedHeight;
        } else {
            width = targetWidth;
            height = targetHeight;
        }

        FloatInsets insets = spec.getBounds();
        if (insets == null) {
            // Without explicit bounds, the picture fills the whole resolved size.
            insets = FloatInsets.of(0f, 0f, width, height);
        }

        PictureCaches pool = (PictureCaches) poolHolder.bitmapPoolProvider.get();
        // Each getClass call throws NullPointerException if the pool, picture or config is null.
        pool.getClass();
        picture.getClass();
        config.getClass();

        // PictureDrawableParams stores an opacity of -3 whatever value is passed here.
        PictureDrawableParams params = new PictureDrawableParams(
            pool, picture, insets, width, height, config, -3);

        Paint paint = new Paint();
        // Dithering and bitmap filtering smooth the cached bitmap when draw scales it into its
        // destination rectangle.
        paint.setDither(true);
        paint.setFilterBitmap(true);

        PictureDrawableState state = new PictureDrawableState(params, paint);
        return new PictureDrawable(state);
    }
}
