/*
 * Runnable that hands its stored bh_2 future to ax_2.l when run, so the wait can be queued on an
 * executor.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.yg.cc_2;
import com.google.android.libraries.navigation.internal.zk.ax_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;

import java.util.concurrent.ExecutionException;

public final class BlockingGetRunnable implements Runnable {
    public final bh_2 future;

    public BlockingGetRunnable(bh_2 future) {
        this.future = future;
    }

    @Override
    public final void run() {
        bh_2 handle = this.future;
        try {
            ax_2.l(handle);
        } catch (ExecutionException e) {
            // run may not throw a checked exception, so the ExecutionException is wrapped in a
            // cc_2 built from it and rethrown.
            throw new cc_2(e);
        }
    }
}
