/*
 * Binds a map view to the gesture code and turns detected gestures into calls on an optional
 * listener. The constructor makes the view clickable, builds the shared n_2 state and one f_2
 * handler, and installs that handler as both the touch and the hover listener. The interface
 * callbacks forward to listener c only while it is set, each passing the callback target h.
 * Callbacks that carry a screen position first map it to a point through the camera.
 */
package com.google.android.libraries.navigation.internal.pr;

import android.view.View;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.geo.mapcore.renderer.bg_2;
import com.google.android.libraries.navigation.internal.nz.x_2;
import com.google.android.libraries.navigation.internal.camera2.t_2;
import com.google.android.libraries.navigation.internal.gesture2.l_2;
import com.google.android.libraries.navigation.internal.gesture2.n_2;
import com.google.android.libraries.navigation.internal.gesture2.o_2;
import com.google.android.libraries.navigation.internal.gesture2.u_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class j_2 implements com.google.android.libraries.navigation.internal.ol.a_2 {
    /**
     * This is set from outside; while it is null, every gesture callback below does nothing.
     */
    public l_2 c;
    public com.google.android.libraries.navigation.internal.pz.a_2 d;
    /**
     * While this is true, m() does not hand d to the gesture controller.
     */
    public boolean f = false;
    public final View a;
    private final t_2 i;
    public final x_2 e;
    private final com.google.android.libraries.navigation.internal.pa.j_2 g;
    private final com.google.android.libraries.navigation.internal.pa.k_2 h;
    public final n_2 b;

    public j_2(bg_2 viewProvider, t_2 camera, x_2 viewport, com.google.android.libraries.navigation.internal.pa.j_2 gestureController,
            com.google.android.libraries.navigation.internal.pa.k_2 callbackTarget) {
        a = viewProvider.a();
        this.i = camera;
        this.e = viewport;
        this.g = gestureController;
        this.h = callbackTarget;
        b = new n_2(gestureController, viewProvider.a());
        // Clickable is required, because f_2 ignores touch and hover input from a view that is not
        // clickable.
        a.setClickable(true);
        // One handler serves both listeners, so touch and hover share the same gesture state b.
        f_2 touchHandler = new f_2(this, b);
        a.setOnTouchListener(new g_2(touchHandler));
        a.setOnHoverListener(new i_2(this, touchHandler));
    }

    // Maps a screen position to a point using a copy of the current camera.
    private final z_2 n(float x, float y) {
        z_2 point = com.google.android.libraries.navigation.internal.oo.j_2.i(new t_2(i), x, y, new float[8]);
        as_2.q(point);
        return point;
    }

    @Override
    public final u_2 a() {
        return g.y();
    }

    @Override
    public final int b() {
        return a.getHeight();
    }

    @Override
    public final int c() {
        return a.getWidth();
    }

    @Override
    public final void d() {
        l_2 listener = this.c;
        if (listener != null) {
            com.google.android.libraries.navigation.internal.pa.k_2 target = this.h;
            // Finger-down, last-finger-up and cancel report only the event kind and the target,
            // with no position.
            listener.g(o_2.FIRST_FINGER_DOWN, target);
        }
    }

    @Override
    public final void e() {
        l_2 listener = this.c;
        if (listener != null) {
            com.google.android.libraries.navigation.internal.pa.k_2 target = this.h;
            listener.g(o_2.LAST_FINGER_UP, target);
        }
    }

    @Override
    public final void f(float x, float y) {
        l_2 listener = this.c;
        if (listener != null) {
            listener.b(e, com.google.android.libraries.geo.mapcore.api.model.h_2.a(n(x, y)), h);
        }
    }

    @Override
    public final void g(float x, float y) {
        l_2 listener = this.c;
        if (listener != null) {
            listener.c(e, com.google.android.libraries.geo.mapcore.api.model.h_2.a(n(x, y)), h);
        }
    }

    @Override
    public final void h() {
        l_2 listener = this.c;
        if (listener != null) {
            com.google.android.libraries.navigation.internal.pa.k_2 target = this.h;
            listener.g(o_2.FINGER_ACTION_CANCEL, target);
        }
    }

    @Override
    public final void i(float x, float y) {
        l_2 listener = this.c;
        if (listener != null) {
            com.google.android.libraries.geo.mapcore.api.model.h_2.a(n(x, y));
            listener.d(h);
        }
    }

    @Override
    public final void j(float x, float y) {
        l_2 listener = this.c;
        if (listener != null) {
            listener.a(e, com.google.android.libraries.geo.mapcore.api.model.h_2.a(n(x, y)), h);
        }
    }

    @Override
    public final void k() {
        l_2 listener = this.c;
        if (listener != null) {
            // Asks the parent views not to intercept the rest of this touch stream, so a scrolling
            // container cannot take over the gesture; this happens only while a listener is set.
            a.getParent().requestDisallowInterceptTouchEvent(true);
            listener.e(h);
        }
    }

    @Override
    public final void l(float zoomDelta, float focusX, float focusY, boolean animate) {
        l_2 listener = this.c;
        if (listener != null) {
            listener.h(zoomDelta, animate, h);
        }
    }

    public final void m() {
        // Hands the pending d to the gesture controller only when f is false and d is set;
        // otherwise the call does nothing.
        if (!f) {
            com.google.android.libraries.navigation.internal.pz.a_2 pending = this.d;
            if (pending != null) {
                g.o(pending);
            }
        }
    }
}
