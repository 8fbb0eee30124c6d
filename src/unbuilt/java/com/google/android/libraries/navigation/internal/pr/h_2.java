/*
 * Acts as the fallback for hover events the handler leaves unhandled, running the controller
 * view's own onHoverEvent and returning its result.
 */
package com.google.android.libraries.navigation.internal.pr;

import android.view.MotionEvent;

import com.google.android.libraries.geo.mapcore.renderer.be_2;

final class h_2 implements be_2 {
    final i_2 a;

    public h_2(i_2 listener) {
        a = listener;
    }

    @Override
    public final boolean a(MotionEvent event) {
        return a.b.a.onHoverEvent(event);
    }
}
