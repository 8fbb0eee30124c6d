/*
 * Routes bus events to a GestureHandler2, with the kind fixed at construction choosing the branch.
 * The inherited b is cast to GestureHandler2 and the event to the type that kind expects, so kind
 * and the registered class must agree or the casts fail.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.ia.aq_2;

public final class MapEventHandler extends com.google.android.libraries.navigation.internal.ja.l_2 {
    private final int kind;

    public MapEventHandler(int kind, Class<?> cls, GestureHandler2 controllerRef, aq_2 threadChecker) {
        super(cls, controllerRef, threadChecker);
        this.kind = kind;
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 event) {
        switch (this.kind) {
            case 0:
                GestureHandler2 gestureHandler2 = (GestureHandler2) b;
                com.google.android.libraries.navigation.internal.sh.e_2 wrappedListener = (com.google.android.libraries.navigation.internal.sh.e_2) event;
                // Kind 0 acts only while the toggle is active and controller.b.g.i() is false. It
                // then passes the marker's a value to controller.c.b and calls controller.h.d(),
                // in that order.
                if (GestureHandler2.isActive(gestureHandler2.featureToggle)) {
                    ControllerRef controllerRef = gestureHandler2.holder;
                    com.google.android.libraries.navigation.internal.sh.f_2 marker = wrappedListener.a;
                    n_2 controller = ((ControllerHolder) controllerRef).controller;
                    boolean canUpdate = true;
                    if (controller.b.g.i()) {
                        canUpdate = false;
                    }
                    if (!canUpdate) {
                        return;
                    }
                    com.google.android.libraries.navigation.internal.sh.f_2 marker2 = wrappedListener.a;
                    // The marker must be an sh.n_2 for this cast to succeed.
                    controller.c.b(((com.google.android.libraries.navigation.internal.sh.n_2) marker2).a);
                    controller.h.d();
                    return;
                }
                return;
            default:
                // Any other kind treats the event as an rt.g_2 and makes no further calls.
                GestureHandler2 gestureHandler = (GestureHandler2) b;
                com.google.android.libraries.navigation.internal.rt.g_2 waypoint = (com.google.android.libraries.navigation.internal.rt.g_2) event;
                boolean isActive = GestureHandler2.isActive(gestureHandler.featureToggle);
                return;
        }
    }
}
