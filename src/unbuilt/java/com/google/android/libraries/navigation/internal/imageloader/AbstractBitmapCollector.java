/*
 * Collects bitmaps from several source tile holders and, once the expected number has arrived,
 * merges them through the subclass's blend and publishes the result on one destination holder.
 * Each load notification runs under this object's lock. It stores the reporting holder's bitmap in
 * the slot whose targets entry matches it, recounts the filled slots, and sets state 2 or 3 on the
 * destination. The public targets array is matched against each notified holder, so the caller
 * must fill it before loads arrive.
 */
package com.google.android.libraries.navigation.internal.imageloader;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.tiles.TileHolder;
import com.google.android.libraries.navigation.internal.tiles.TileListener;
import com.google.android.libraries.navigation.internal.yg.an_2;

abstract class AbstractBitmapCollector implements TileListener {
    private final TileHolder target;
    private final Clock clock;
    private final int expectedCount;
    /**
     * One slot per targets entry at the same index; a slot stays null until its holder reports a
     * bitmap.
     */
    private final Bitmap[] bitmaps;
    public final TileHolder[] targets;
    private final Boolean flag;

    public AbstractBitmapCollector(TileHolder tileHolder, int expectedCount, int numBitmaps, Clock clock, Boolean bool) {
        this.target = tileHolder;
        this.clock = clock;
        this.expectedCount = expectedCount;
        this.bitmaps = new Bitmap[numBitmaps];
        this.targets = new TileHolder[numBitmaps];
        this.flag = bool;
    }

    @Override
    public final synchronized void onTileLoaded(TileHolder tileHolder) {
        // Once the destination already has a non-zero size, later notifications are ignored.
        if (target.getSize() != 0) {
            return;
        }

        int idx = -1;
        int collected = 0;

        // All filled slots are recounted on each call, so a repeated notification for the same
        // holder overwrites its slot without raising the count: with 3 slots and slots 0 and 2
        // filled, collected is 2.
        for (int i = 0; i < targets.length; ++i) {
            if (an_2.a(targets[i], tileHolder)) {
                bitmaps[i] = tileHolder.getBitmap();
                idx = i;
            }
            if (bitmaps[i] != null) {
                ++collected;
            }
        }

        // If the bitmap at the index is null, mark the target as errored
        if (bitmaps[idx] == null) {
            target.setState(2);
            target.setTimestamp(clock.now().toEpochMilli());
            target.setLoading(false);
            target.publish();
        }

        // If all expected bitmaps are collected, attempt to blend and finalize
        if (collected == expectedCount) {
            boolean stable = flag;
            Bitmap blended = blend(bitmaps, null);

            if (blended != null) {
                target.setBitmap(blended);
                target.setState(3);
            } else {
                target.setState(2);
            }
            target.setTimestamp(clock.now().toEpochMilli());
            target.setLoading(false);
            target.publish();
        }
    }

    public abstract Bitmap blend(Bitmap[] bitmaps, Rect update);
}
