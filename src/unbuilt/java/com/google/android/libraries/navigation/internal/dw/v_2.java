/*
 * Turns heading events into the controller's heading v and passes it to the strategy. When b.k is
 * set, two sources are tracked, with -1 meaning no value. The first is event.b, which sets w to 1,
 * its time in s and its value in r. The second is event.a, which sets w to 0, its time in u and
 * its value in t. A new reading from one source starts from the other source's last value if that
 * value is under 5000 ms old.
 */
package com.google.android.libraries.navigation.internal.dw;

public final class v_2 {
    final w_2 a;

    public v_2(w_2 controller) {
        this.a = controller;
    }

    // Moves from start toward target by the given fraction, kept within 0 to 360 degrees.
    private static final float b(float target, float start, float fraction) {
        return com.google.android.libraries.navigation.internal.dk.d_2.b(start
                + fraction * com.google.android.libraries.geo.mapcore.api.model.aa_2.d(start, target), 0.0f, 360.0f);
    }

    public final void a(com.google.android.libraries.navigation.internal.dd.g_2 headingEvent) {
        if (this.a.b.k) {
            this.a.q.j(-1.0f);
            float f = headingEvent.b;
            long millis = this.a.d.c();
            if (f != -1.0f) {
                this.a.r = f;
                // Blends with the other heading source if it was updated within the last five seconds.
                if (this.a.u != Long.MIN_VALUE && ((float) (millis - this.a.u)) < 5000.0f && this.a.t != -1.0f) {
                    // The fraction is the age of the other reading over 5000 ms. For example, with
                    // the a-source reading 1000 ms old, the fraction is 0.2, so v lies a fifth of
                    // the way from t toward the new f. At 4000 ms old, it is 0.8.
                    this.a.v = b(f, this.a.t, ((float) (millis - this.a.u)) / 5000.0f);
                } else {
                    this.a.v = f;
                }
                this.a.w = 1;
                this.a.s = millis;
            } else {
                float heading = headingEvent.a;
                // t is stored even when it is -1, which stops the b-source from blending with it.
                // In that case v is cleared and u keeps its old time.
                this.a.t = heading;
                if (heading == -1.0f) {
                    this.a.v = -1.0f;
                } else {
                    if (this.a.s != Long.MIN_VALUE && ((float) (millis - this.a.s)) < 5000.0f && this.a.r != -1.0f) {
                        heading = b(heading, this.a.r, ((float) (millis - this.a.s)) / 5000.0f);
                    }
                    this.a.v = heading;
                    this.a.u = millis;
                }
                this.a.w = 0;
            }
        } else {
            // Without b.k, only event.a is used, with no blending.
            this.a.w = 0;
            this.a.v = headingEvent.a;
        }
        // Only when k is set does the strategy see v, and r() also needs both its l() answer and
        // p.p.
        if (!this.a.k) {
            return;
        }
        boolean onHeading = this.a.q.l(this.a.v);
        synchronized (this.a.p) {
            if (onHeading) {
                if (this.a.p.p) {
                    this.a.r();
                }
            }
        }
    }
}
