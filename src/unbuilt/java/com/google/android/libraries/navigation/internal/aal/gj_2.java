/*
 * Runnable that, each time it runs, calls h(true, result) on its gs_2 target with the bw_2 value
 * it was given at construction.
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.libraries.navigation.internal.messages2.bw_2;

public final class gj_2 implements Runnable {
    public final bw_2 b;
    public final gs_2 a;

    public gj_2(gs_2 target, bw_2 result) {
        this.a = target;
        this.b = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.a.h(true, this.b);
    }
}
