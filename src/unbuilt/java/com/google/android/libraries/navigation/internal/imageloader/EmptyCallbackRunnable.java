/*
 * Runnable that holds a bitmap sink but does nothing when run; ImageLoadListener schedules it on
 * load failure, so the sink gets no bitmap.
 */
package com.google.android.libraries.navigation.internal.imageloader;

import com.google.android.libraries.navigation.internal.kq.BitmapSink;

public final class EmptyCallbackRunnable implements Runnable {
    public final BitmapSink callback;

    public EmptyCallbackRunnable(BitmapSink bitmapSink) {
        this.callback = bitmapSink;
    }

    @Override
    public final void run() {}
}
