/*
 * Per-listener action that StateUpdateTask creates when the mode changes; it calls i with the old
 * mode first and the new mode second on each listener that is a c_2.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.rk.c_2;
import com.google.android.libraries.navigation.internal.rk.e_2;
import com.google.android.libraries.navigation.internal.rk.m_2;
import com.google.android.libraries.navigation.internal.yg.ay_2;

public final class ModeChangeNotifier implements ay_2 {
    public final m_2 oldMode;
    public final m_2 newMode;

    public ModeChangeNotifier(m_2 oldMode, m_2 newMode) {
        this.oldMode = oldMode;
        this.newMode = newMode;
    }

    @Override
    public final void a(Object obj) {
        // Null passes the cast and instanceof skips it; an object that is not an e_2 throws here.
        e_2 listener = (e_2) obj;
        if (listener instanceof c_2) {
            m_2 newMode = this.newMode;
            m_2 oldMode = this.oldMode;
            ((c_2) listener).i(oldMode, newMode);
        }
    }
}
