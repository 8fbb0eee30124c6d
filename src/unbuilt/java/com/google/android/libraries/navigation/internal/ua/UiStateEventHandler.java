/*
 * Routes UI-state events to a w_2 tracker, with the kind fixed at construction choosing the
 * branch. The inherited b is cast to w_2 and the event to the type that kind expects, so kind and
 * the registered class must agree. Branches that change navigator state (storing or clearing the
 * waypoint in navigator.g, or setting r) then call adapter.a.q(), but only while
 * adapter.a.currentRoute is non-null and its c() is true. Kind 3 runs inside a span named after
 * the dismiss-prompt event.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.ub.a$a;

public final class UiStateEventHandler extends com.google.android.libraries.navigation.internal.ja.l_2 {
    private final int kind;

    public UiStateEventHandler(int kind, Class<?> cls, w_2 tracker, aq_2 threadChecker) {
        super(cls, tracker, threadChecker);
        this.kind = kind;
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 event) {
        switch (kind) {
            case 0:
                // Kind 0 reads the marker and makes no further calls.
                w_2 adapter = (w_2) b;
                com.google.android.libraries.navigation.internal.sh.f_2 marker = ((com.google.android.libraries.navigation.internal.sh.e_2) event).a;
                return;
            case 1:
                w_2 adapter2 = (w_2) b;
                com.google.android.libraries.navigation.internal.sh.j_2 modeUpdate = (com.google.android.libraries.navigation.internal.sh.j_2) event;
                // Kind 1 forwards the sh.j_2 update unchanged to the tracker's a method.
                adapter2.a(modeUpdate);
                return;
            case 2:
                w_2 adapter3 = (w_2) b;
                com.google.android.libraries.navigation.internal.rt.g_2 waypoint = (com.google.android.libraries.navigation.internal.rt.g_2) event;
                // Kind 2 stores the waypoint only if it is an rt.h_2 whose g() is true; anything
                // else leaves navigator.g unchanged.
                if (waypoint instanceof com.google.android.libraries.navigation.internal.rt.h_2) {
                    com.google.android.libraries.navigation.internal.rt.h_2 abstractWaypoint = (com.google.android.libraries.navigation.internal.rt.h_2) waypoint;
                    if (abstractWaypoint.g()) {
                        com.google.android.libraries.navigation.internal.eh.c_2 navigator = adapter3.a.navigator;
                        navigator.g = abstractWaypoint;
                        com.google.android.libraries.navigation.internal.eh.e_2 currentRoute = adapter3.a.currentRoute;
                        // With no current route, or one whose c() is false, the new waypoint is
                        // stored but q() is not called.
                        if (currentRoute != null && ((com.google.android.libraries.navigation.internal.ub.a_2) currentRoute).c()) {
                            adapter3.a.q();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                w_2 adapter4 = (w_2) b;
                com.google.android.libraries.navigation.internal.sh.o_2 segmentWithFlag = (com.google.android.libraries.navigation.internal.sh.o_2) event;
                // The span may be null; o7.a_2.f() is called only when it is not.
                com.google.android.libraries.navigation.internal.np.d_2 span = com.google.android.libraries.navigation.internal.np.e_2.b("NavigationUiStateTracker.onRequestDismissPromptEvent");
                try {
                    com.google.android.libraries.navigation.internal.sy.s_2 navEvent = segmentWithFlag.a;
                    // Only an sy.o_2 event whose a is an rt.h_2 clears the stored waypoint; other
                    // events change nothing.
                    if (navEvent instanceof com.google.android.libraries.navigation.internal.sy.o_2) {
                        com.google.android.libraries.navigation.internal.sy.o_2 poiEvent = (com.google.android.libraries.navigation.internal.sy.o_2) navEvent;
                        if (poiEvent.a instanceof com.google.android.libraries.navigation.internal.rt.h_2) {
                            com.google.android.libraries.navigation.internal.eh.c_2 navigator2 = adapter4.a.navigator;
                            navigator2.g = null;
                            com.google.android.libraries.navigation.internal.eh.e_2 currentRoute2 = adapter4.a.currentRoute;
                            if (currentRoute2 != null && ((com.google.android.libraries.navigation.internal.ub.a_2) currentRoute2).c()) {
                                adapter4.a.q();
                            }
                        }
                    }
                } catch (Throwable th) {
                    // On a failure, o7.a_2.f() still runs; any error it throws is added as
                    // suppressed, and the original throwable is rethrown.
                    if (span != null) {
                        try {
                            o7.a_2.f();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                // On normal completion o7.a_2.f() runs exactly once, here.
                if (span != null) {
                    o7.a_2.f();
                    return;
                }
                return;
            default:
                w_2 adapter5 = (w_2) b;
                com.google.android.libraries.navigation.internal.jm.a_2 otherEvent = (com.google.android.libraries.navigation.internal.jm.a_2) event;
                com.google.android.libraries.navigation.internal.eh.c_2 navigator3 = adapter5.a.navigator;
                // The default kind requires the navigator to be an a$a, since r is set through
                // that cast.
                a$a navigatorImpl = (a$a) navigator3;
                navigatorImpl.r = true;
                com.google.android.libraries.navigation.internal.eh.e_2 currentRoute3 = adapter5.a.currentRoute;
                if (currentRoute3 != null && ((com.google.android.libraries.navigation.internal.ub.a_2) currentRoute3).c()) {
                    adapter5.a.q();
                    return;
                }
                return;
        }
    }
}
