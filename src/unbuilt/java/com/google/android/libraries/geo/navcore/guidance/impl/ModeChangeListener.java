/*
 * Per-listener action that forwards a stored m_2 state and enabled flag to c on each listener that
 * implements t_2; other listeners are left alone.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.rk.l_2;
import com.google.android.libraries.navigation.internal.rk.t_2;
import com.google.android.libraries.navigation.internal.sy.m_2;
import com.google.android.libraries.navigation.internal.yg.ay_2;

public final class ModeChangeListener implements ay_2 {
    public final m_2 state;
    public final boolean enabled;

    public ModeChangeListener(m_2 state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final void a(Object obj) {
        // A non-l_2 object fails this cast, while null passes it and is then skipped by the
        // instanceof test.
        l_2 listener = (l_2) obj;
        if (listener instanceof t_2) {
            boolean enabled = this.enabled;
            m_2 state = this.state;
            ((t_2) listener).c(state, enabled);
        }
    }
}
