/*
 * Sink that delivers a bitmap into one tile holder: while holding the holder's lock it passes the
 * bitmap to as_2.q, sets it on the holder and publishes, so other code locking the same holder
 * sees the set and the publish together.
 */
package com.google.android.libraries.navigation.internal.imageloader;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.kq.BitmapSink;
import com.google.android.libraries.navigation.internal.tiles.TileHolder;
import com.google.android.libraries.navigation.internal.yg.as_2;

final class BitmapCallback extends BitmapSink {
    final TileHolder target;

    public BitmapCallback(TileHolder tileHolder) {
        this.target = tileHolder;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        synchronized (this.target) {
            TileHolder tileHolder = this.target;
            as_2.q(bitmap);
            tileHolder.setBitmap(bitmap);
            this.target.publish();
        }
    }
}
