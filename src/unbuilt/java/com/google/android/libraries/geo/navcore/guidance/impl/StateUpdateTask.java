/*
 * Applies one snapshot to its NavigationStateTracker on the tracker's executor, first updating the
 * mode and then the snapshot, each change with its own listener notice.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.rk.b_2;
import com.google.android.libraries.navigation.internal.rk.h_2;
import com.google.android.libraries.navigation.internal.rk.m_2;

public final class StateUpdateTask implements Runnable {
    public final NavigationStateTracker owner;
    public final b_2 newState;

    public StateUpdateTask(NavigationStateTracker navigationStateTracker, b_2 newState) {
        this.owner = navigationStateTracker;
        this.newState = newState;
    }

    @Override
    public final void run() {
        NavigationStateTracker navigationStateTracker = this.owner;
        b_2 state = this.newState;
        m_2 currentMode = navigationStateTracker.mode;
        m_2 nextMode = ((h_2) state).a;
        // Example: with the tracker at OFF and a snapshot in GUIDING, mode becomes GUIDING and
        // listeners get ModeChangeNotifier(OFF, GUIDING) before the snapshot notice. An equal
        // snapshot posted twice notifies nothing the second time.
        if (nextMode != currentMode) {
            m_2 previousMode = navigationStateTracker.mode;
            navigationStateTracker.mode = nextMode;
            navigationStateTracker.listeners.a(new ModeChangeNotifier(previousMode, nextMode));
        }
        if (!navigationStateTracker.state.equals(state)) {
            navigationStateTracker.state = state;
            navigationStateTracker.listeners.a(new StateSnapshotNotifier(state));
        }
    }
}
