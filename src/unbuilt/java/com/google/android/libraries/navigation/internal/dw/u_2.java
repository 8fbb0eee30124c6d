/*
 * Runs on a camera update: it reads the current camera from the map container and feeds it to the
 * strategy. It then recomputes p.p, the flag that camera, sensor and heading handlers check before
 * calling r(). A copy of p, taken under p's lock, is handed with the camera to the listener m
 * under the controller's lock, so the listener never sees p mid-update. Finally the runnable
 * passes itself to j.l.d.
 */
package com.google.android.libraries.navigation.internal.dw;

import java.util.Optional;

import tracing.TraceSection;

final class u_2 implements Runnable {
    final w_2 a;

    public u_2(w_2 controller) {
        this.a = controller;
    }

    @Override
    public final void run() {
        // With no map container, nothing is read; the condition is logged and the run ends.
        if (this.a.j == null) {
            com.google.android.libraries.navigation.internal.yk.j_2 logger = w_2.a;
            com.google.android.libraries.navigation.internal.b.b_2.d(com.google.android.libraries.navigation.internal.ng.a_2.a,
                    "mapContainer is null in MyLocationCameraUpdatedRunnable.", '\u0189', logger);
            return;
        }
        com.google.android.libraries.navigation.internal.np.d_2 trace = com.google.android.libraries.navigation.internal.np.e_2.b("MylocationMarkerControllerImpl.run");
        try {
            com.google.android.libraries.navigation.internal.oo.t_2 camera = this.a.j.c();
            this.a.h.f();
            // The optional is always empty, so the camera state is always forwarded.
            Optional.ofNullable(null).ifPresentOrElse(new s_2(this), new t_2(this, camera));
            com.google.android.libraries.navigation.internal.ea.e_2 snapshot;
            synchronized (this.a.p) {
                this.a.q.b(this.a.p);
                // p.p is true only when p.f() holds and e() accepts the camera's t() value.
                this.a.p.p = this.a.p.f() && this.a.p.e(camera.t());
                snapshot = new com.google.android.libraries.navigation.internal.ea.e_2(this.a.p);
            }
            // The listener gets the copy rather than p, so p's lock is already released here.
            synchronized (this.a) {
                com.google.android.libraries.navigation.internal.dy.i_2 listener = this.a.m;
                if (listener != null) {
                    listener.c(snapshot, camera);
                }
            }
            this.a.j.l.d(this);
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
}
