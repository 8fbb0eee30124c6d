/*
 * Routes each hover event to the shared handler's a, building a new h_2 fallback per event so that
 * unhandled hovers reach the view's own onHoverEvent.
 */
package com.google.android.libraries.navigation.internal.pr;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.geo.mapcore.renderer.bf_2;

final class i_2 implements View.OnHoverListener {
    final bf_2 a;
    final j_2 b;

    public i_2(j_2 controller, bf_2 handler) {
        a = handler;
        b = controller;
    }

    @Override
    public final boolean onHover(View view, MotionEvent event) {
        h_2 dispatcher = new h_2(this);
        return a.a(event, dispatcher);
    }
}
