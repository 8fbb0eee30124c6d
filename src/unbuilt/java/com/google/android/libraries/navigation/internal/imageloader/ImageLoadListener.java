/*
 * Receives image-load outcomes through the ub.h_2 callbacks and forwards them to a bitmap sink on
 * the loader's bitmap executor. On success it records where the bitmap came from in the
 * glideLoadedFrom counter, then queues delivery of the bitmap to the sink. On failure it queues an
 * EmptyCallbackRunnable, so the sink is never called. Both methods return true.
 */
package com.google.android.libraries.navigation.internal.imageloader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;
import com.google.android.libraries.navigation.internal.kq.BitmapSink;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.counters.IndexedCounter;
import com.google.android.libraries.navigation.internal.ki.IndexUtils;
import com.google.android.libraries.navigation.internal.ki.MetricDefinitions;

final class ImageLoadListener implements ub.h_2 {
    public static final int DEFAULT_VALUE = 0;
    final BitmapSink callback;
    final ImageLoader imageLoader;

    public ImageLoadListener(ImageLoader imageLoader, BitmapSink bitmapSink) {
        this.callback = bitmapSink;
        this.imageLoader = imageLoader;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, vb.h_2 imageTarget, boolean z) {
        int i = ImageLoader.retryLimit;
        if (glideException != null) {
            glideException.getMessage();
        }
        ImageLoader imageLoader = this.imageLoader;
        BitmapSink bitmapSink = this.callback;
        imageLoader.bitmapExecutor.execute(new EmptyCallbackRunnable(bitmapSink));
        return true;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, vb.h_2 imageTarget, db.a_2 dataSource, boolean z) {
        Bitmap bitmap = (Bitmap) obj;
        FullListener fullListener = (FullListener) this.imageLoader.fullListenerProvider.a();
        IndexedCounter indexedCounter = (IndexedCounter) fullListener.getCounter(MetricDefinitions.glideLoadedFrom);

        // Data sources map to counter slots through IndexUtils.toZeroBased: remote uses 1, either
        // disk cache uses 3, memory cache uses 2, and any other source uses 4.
        switch (dataSource) {
            case REMOTE:
                indexedCounter.reset(IndexUtils.toZeroBased(1));
                break;
            case DATA_DISK_CACHE:
            case RESOURCE_DISK_CACHE:
                indexedCounter.reset(IndexUtils.toZeroBased(3));
                break;
            case MEMORY_CACHE:
                indexedCounter.reset(IndexUtils.toZeroBased(2));
                break;
            default:
                indexedCounter.reset(IndexUtils.toZeroBased(4));
                break;
        }

        // The sink's accept runs on the bitmap executor rather than on the thread that delivered
        // this callback.
        this.imageLoader.bitmapExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ImageLoadListener.this.callback.accept(bitmap);
            }
        });
        return true;
    }
}
