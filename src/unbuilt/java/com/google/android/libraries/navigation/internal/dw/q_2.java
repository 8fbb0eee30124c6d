/*
 * Receives camera, sensor, location and mode events for the controller w_2 and decides when to
 * call its r(). Camera and sensor events reach the strategy q only when it is a dv.p_2, and they
 * trigger r() only while p.p is set. u_2 recomputes p.p on each camera run. Location events set
 * the controller's last location z and the timestamps in p, or clear them when the event carries
 * no location.
 */
package com.google.android.libraries.navigation.internal.dw;

import com.google.android.libraries.navigation.internal.dg.ap_2;

import tracing.TraceSection;

final class q_2 {
    final w_2 a;

    public q_2(w_2 controller) {
        this.a = controller;
    }

    public static final void g() {
        com.google.android.libraries.navigation.internal.cz.a_2 type = com.google.android.libraries.navigation.internal.cz.a_2.TRAFFIC;
        throw null;
    }

    /**
     * Ignored unless the controller's k flag is set. The strategy's q(event) decides whether the
     * camera move counts, and r() follows only if p.p is also true.
     */
    public final void a(com.google.android.libraries.navigation.internal.dm.p_2 cameraEvent) {
        if (this.a.k) {
            com.google.android.libraries.navigation.internal.dv.l_2 strategy = this.a.q;
            if ((strategy instanceof com.google.android.libraries.navigation.internal.dv.p_2)
                    && ((com.google.android.libraries.navigation.internal.dv.p_2) strategy).q(cameraEvent)) {
                synchronized (this.a.p) {
                    if (this.a.p.p) {
                        this.a.r();
                    }
                }
            }
        }
    }

    public final void b(com.google.android.libraries.navigation.internal.dd.a_2 sensorEvent) {
        if (this.a.k) {
            // An event of kind f_2.b stamps g and always continues. Any other event within 500 ms
            // of that stamp is dropped. For example, with g at 1000, an event at 1400 (400 ms
            // later) is dropped and one at 1600 passes.
            if (sensorEvent.l() == com.google.android.libraries.navigation.internal.dg.f_2.b) {
                this.a.g = sensorEvent.h();
            } else if (sensorEvent.h() - this.a.g < 500L) {
                // Other sensor events are ignored shortly after the reference event.
                return;
            }
            com.google.android.libraries.navigation.internal.dv.l_2 strategy = this.a.q;
            if ((strategy instanceof com.google.android.libraries.navigation.internal.dv.p_2)
                    && ((com.google.android.libraries.navigation.internal.dv.p_2) strategy).p(sensorEvent)) {
                synchronized (this.a.p) {
                    if (this.a.p.p) {
                        this.a.r();
                    }
                }
            }
        }
    }

    public final void c(com.google.android.libraries.navigation.internal.dg.p_2 locationEvent) {
        // The trace section is ended on both the normal and the throwing path. If ending it fails
        // during an exception, that failure is attached as suppressed so the original is still
        // thrown.
        com.google.android.libraries.navigation.internal.np.d_2 trace = com.google.android.libraries.navigation.internal.np.e_2.b("MyLocationController.onGmmLocationEvent");
        try {
            com.google.android.libraries.navigation.internal.dg.o_2 reported = locationEvent.d();
            // Each non-null location is reported to f before any controller state changes.
            if (reported != null) {
                this.a.f.c(reported, reported.k());
            }
            com.google.android.libraries.navigation.internal.dg.o_2 location = locationEvent.d();
            this.a.o = location != null;
            // With no location, z is cleared, q() runs and p is reset with b(). As a result, later
            // o_2.a calls reset their caller's state too.
            if (location == null) {
                this.a.z = null;
                this.a.q();
                synchronized (this.a.p) {
                    this.a.p.b();
                }
            } else {
                com.google.android.libraries.navigation.internal.nt.h_2 mapContainer = this.a.j;
                // Without a map container the event is only logged, and z keeps its previous
                // value.
                if (mapContainer == null) {
                    ((com.google.android.libraries.navigation.internal.yk.h_2) w_2.a.d(com.google.android.libraries.navigation.internal.ng.a_2.a)
                            .F(391)).p("mapContainer is null in onGmmLocationEvent().");
                } else {
                    this.a.z = location;
                    mapContainer.j();
                    // The same clock choice as in o_2 applies: b.j selects ap_2.c on the location,
                    // otherwise ap_2.b on its l() time. When that check fails, compareAndSet flips
                    // j from false to true, so i.i() runs only on the event that makes the flip.
                    if (this.a.b.j ? !ap_2.c(this.a.z, this.a.d) : !ap_2.b(this.a.z.l(), this.a.d.g().toEpochMilli())) {
                        com.google.android.libraries.navigation.internal.nt.h_2 container = this.a.j;
                        if (container.j.compareAndSet(false, true)) {
                            container.i.i();
                        }
                    }
                    // i() runs under the controller's lock whenever n is false.
                    synchronized (this.a) {
                        if (!this.a.n) {
                            this.a.i();
                        }
                    }
                    // The strategy sees the location before p is stamped. Its answer decides the
                    // r() call, which happens after p's lock is released.
                    boolean onLocation = this.a.q.m(this.a.z);
                    synchronized (this.a.p) {
                        // k takes the location's own l() time when A() is true, otherwise the
                        // current epoch time.
                        this.a.p.k = this.a.z.A() ? this.a.z.l() : this.a.d.g().toEpochMilli();
                        this.a.p.l = this.a.z.k();
                    }
                    if (onLocation) {
                        this.a.r();
                    }
                }
            }
        } catch (Throwable th) {
            if (trace != null) {
                try {
                    TraceSection.end();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (trace != null) {
            TraceSection.end();
        }
    }

    /**
     * Copies the mode flags onto j_2 and mirrors the enabled flag on the overlay, clearing its f
     * when disabled. r() runs in every case.
     */
    public final void d(com.google.android.libraries.navigation.internal.db.d_2 modeEvent) {
        j_2 state = this.a.l;
        boolean enabled = modeEvent.b;
        state.q = enabled;
        state.r = modeEvent.c;
        if (state.k != null) {
            com.google.android.libraries.navigation.internal.dy.ad_2 overlay = state.k;
            overlay.b = enabled;
            if (!enabled) {
                overlay.f = null;
            }
        }
        this.a.r();
    }

    /**
     * e() runs i() and then r(), while f() below runs i() alone.
     */
    public final void e() {
        this.a.i();
        this.a.r();
    }

    public final void f() {
        this.a.i();
    }
}
