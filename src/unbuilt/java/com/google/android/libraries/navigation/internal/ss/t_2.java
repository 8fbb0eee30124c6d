/*
 * Listens to route-state callbacks and records their effects in a shared u_2. j() keeps the latest
 * route result, which ar() passes to u_2.d when applied is true and c() passes when handled is
 * false. c() also drives the leg tracker: when the current leg links back to the last seen leg, it
 * compares a predicted value with the actual one and may arm a new prediction.
 */
package com.google.android.libraries.navigation.internal.ss;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.bn_2;
import com.google.android.libraries.navigation.internal.proto2.co_2;
import com.google.android.libraries.navigation.internal.proto2.cp_2;

final class t_2 implements com.google.android.libraries.navigation.internal.rk.j_2,
        com.google.android.libraries.navigation.internal.rk.o_2,
        com.google.android.libraries.navigation.internal.rk.s_2,
        com.google.android.libraries.navigation.internal.rk.t_2,
        com.google.android.libraries.navigation.internal.rk.w_2 {

    /**
     * Latest route result seen by j(). It stays null until j() runs, so ar() or c() calls made
     * earlier pass null to u_2.d.
     */
    private com.google.android.libraries.navigation.internal.ro.b_2 b;

    final u_2 a;

    public t_2(u_2 routes) {
        this.a = routes;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.sy.m_2 state) {
        this.a.m = true;
    }

    @Override
    public final void ar(com.google.android.libraries.navigation.internal.sy.m_2 state, int i, boolean applied) {
        if (!applied) {
            return;
        }
        this.a.d(state.a(), state.c(), this.b);
    }

    @Override
    public final void b(int i) {
        aa_2 history = this.a.e;
        // Only i == 2 acts. history.b is told first, then the entry stored under history.c (the id
        // last set by w_2's location case) gets c(); a missing entry is skipped.
        if (history != null && i == 2) {
            history.b.c();
            z_2 entry = (z_2) history.a.aL(history.c);
            if (entry != null) {
                entry.c();
            }
        }
    }

    @Override
    public final void c(com.google.android.libraries.navigation.internal.sy.m_2 state, boolean handled) {
        com.google.android.libraries.navigation.internal.ro.b_2 routeResult = state.c();
        bd_2 badgeConfig = routeResult.b;
        bn_2 routeLeg = routeResult.c;
        if (!handled) {
            this.a.d(state.a(), state.c(), this.b);
        }
        aj_2 legTracker = this.a.c;
        if (legTracker != null && routeLeg != null) {
            bn_2 lastLeg;
            com.google.android.libraries.navigation.internal.dg.o_2 lastLocation;
            // Comparison runs only when the current leg's N is the previously seen leg, its k is
            // below badgeConfig.k.e(), and a location is known. Any miss disarms the tracker in
            // the else branch.
            if (badgeConfig != null && (lastLeg = legTracker.a) != null && routeLeg.N == lastLeg
                    && routeLeg.k < badgeConfig.k.e() && (lastLocation = legTracker.d) != null) {
                // Being within 100.0 of the last leg's point c, as measured by e(), gates both
                // recording and re-arming.
                boolean nearLastLeg = lastLocation.e(legTracker.a.c) <= 100.0f;
                if (legTracker.e && nearLastLeg) {
                    bn_2 previousLeg = legTracker.a;
                    long elapsed = SystemClock.elapsedRealtime() - legTracker.b;
                    int actual = previousLeg.n;
                    com.google.android.libraries.navigation.internal.ado.bd_2 builder = (co_2) cp_2.a.q();
                    // Each write checks G() and calls x() if it is false, then re-reads builder.b,
                    // so the writes land in whatever message the builder holds after x().
                    if (!builder.b.G()) {
                        builder.x();
                    }
                    cp_2 message = (cp_2) builder.b;
                    message.b |= 1;
                    message.c = actual;
                    int predicted = legTracker.c;
                    // The predicted value is written, with presence bit 2, only when it differs
                    // from the actual one, so an exact prediction leaves it unset.
                    if (actual != predicted) {
                        if (!builder.b.G()) {
                            builder.x();
                        }
                        message = (cp_2) builder.b;
                        message.b |= 2;
                        message.d = predicted;
                    }
                    if (!builder.b.G()) {
                        builder.x();
                    }
                    // Integer division truncates, so 65,999 ms elapsed is stored as 65 seconds.
                    long elapsedSeconds = elapsed / 1000L;
                    message = (cp_2) builder.b;
                    message.b |= 4;
                    message.e = (int) elapsedSeconds;
                    int legLength = previousLeg.l;
                    if (!builder.b.G()) {
                        builder.x();
                    }
                    message = (cp_2) builder.b;
                    message.b |= 8;
                    message.f = legLength;
                    legTracker.f.add((cp_2) builder.v());
                }
                legTracker.e = false;
                if (nearLastLeg && routeLeg.l >= 300) {
                    double fromLastLeg = badgeConfig.a(legTracker.a.k);
                    double remaining = badgeConfig.i() - badgeConfig.a(routeLeg.k);
                    // Re-arms only on a leg whose l is at least 300 and when both distances exceed
                    // 1000.0. The prediction is the rounded difference of f() at the two legs
                    // (1500.6 minus 1200.0 rounds to 301), and the start time is the current
                    // elapsedRealtime.
                    if (fromLastLeg > 1000.0 && remaining > 1000.0) {
                        legTracker.e = true;
                        bn_2 linkedLeg = routeLeg.N;
                        legTracker.c = (int) Math.round(
                                (linkedLeg != null ? badgeConfig.f(badgeConfig.a(linkedLeg.k)) : 0.0)
                                        - badgeConfig.f(badgeConfig.a(routeLeg.k)));
                        legTracker.b = SystemClock.elapsedRealtime();
                    }
                }
            } else {
                legTracker.e = false;
            }
            // Recorded on every call that reaches here, so the next call compares against this
            // leg.
            legTracker.a = routeLeg;
        }
    }

    @Override
    public final void j(com.google.android.libraries.navigation.internal.sy.m_2 state,
            com.google.android.libraries.navigation.internal.dg.o_2 location) {
        this.b = state.c();
    }
}
