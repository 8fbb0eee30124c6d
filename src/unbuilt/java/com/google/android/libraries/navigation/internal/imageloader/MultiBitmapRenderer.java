/*
 * Concrete collector whose blend step renders all collected bitmaps into one through the loader's
 * renderer. It keeps the rendering parameters given at construction: options, URL, scale, width,
 * height and a crop offset. These become a RenderOptions on each blend.
 */
package com.google.android.libraries.navigation.internal.imageloader;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.rendering.RenderOptions;
import com.google.android.libraries.navigation.internal.rendering.Renderer;
import com.google.android.libraries.navigation.internal.tiles.TileHolder;
import com.google.android.libraries.navigation.internal.yg.ar_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

final class MultiBitmapRenderer extends AbstractBitmapCollector {
    final er_2 options;
    final String url;
    final float scale;
    final int width;
    final int height;
    final int cropX;
    final int cropY;
    final ImageLoader imageLoader;

    public MultiBitmapRenderer(ImageLoader imageLoader, TileHolder tileHolder, int i, int i10, Clock clock, Boolean bool, er_2 options, String url, float scale, int width, int height, int cropX, int cropY) {
        // i becomes expectedCount and i10 the number of slots; since the filled-slot count can
        // never exceed i10, blending can only run when i is at most i10.
        super(tileHolder, i, i10, clock, bool);

        this.imageLoader = imageLoader;
        this.options = options;
        this.url = url;
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.cropX = cropX;
        this.cropY = cropY;
    }

    @Override
    public final Bitmap blend(Bitmap[] bitmapArr, Rect rect) {
        // Builds new options on every blend from url via ar_2.b, scale and size, with the fixed
        // true and the crop offset. The renderer is fetched from the supplier each time.
        RenderOptions renderOptions = new RenderOptions(options, ar_2.b(url), scale, width, height, true, cropX, cropY);
        return ((Renderer) imageLoader.rendererSupplier.a()).render(renderOptions, bitmapArr, rect);
    }
}
