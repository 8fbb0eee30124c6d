/*
 * Runnable attached to a future by q_2 that calls ax_2.l on that future and discards any exception
 * it throws.
 */
package com.google.android.libraries.navigation.internal.wz;

import com.google.android.libraries.navigation.internal.zk.ax_2;

public final class t_2 implements Runnable {
    public final aa_2 a;
    public final com.google.android.libraries.navigation.internal.zk.bh_2 b;

    public t_2(aa_2 request, com.google.android.libraries.navigation.internal.zk.bh_2 handle) {
        this.a = request;
        this.b = handle;
    }

    @Override
    public final void run() {
        com.google.android.libraries.navigation.internal.zk.bh_2 handle = this.b;
        try {
            // This is called only for its effect on the future; any value it returns is discarded.
            ax_2.l(handle);
        } catch (Exception unused) {
            // Failures of the finished future are ignored.
        }
    }
}
