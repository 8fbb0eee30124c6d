/*
 * Per-listener callback that forwards a fixed route, type and direction flag to each listener
 * implementing w_2 through ar; any other l_2 is skipped. The values are captured at construction,
 * so every listener it visits receives the same three arguments.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.rk.l_2;
import com.google.android.libraries.navigation.internal.rk.w_2;
import com.google.android.libraries.navigation.internal.sy.m_2;
import com.google.android.libraries.navigation.internal.yg.ay_2;

public final class RouteEventConsumer implements ay_2 {
    public final int type;
    public final m_2 route;
    public final boolean forward;

    public RouteEventConsumer(m_2 route, int type, boolean forward) {
        this.route = route;
        this.type = type;
        this.forward = forward;
    }

    @Override // com.google.android.libraries.navigation.internal.yg.ay_2
    public final void a(Object o) {
        l_2 listener = (l_2) o;
        if (listener instanceof w_2) ((w_2) listener).ar(this.route, this.type, this.forward);
    }
}
