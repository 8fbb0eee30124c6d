package com.google.android.libraries.navigation.internal.sl;

import com.google.android.libraries.navigation.internal.guidance2.dt_2;
import com.google.android.libraries.navigation.internal.guidance2.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.fh_2;
import com.google.android.libraries.navigation.internal.guidance2.ip_2;
import com.google.android.libraries.navigation.internal.guidance2.iq_2;
import com.google.android.libraries.navigation.internal.guidance2.ir_2;
import com.google.android.libraries.navigation.internal.guidance2.is_2;
import com.google.android.libraries.navigation.internal.guidance2.it;
import com.google.android.libraries.navigation.internal.guidance2.iw_2;
import com.google.android.libraries.navigation.internal.guidance2.ix_2;
import com.google.android.libraries.navigation.internal.guidance2.iy_2;
import com.google.android.libraries.navigation.internal.guidance2.kf_2;
import com.google.android.libraries.navigation.internal.guidance2.ki_2;
import com.google.android.libraries.navigation.internal.guidance2.kj_2;
import com.google.android.libraries.navigation.internal.guidance2.kl_2;
import com.google.android.libraries.navigation.internal.guidance2.km_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ah_2 extends com.google.android.libraries.navigation.internal.ja.l_2 {
    // Selects which event type this handler reacts to.
    private final int e;

    public ah_2(int kind, Class eventClass, af_2 owner, com.google.android.libraries.navigation.internal.ia.aq_2 context) {
        super(eventClass, owner, context);
        e = kind;
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 event) {
        int kind = this.e;
        int status = 2;
        com.google.android.libraries.navigation.internal.bs.bd_2 badge = null;
        switch (kind) {
            case 0:
                af_2 recorder = (af_2) b;
                com.google.android.libraries.navigation.internal.sm.l_2 flags = (com.google.android.libraries.navigation.internal.sm.l_2) event;
                recorder.G(null, false, false);
                return;

            case 1:
                af_2 rec1 = (af_2) b;
                com.google.android.libraries.navigation.internal.si.d_2 dce = (com.google.android.libraries.navigation.internal.si.d_2) event;
                com.google.android.libraries.navigation.internal.adb.i_2 store = (com.google.android.libraries.navigation.internal.adb.i_2) com.google.android.libraries.navigation.internal.adb.n_2.a.q();
                store.c(dce.c());
                com.google.android.libraries.navigation.internal.adb.n_2 built = (com.google.android.libraries.navigation.internal.adb.n_2) store.v();
                rec1.m(built);
                return;

            case 2:
                af_2 rec2 = (af_2) b;
                com.google.android.libraries.navigation.internal.si.f_2 nav = (com.google.android.libraries.navigation.internal.si.f_2) event;
                com.google.android.libraries.navigation.internal.adb.i_2 step = (com.google.android.libraries.navigation.internal.adb.i_2) com.google.android.libraries.navigation.internal.adb.n_2.a.q();
                com.google.android.libraries.navigation.internal.adb.l_2 frame = (com.google.android.libraries.navigation.internal.adb.l_2) com.google.android.libraries.navigation.internal.adb.m_2.a.q();
                if (!frame.b.G()) {
                    frame.x();
                }
                com.google.android.libraries.navigation.internal.adb.m_2 msg = (com.google.android.libraries.navigation.internal.adb.m_2) frame.b;
                msg.b |= 1;
                msg.c = true;
                com.google.android.libraries.navigation.internal.adb.m_2 built2 = (com.google.android.libraries.navigation.internal.adb.m_2) frame.v();
                if (!step.b.G()) {
                    step.x();
                }
                com.google.android.libraries.navigation.internal.adb.n_2 n2 = (com.google.android.libraries.navigation.internal.adb.n_2) step.b;
                built2.getClass();
                n2.d = built2;
                n2.b = 1 | n2.b;
                com.google.android.libraries.navigation.internal.adb.n_2 built3 = (com.google.android.libraries.navigation.internal.adb.n_2) step.v();
                rec2.m(built3);
                return;

            case 3:
                af_2 rec3 = (af_2) b;
                com.google.android.libraries.navigation.internal.sm.j_2 basic = (com.google.android.libraries.navigation.internal.sm.j_2) event;
                rec3.F();
                return;

            case 4:
                af_2 rec4 = (af_2) b;
                com.google.android.libraries.navigation.internal.sm.m_2 caps = (com.google.android.libraries.navigation.internal.sm.m_2) event;
                com.google.android.libraries.navigation.internal.rm.e_2 guider = rec4.E.c;
                if (guider != null) {
                    ip_2 details = (ip_2) iy_2.a.q();
                    com.google.android.libraries.navigation.internal.ado.bd_2 alert = (iq_2) ir_2.a.q();
                    bk_2 defaultPoint = ix_2.a;
                    com.google.android.libraries.navigation.internal.ado.bd_2 point1 = (iw_2) defaultPoint.q();
                    if (!point1.b.G()) {
                        point1.x();
                    }
                    ix_2 p1 = (ix_2) point1.b;
                    p1.b |= 1;
                    p1.c = 100;
                    if (!point1.b.G()) {
                        point1.x();
                    }
                    ix_2.c((ix_2) point1.b);
                    if (!alert.b.G()) {
                        alert.x();
                    }
                    ir_2 alertMsg = (ir_2) alert.b;
                    ix_2 built4 = (ix_2) point1.v();
                    built4.getClass();
                    alertMsg.c = built4;
                    alertMsg.b |= 1;
                    com.google.android.libraries.navigation.internal.ado.bd_2 point2 = (iw_2) defaultPoint.q();
                    if (!point2.b.G()) {
                        point2.x();
                    }
                    ix_2 p2 = (ix_2) point2.b;
                    p2.b |= 1;
                    p2.c = 0;
                    if (!point2.b.G()) {
                        point2.x();
                    }
                    ix_2 p3 = (ix_2) point2.b;
                    ix_2.c(p3);
                    if (!alert.b.G()) {
                        alert.x();
                    }
                    ir_2 alertMsg2 = (ir_2) alert.b;
                    ix_2 built5 = (ix_2) point2.v();
                    built5.getClass();
                    alertMsg2.d = built5;
                    alertMsg2.b = 2 | alertMsg2.b;
                    if (!details.b.G()) {
                        details.x();
                    }
                    iy_2 rd = (iy_2) details.b;
                    ir_2 built6 = (ir_2) alert.v();
                    built6.getClass();
                    rd.j = built6;
                    rd.b |= 0x40;
                    dt_2 rb = (dt_2) eh_2.a.q();
                    fh_2 problem = fh_2.ON_ROUTE_PROBLEM;
                    if (!rb.b.G()) {
                        rb.x();
                    }
                    eh_2 route = (eh_2) rb.b;
                    route.g = problem.L;
                    route.b |= 8;
                    rb.c(com.google.android.libraries.navigation.internal.bu.s_2.a("Test prompt title"));
                    rb.d(com.google.android.libraries.navigation.internal.bu.s_2.a("Test subtitle"));
                    if (!details.b.G()) {
                        details.x();
                    }
                    iy_2 rd2 = (iy_2) details.b;
                    eh_2 ra = (eh_2) rb.v();
                    ra.getClass();
                    rd2.i = ra;
                    rd2.b |= 0x20;
                    com.google.android.libraries.navigation.internal.ado.z_2 payload = com.google.android.libraries.navigation.internal.ado.z_2.v("\b\u0001");
                    if (!details.b.G()) {
                        details.x();
                    }
                    iy_2 rd3 = (iy_2) details.b;
                    rd3.b |= 8;
                    rd3.g = payload;
                    com.google.android.libraries.navigation.internal.acu.k_2 pb = (com.google.android.libraries.navigation.internal.acu.k_2) com.google.android.libraries.navigation.internal.acu.n_2.a.q();
                    if (!pb.b.G()) {
                        pb.x();
                    }
                    com.google.android.libraries.navigation.internal.acu.n_2.c((com.google.android.libraries.navigation.internal.acu.n_2) pb.b);
                    details.c(pb);
                    com.google.android.libraries.navigation.internal.ado.bd_2 time = (is_2) it.a.q();
                    if (!time.b.G()) {
                        time.x();
                    }
                    it tt = (it) time.b;
                    tt.b = 1 | tt.b;
                    tt.c = 86400;
                    if (!details.b.G()) {
                        details.x();
                    }
                    iy_2 rd4 = (iy_2) details.b;
                    it built7 = (it) time.v();
                    built7.getClass();
                    rd4.k = built7;
                    rd4.b |= 0x80;
                    iy_2 finalDetails = (iy_2) details.v();
                    rec4.o(finalDetails, guider.d.g);
                }
                return;

            case 5:
                af_2 rec5 = (af_2) b;
                com.google.android.libraries.navigation.internal.km.g_2 annotated = (com.google.android.libraries.navigation.internal.km.g_2) event;
                throw null;

            case 6:
                af_2 rec6 = (af_2) b;
                com.google.android.libraries.navigation.internal.sm.k_2 sched = (com.google.android.libraries.navigation.internal.sm.k_2) event;
                ac_2 rs = rec6.E;
                if (rs.c == null || rs.b.size() < 2) {
                    return;
                }
                com.google.android.libraries.navigation.internal.rm.e_2 best = null;
                for (com.google.android.libraries.navigation.internal.rm.e_2 candidate : (List<com.google.android.libraries.navigation.internal.rm.e_2>) rs.b) {
                    if (candidate != rs.c) {
                        if (best == null || (candidate.d() < best.d())) {
                            best = candidate;
                        }
                    }
                }
                if (best == null) {
                    return;
                }
                af_2 navigator = rs.d;
                com.google.android.libraries.navigation.internal.rm.e_2 currentRouteGuider = rs.c;
                com.google.android.libraries.navigation.internal.yg.as_2.q(currentRouteGuider);
                com.google.android.libraries.navigation.internal.ado.bd_2 rsb = (kj_2) km_2.a.q();
                int prev = kl_2.c;
                if (!rsb.b.G()) {
                    rsb.x();
                }
                km_2 rsSettings = (km_2) rsb.b;
                if (prev == 0) {
                    throw null;
                }
                rsSettings.c = prev;
                rsSettings.b = 1 | rsSettings.b;
                com.google.android.libraries.navigation.internal.ado.bd_2 wsb = (kf_2) ki_2.a.q();
                ip_2 detailsBuilder = (ip_2) iy_2.a.q();
                com.google.android.libraries.navigation.internal.acu.k_2 pb2 = (com.google.android.libraries.navigation.internal.acu.k_2) com.google.android.libraries.navigation.internal.acu.n_2.a.q();
                int op = com.google.android.libraries.navigation.internal.acu.m_2.d;
                if (!pb2.b.G()) {
                    pb2.x();
                }
                com.google.android.libraries.navigation.internal.acu.n_2 mpArg = (com.google.android.libraries.navigation.internal.acu.n_2) pb2.b;
                if (op == 0) {
                    throw null;
                }
                mpArg.d = op - 1;
                mpArg.b |= 2;
                detailsBuilder.c(pb2);
                if (!wsb.b.G()) {
                    wsb.x();
                }
                ki_2 wp = (ki_2) wsb.b;
                iy_2 routeDetails = (iy_2) detailsBuilder.v();
                routeDetails.getClass();
                wp.e = routeDetails;
                wp.b |= 4;
                ki_2 waypointSettings = (ki_2) wsb.v();
                if (!rsb.b.G()) {
                    rsb.x();
                }
                km_2 rsFinal = (km_2) rsb.b;
                waypointSettings.getClass();
                rsFinal.d = waypointSettings;
                rsFinal.b = 2 | rsFinal.b;
                km_2 routeSettings = (km_2) rsb.v();
                navigator.s(currentRouteGuider, best.d, routeSettings);
                return;

            case 7:
                af_2 rec7 = (af_2) b;
                com.google.android.libraries.navigation.internal.sh.g_2 update = (com.google.android.libraries.navigation.internal.sh.g_2) event;
                long now = rec7.d.c();
                com.google.android.libraries.navigation.internal.hr.f_2 store2 = rec7.n;
                com.google.android.libraries.navigation.internal.gn.y_2 navInfo = rec7.g;
                long intervalMs = TimeUnit.SECONDS.toMillis(af_2.d(store2, navInfo.x()));
                long lastTs = rec7.x;
                long deadline = rec7.v + lastTs;
                if (deadline - now > intervalMs) {
                    rec7.v = (now + intervalMs) - lastTs;
                    return;
                }
                return;

            case 8:
                af_2 rec8 = (af_2) b;
                com.google.android.libraries.navigation.internal.fy.a_2 evt = (com.google.android.libraries.navigation.internal.fy.a_2) event;
                if (rec8.y != null) {
                    com.google.android.libraries.navigation.internal.rm.e_2 g = rec8.E.c;
                    if (g != null) {
                        rec8.l(g, null, false);
                    }
                }
                return;

            case 9:
                af_2 rec9 = (af_2) b;
                com.google.android.libraries.navigation.internal.sm.n_2 stub = (com.google.android.libraries.navigation.internal.sm.n_2) event;
                com.google.android.libraries.navigation.internal.rm.e_2 g2 = rec9.E.c;
                if (rec9.y != null && g2 != null) {
                    rec9.l(g2, null, true);
                }
                return;

            case 10:
                af_2 rec10 = (af_2) b;
                com.google.android.libraries.navigation.internal.bf.b_2 sp = (com.google.android.libraries.navigation.internal.bf.b_2) event;
                com.google.android.libraries.navigation.internal.rm.e_2 g3 = rec10.E.c;
                g3.getClass();
                com.google.android.libraries.navigation.internal.adb.al_2 travelMode = g3.d.h;
                throw null;

            case 11:
                af_2 rec11 = (af_2) b;
                com.google.android.libraries.navigation.internal.sh.c_2 flags2 = (com.google.android.libraries.navigation.internal.sh.c_2) event;
                ad_2 pair = rec11.z;
                if (pair == null) {
                    status = 3;
                } else {
                    rec11.z = null;
                    boolean confirmed = flags2.a;
                    badge = pair.a;
                    ki_2 settings = pair.b;
                    com.google.android.libraries.navigation.internal.ado.z_2 chosen;
                    if (!confirmed) {
                        chosen = settings.g;
                    } else {
                        if (rec11.x() && flags2.b) {
                            rec11.r(com.google.android.libraries.navigation.internal.sd.b_2.DING_DEE, "");
                        }
                        chosen = settings.f;
                        rec11.A(badge.W, flags2.c);
                        status = 1;
                    }
                    ac_2 rs2 = rec11.E;
                    com.google.android.libraries.navigation.internal.rm.e_2 g4 = rs2.c;
                    if (g4 != null) {
                        g4.d.S = chosen;
                    }
                }
                com.google.android.libraries.navigation.internal.ja.e_2 eventBus = rec11.e;
                com.google.android.libraries.navigation.internal.sm.b_2 lc = new com.google.android.libraries.navigation.internal.sm.b_2(status, flags2.b, badge);
                eventBus.a(lc);
                return;

            default:
                af_2 rec12 = (af_2) b;
                com.google.android.libraries.navigation.internal.sm.a_2 noop = (com.google.android.libraries.navigation.internal.sm.a_2) event;
                rec12.f.c();
                com.google.android.libraries.navigation.internal.rm.e_2 g5 = rec12.E.c;
                if (g5 == null) {
                    return;
                }
                rec12.f.d(rec12.e, g5.d, g5.a());
                return;
        }
    }
}
