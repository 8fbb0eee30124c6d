/*
 * Carries k_2 requests into an af_2 session. Updates through a() and the long-valued request
 * through c() are wrapped as tasks and submitted to the executor, so the session work runs there
 * instead of on the caller's thread. Leg removal through b() runs on the calling thread: it finds
 * the given leg in the session's current route, builds the leg list without it, and installs a new
 * session task for that list. GuidanceUpdateTask reads the public session field.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.cg_2;
import com.google.android.libraries.navigation.internal.dg.o_2;
import com.google.android.libraries.navigation.internal.rk.k_2;
import com.google.android.libraries.navigation.internal.routing4.af_2;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class RouteUpdateDispatcher implements k_2 {
    private final ExecutorService executor;
    public final af_2 session;

    public RouteUpdateDispatcher(ExecutorService executor, af_2 session) {
        this.executor = executor;
        this.session = session;
    }

    /**
     * Returns right after submitting; session.z runs later on an executor thread through
     * GuidanceUpdateTask.
     */
    @Override // com.google.android.libraries.navigation.internal.rk.k_2
    public final void a(o_2 update) {
        Callable task = new GuidanceUpdateTask(this, update);
        this.executor.submit(task);
    }

    @Override // com.google.android.libraries.navigation.internal.rk.k_2
    public final void b(cg_2 leg) {
        af_2 session = this.session;
        // A null guider or a guider without route data leaves nothing to compare against, so the
        // call returns without change.
        com.google.android.libraries.navigation.internal.rm.e_2 guider = session.E.c;
        if (guider == null) {
            return;
        }
        bd_2 routeData = guider.d;
        if (routeData == null) {
            return;
        }
        er_2 routeLegs = routeData.F();
        int i = -1;
        // Starts at index 1, so the leg at index 0 is never a candidate and is never copied into
        // the new list below; the loop stops at the first match.
        for (int currentIndex = 1; currentIndex < routeLegs.size(); currentIndex++) {
            cg_2 routeLeg = (cg_2) routeLegs.get(currentIndex);
            // Field-by-field equality: s and A with ==, the F and E arrays by content with
            // Arrays.equals, and every other accessor pair through an_2.a. Only legs that pass all
            // of these reach the detail comparison.
            if (routeLeg.s() == leg.s()
                    && an_2.a(routeLeg.x(), leg.x())
                    && an_2.a(routeLeg.m(), leg.m())
                    && an_2.a(routeLeg.n(), leg.n())
                    && an_2.a(routeLeg.f(), leg.f())
                    && an_2.a(routeLeg.k(), leg.k())
                    && an_2.a(routeLeg.o(), leg.o())
                    && an_2.a(routeLeg.q(), leg.q())
                    && Arrays.equals(routeLeg.F(), leg.F()) && Arrays.equals(routeLeg.E(), leg.E())
                    && an_2.a(routeLeg.u(), leg.u())
                    && routeLeg.A() == leg.A()
                    && an_2.a(routeLeg.t(), leg.t())) {
                boolean sameDetails;
                // When both legs report T(), their O() protos are compared as stripped copies, so
                // a difference only in c or in bit value 2 of b does not block a match; otherwise
                // the g() values are compared.
                if (routeLeg.T() && leg.T()) {
                    // Compare both protos with field c reset to its default value.
                    bk_2 leg1 = routeLeg.O();
                    as_2.q(leg1);
                    com.google.android.libraries.navigation.internal.ado.bd_2 copy1 =
                            (com.google.android.libraries.navigation.internal.ado.bd_2) leg1.H(5);
                    copy1.z(leg1);
                    com.google.android.libraries.navigation.internal.ado.bd_2 legBuilder1 =
                            (com.google.android.libraries.navigation.internal.act.u_2) copy1;
                    if (!legBuilder1.b.G()) {
                        legBuilder1.x();
                    }
                    com.google.android.libraries.navigation.internal.act.v_2 stripped1 =
                            (com.google.android.libraries.navigation.internal.act.v_2) legBuilder1.b;
                    // Applied identically to both copies, clearing bit value 2 of b and setting c
                    // to the default leg's c, so the two v() results can differ only in their
                    // other fields.
                    stripped1.b &= ~2;
                    com.google.android.libraries.navigation.internal.act.v_2 defaultLeg =
                            com.google.android.libraries.navigation.internal.act.v_2.a;
                    stripped1.c = defaultLeg.c;
                    com.google.android.libraries.navigation.internal.act.v_2 passedLeg =
                            (com.google.android.libraries.navigation.internal.act.v_2) legBuilder1.v();
                    bk_2 leg2 = leg.O();
                    as_2.q(leg2);
                    com.google.android.libraries.navigation.internal.ado.bd_2 copy2 =
                            (com.google.android.libraries.navigation.internal.ado.bd_2) leg2.H(5);
                    copy2.z(leg2);
                    com.google.android.libraries.navigation.internal.ado.bd_2 legBuilder2 =
                            (com.google.android.libraries.navigation.internal.act.u_2) copy2;
                    if (!legBuilder2.b.G()) {
                        legBuilder2.x();
                    }
                    com.google.android.libraries.navigation.internal.act.v_2 stripped2 =
                            (com.google.android.libraries.navigation.internal.act.v_2) legBuilder2.b;
                    stripped2.b &= ~2;
                    stripped2.c = defaultLeg.c;
                    sameDetails = an_2.a(passedLeg,
                            (com.google.android.libraries.navigation.internal.act.v_2) legBuilder2.v());
                } else {
                    sameDetails = an_2.a(routeLeg.g(), leg.g());
                }
                // A leg that matches every field above still needs equal J() and a(); the first
                // such index becomes i and ends the search.
                if (sameDetails && routeLeg.J() == leg.J() && routeLeg.a() == leg.a()) {
                    i = currentIndex;
                    break;
                }
            }
        }
        // i of -1 means no leg at index 1 or later matched.
        if (i == -1) {
            return;
        }
        // Rebuild the leg list without the matched leg and restart routing with it.
        com.google.android.libraries.navigation.internal.rm.e_2 guider2 = session.E.c;
        if (guider2 == null) {
            return;
        }
        bd_2 routeData2 = guider2.d;
        int legCount = routeData2.n();
        // Needs more than two legs by n() and i no greater than n(). Example: n() = 3 with a match
        // at i = 2 goes on, while n() = 2 returns.
        if (legCount <= 2 || i > legCount) {
            return;
        }
        em_2 builder = new em_2();
        er_2 routeLegs2 = routeData2.F();
        boolean anyMatched = false;
        // Copies legs from index 1 onward, skipping index i. anyMatched turns true on reaching i
        // and stays true, so later legs are copied too. Example: legs at indices 0 to 3 with i = 2
        // give a list holding legs 1 and 3.
        for (int legIndex = 1; legIndex < routeLegs2.size(); legIndex++) {
            cg_2 routeLeg2 = (cg_2) routeLegs2.get(legIndex);
            if (!anyMatched) {
                if (legIndex == i) {
                    anyMatched = true;
                    continue;
                }
                anyMatched = false;
            } else {
                anyMatched = true;
            }
            builder.h(routeLeg2);
        }
        // anyMatched stays false only when index i was never reached because i is not below the
        // size of this leg list; then no task is started.
        if (!anyMatched) {
            return;
        }
        er_2 remainingLegs = builder.g();
        // Third read of the guider; a null here yields no refreshFuture and the call ends below.
        com.google.android.libraries.navigation.internal.rm.e_2 guider3 = session.E.c;
        bh_2 refreshFuture;
        if (guider3 == null) {
            refreshFuture = null;
        } else {
            // session.k() and the reads of session.i() and session.i.a().a() all happen before the
            // new task is built.
            session.k();
            com.google.android.libraries.navigation.internal.ado.z_2 sessionData = session.i();
            boolean enabled = session.i.a().a();
            com.google.android.libraries.navigation.internal.yx.o_2 taskBuilder =
                    new com.google.android.libraries.navigation.internal.yx.o_2();
            taskBuilder.b(session.B);
            bd_2 currentRoute = guider3.d;
            // The assignment inside the argument list stores the new task in the field session.q
            // before the method session.q is called with it and session.y, so the field already
            // holds the task during that call.
            session.q(session.q = taskBuilder.a(new com.google.android.libraries.navigation.internal.sl.t_2(session,
                    remainingLegs, currentRoute, sessionData, enabled),
                    new com.google.android.libraries.navigation.internal.yx.b_2(),
                    new com.google.android.libraries.navigation.internal.sl.q_2(session)),
                    session.y);
            // Runs after the task is installed; refreshFuture then reads back the task stored in
            // the field session.q.
            session.l.f();
            refreshFuture = session.q;
        }
        if (refreshFuture == null) {
            return;
        }
        // Reached only when a task was built: attaches a new s_2 to refreshFuture through j_2.i,
        // with session.B.
        com.google.android.libraries.navigation.internal.zk.j_2.i(refreshFuture,
                new com.google.android.libraries.navigation.internal.sl.s_2(), session.B);
    }

    /**
     * Like a(), returns right after submitting; the lambda captures v and this.
     */
    @Override // com.google.android.libraries.navigation.internal.rk.k_2
    public final void c(long v) {
        // Inside the task the steps run in this order: aq_2.q.f(), session.m.b(), then
        // session.A(v, null), whose result becomes the task's result.
        Callable command = () -> {
            com.google.android.libraries.navigation.internal.ia.aq_2.q.f();
            af_2 session = this.session;
            session.m.b();
            return session.A(v, null);
        };
        this.executor.submit(command);
    }
}
