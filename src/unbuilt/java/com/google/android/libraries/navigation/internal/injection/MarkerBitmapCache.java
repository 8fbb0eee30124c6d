/*
 * Process-wide cache of three small opaque black bitmaps: a 1x512 ramp column, a 1x1 dot, and a
 * 512x512 filled circle. Each bitmap is built on its first request and the same object is returned
 * on later calls, with synchronized methods guarding creation on the shared instance from
 * getInstance. getBitmap maps an integer index to one of the three.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Arrays;

public final class MarkerBitmapCache {
    /**
     * Created lazily by getInstance; being static synchronized, getInstance keeps two threads from
     * creating separate instances.
     */
    private static MarkerBitmapCache instance;

    private Bitmap dotBitmap;
    private Bitmap rampBitmap;
    private Bitmap circleBitmap;

    /**
     * Shared opaque black paint used when drawing into the circle bitmap.
     */
    static final Paint paint;
    static final Bitmap.Config bitmapConfig;

    static {
        Paint paintInstance = new Paint();
        paintInstance.setColor(-16777216);
        paint = paintInstance;
        bitmapConfig = Bitmap.Config.ARGB_8888;
    }

    public MarkerBitmapCache() {
        synchronized (this) {
            this.dotBitmap = null;
            this.rampBitmap = null;
            this.circleBitmap = null;
        }
    }

    public static synchronized MarkerBitmapCache getInstance() {
        if (instance == null) {
            instance = new MarkerBitmapCache();
        }
        return instance;
    }

    // 1x512 column: the first 257 pixels opaque black, the rest transparent.
    final synchronized Bitmap createRampBitmap() {
        int[] pixels = new int[512];
        Arrays.fill(pixels, 0);
        // Indices 0 through 256 inclusive, 257 pixels, are set; the end index of Arrays.fill is
        // exclusive, hence 1 + 256.
        Arrays.fill(pixels, 0, 1 + 256, -16777216);
        return Bitmap.createBitmap(pixels, 1, 512, bitmapConfig);
    }

    final synchronized Bitmap createCircleBitmap(Canvas canvas) {
        Bitmap mutableBitmap = Bitmap.createBitmap(512, 512, bitmapConfig);
        canvas.setBitmap(mutableBitmap);
        canvas.drawRect(0.0f, 256.0f + 1.0f, 512.0f, 0.01f, paint);
        canvas.drawCircle(256.0f, 256.0f, 256.0f, paint);
        // Copying with isMutable false yields an immutable bitmap, so callers cannot draw into the
        // cached circle through a Canvas.
        return mutableBitmap.copy(bitmapConfig, false);
    }

    final synchronized Bitmap createDotBitmap() {
        int[] pixels = new int[]{-16777216};
        return Bitmap.createBitmap(pixels, 1, 1, bitmapConfig);
    }

    public final synchronized Bitmap getRampBitmap() {
        if (rampBitmap == null) {
            rampBitmap = createRampBitmap();
            rampBitmap.isMutable();
        }
        return rampBitmap;
    }

    /**
     * Index 1 gives the dot and 2 the circle; 0, 3 and any other value, including negatives, give
     * the ramp.
     */
    public final Bitmap getBitmap(int index) {
        switch (index) {
            case 0:
                return getRampBitmap();
            case 1:
                return getDotBitmap();
            case 2:
                return getCircleBitmap();
            case 3:
                return getRampBitmap();
            default:
                return getRampBitmap();
        }
    }

    public final synchronized Bitmap getCircleBitmap() {
        if (circleBitmap == null) {
            circleBitmap = createCircleBitmap(new Canvas());
            circleBitmap.isMutable();
        }
        return circleBitmap;
    }

    public final synchronized Bitmap getDotBitmap() {
        if (dotBitmap == null) {
            dotBitmap = createDotBitmap();
            dotBitmap.isMutable();
        }
        return dotBitmap;
    }
}
