/*
 * Applies events to a u_2 according to a case number fixed at construction, so one class serves
 * several event types. Most cases copy a value or set a flag on the u_2. The location case also
 * feeds the u_2's b, c, d and e trackers, which t_2 later reads. The reroute case keeps running
 * totals over a time window.
 */
package com.google.android.libraries.navigation.internal.ss;

import android.location.Location;

import com.google.android.libraries.navigation.internal.dg.ap_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.proto2.cd_2;

public final class w_2 extends com.google.android.libraries.navigation.internal.ja.l_2 {

    /**
     * Selects the switch case in a(); any value outside 0 through 7 falls to the default case.
     * Each case casts the event to the type it expects, so a mismatched pairing of number and
     * event class throws ClassCastException.
     */
    private final int e;

    public w_2(int i, Class cls, u_2 routes, aq_2 threadChecker) {
        super(cls, routes, threadChecker);
        this.e = i;
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 event) {
        switch (this.e) {
            case 0: {
                u_2 routes = (u_2) this.b;
                boolean value = ((com.google.android.libraries.navigation.internal.ty.a_2) event).a;
                routes.k = value;
                return;
            }
            case 1: {
                u_2 routes = (u_2) this.b;
                com.google.android.libraries.navigation.internal.sv.f_2 update = (com.google.android.libraries.navigation.internal.sv.f_2) event;
                routes.e();
                return;
            }
            case 2: {
                u_2 routes = (u_2) this.b;
                com.google.android.libraries.navigation.internal.sg.a_2 update = (com.google.android.libraries.navigation.internal.sg.a_2) event;
                // The event's contents are not read; any event of this case resets p to cd_2.b.
                routes.p = cd_2.b;
                return;
            }
            case 3: {
                u_2 routes = (u_2) this.b;
                com.google.android.libraries.navigation.internal.dm.x_2 update = (com.google.android.libraries.navigation.internal.dm.a_2) event;
                int mode = com.google.android.libraries.navigation.internal.ki.l_2.a;
                Location location = update.a;
                d_2 distanceTracker = routes.d;
                if (distanceTracker != null) {
                    distanceTracker.a(location);
                }
                break;
            }
            case 4: {
                u_2 routes = (u_2) this.b;
                com.google.android.libraries.navigation.internal.dg.o_2 location = ((com.google.android.libraries.navigation.internal.dg.p_2) event)
                        .d();
                // A null location skips every tracker update but still clears routes.l below.
                if (location != null) {
                    ad_2 progressTracker = routes.b;
                    if (progressTracker != null) {
                        progressTracker.f = location;
                    }
                    aj_2 legTracker = routes.c;
                    if (legTracker != null) {
                        legTracker.d = location;
                    }
                    d_2 distanceTracker = routes.d;
                    // The distance tracker takes only locations for which C() is true. Others
                    // leave its running total and previous location unchanged.
                    if (distanceTracker != null && location.C()) {
                        Location lastFix = distanceTracker.f;
                        if (lastFix != null) {
                            com.google.android.libraries.navigation.internal.jz.p_2 recorder = distanceTracker.b;
                            com.google.android.libraries.geo.mapcore.api.model.r_2 latLng = new com.google.android.libraries.geo.mapcore.api.model.r_2(
                                    lastFix.getLatitude(), distanceTracker.f.getLongitude());
                            // When a previous fix f exists, the distance between this location's
                            // b, c coordinates and that fix goes to the recorder.
                            recorder.b(ap_2.a(location.b, location.c, latLng.a, latLng.b));
                        }
                        com.google.android.libraries.navigation.internal.dg.o_2 previous = distanceTracker.g;
                        if (previous != null) {
                            long previousTime = previous.k();
                            // With y() true, a later k() and o().l false, the added distance is f
                            // times the k() difference over 1000. For example, f of 12.0 with k()
                            // advancing 2500 adds 30.0. Otherwise the direct distance from the
                            // previous location is added.
                            if (location.y() && location.k() > previousTime && !location.o().l) {
                                distanceTracker.e += location.f * (location.k() - previousTime) / 1000.0;
                            } else {
                                distanceTracker.e += (double) previous.d(location);
                            }
                        }
                        distanceTracker.g = location;
                    }
                    aa_2 history = routes.e;
                    if (history != null) {
                        if (location.o().b()) {
                            history.d = location.o().x;
                        }
                        history.b.a(location);
                        // An id of -1 skips the entry. Any other id gets its entry created on
                        // first sight and fed the location, and the id is saved in history.c for
                        // t_2's flush.
                        long id = location.o().r;
                        if (id != -1L) {
                            z_2 entry = (z_2) history.a.aL(id);
                            if (entry == null) {
                                entry = new z_2();
                                history.a.a(id, entry);
                            }
                            entry.a(location);
                            history.c = id;
                        }
                    }
                }
                routes.l = location;
                return;
            }
            case 5: {
                u_2 routes = (u_2) this.b;
                com.google.android.libraries.navigation.internal.sv.b_2 reroute = (com.google.android.libraries.navigation.internal.sv.b_2) event;
                // A gap since the last reroute larger than u_2.a starts a new window: g takes
                // routes.c() and the running sum h restarts at zero before the new value is added.
                if (reroute.c - routes.i > u_2.a) {
                    routes.g = routes.c();
                    routes.h = 0.0;
                }
                routes.i = reroute.c;
                routes.h += reroute.c();
                // Every reroute adds c() to h, but only non-closure reroutes subtract it from j. A
                // c() of 45 raises h by 45 and lowers j by 45 unless the type is
                // REROUTE_TYPE_AVOIDS_CLOSURE.
                if (reroute.b != com.google.android.libraries.navigation.internal.adb.ad_2.REROUTE_TYPE_AVOIDS_CLOSURE) {
                    routes.j -= reroute.c();
                    return;
                }
                break;
            }
            case 6: {
                u_2 routes = (u_2) this.b;
                // Only the a constant of sv.a_2 sets n; other values are ignored.
                if ((com.google.android.libraries.navigation.internal.sv.a_2) event
                        == com.google.android.libraries.navigation.internal.sv.a_2.a) {
                    routes.n = true;
                    return;
                }
                break;
            }
            case 7: {
                u_2 routes = (u_2) this.b;
                long value = ((com.google.android.libraries.navigation.internal.sh.g_2) event).a;
                return;
            }
            default: {
                u_2 routes = (u_2) this.b;
                com.google.android.libraries.navigation.internal.sb.f_2 update = (com.google.android.libraries.navigation.internal.sb.f_2) event;
                routes.o = true;
                return;
            }
        }
    }
}
