/*
 * Per-listener action that StateUpdateTask creates when the snapshot changes; it passes that
 * snapshot to a on each listener that is a d_2.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.rk.b_2;
import com.google.android.libraries.navigation.internal.rk.d_2;
import com.google.android.libraries.navigation.internal.rk.e_2;
import com.google.android.libraries.navigation.internal.yg.ay_2;

public final class StateSnapshotNotifier implements ay_2 {
    public final b_2 snapshot;

    public StateSnapshotNotifier(b_2 snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void a(Object obj) {
        // Null passes the cast and is skipped, and listeners that are e_2 but not d_2 receive
        // nothing.
        e_2 listener = (e_2) obj;
        if (listener instanceof d_2) {
            b_2 snapshot = this.snapshot;
            ((d_2) listener).a(snapshot);
        }
    }
}
