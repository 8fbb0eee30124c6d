/*
 * Keeps the current mode and state snapshot in volatile fields that a, b and e read on any thread.
 * updateState turns an incoming h_2 into a new snapshot and posts it on the executor as a
 * StateUpdateTask. That task writes the fields and notifies the listeners registered through c and
 * d.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.rk.b_2;
import com.google.android.libraries.navigation.internal.rk.e_2;
import com.google.android.libraries.navigation.internal.rk.h_2;
import com.google.android.libraries.navigation.internal.rk.m_2;
import com.google.android.libraries.navigation.internal.vf.d_2;

import java.util.concurrent.Executor;

public final class NavigationStateTracker implements com.google.android.libraries.navigation.internal.rk.f_2 {
    private final Executor executor;
    public final d_2 listeners = new d_2();
    /**
     * Declared before state because state's initializer reads it; both start at OFF with no
     * guidance or cruise data.
     */
    public volatile m_2 mode = m_2.OFF;
    public volatile b_2 state = b_2.b(mode, null, null);

    public NavigationStateTracker(Executor executor) {
        this.executor = executor;
    }

    private final void dispatchState(b_2 snapshot) {
        StateUpdateTask task = new StateUpdateTask(this, snapshot);
        // The fields change only when the task runs on the executor, so a or b called right after
        // updateState may still return the earlier values.
        this.executor.execute(task);
    }

    @Override
    public final b_2 a() {
        return this.state;
    }

    @Override
    public final m_2 b() {
        return this.mode;
    }

    @Override
    public final void c(e_2 listener, Executor executor) {
        this.listeners.c(listener, executor);
    }

    @Override
    public final void d(e_2 listener) {
        this.listeners.b(listener);
    }

    @Override
    public final boolean e() {
        return this.mode != m_2.OFF;
    }

    /**
     * Guidance wins over cruise: a snapshot with both set becomes GUIDING and its cruise part is
     * dropped, and one with neither becomes OFF. The input must be an h_2 or the cast throws.
     */
    public final void updateState(b_2 snapshot) {
        h_2 stateImpl = (h_2) snapshot;
        com.google.android.libraries.navigation.internal.sy.h_2 guidance = stateImpl.b;
        if (guidance != null) {
            dispatchState(b_2.b(m_2.GUIDING, guidance, null));
            return;
        }
        com.google.android.libraries.navigation.internal.sy.f_2 cruise = stateImpl.c;
        if (cruise != null) {
            dispatchState(b_2.b(m_2.CRUISING, null, cruise));
        } else {
            dispatchState(b_2.b(m_2.OFF, null, null));
        }
    }
}
