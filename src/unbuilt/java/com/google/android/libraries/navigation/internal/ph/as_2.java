/*
 * Assembles a new ce_2 from twenty-one provider handles on each call of a(). The providers are
 * resolved in the order a through g, then i through u; h is passed on as a handle, e, o and p go
 * through e_2.c, and l, m, r, s, t and u are cast to fixed classes whose own a() supplies the
 * value. Three arguments are derived rather than taken as they come: the Resources of the Context,
 * a Map that valueD yields for key lw_2.b, and a bs_2 built from a new ae over the same Context.
 */
package com.google.android.libraries.navigation.internal.ph;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.ba_2;
import com.google.android.libraries.navigation.internal.routing.cc_2;
import com.google.android.libraries.navigation.internal.is.az_2;
import com.google.android.libraries.navigation.internal.cache.bt_2;
import com.google.android.libraries.navigation.internal.cache.ce_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;
import com.google.android.libraries.navigation.internal.yi.lw_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.Map;

public final class as_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;
    private final com.google.android.libraries.navigation.internal.afp.a_2 d;
    private final com.google.android.libraries.navigation.internal.afp.a_2 e;
    private final com.google.android.libraries.navigation.internal.afp.a_2 f;
    private final com.google.android.libraries.navigation.internal.afp.a_2 g;
    private final com.google.android.libraries.navigation.internal.afp.a_2 h;
    private final com.google.android.libraries.navigation.internal.afp.a_2 i;
    private final com.google.android.libraries.navigation.internal.afp.a_2 j;
    private final com.google.android.libraries.navigation.internal.afp.a_2 k;
    private final com.google.android.libraries.navigation.internal.afp.a_2 l;
    private final com.google.android.libraries.navigation.internal.afp.a_2 m;
    private final com.google.android.libraries.navigation.internal.afp.a_2 n;
    private final com.google.android.libraries.navigation.internal.afp.a_2 o;
    private final com.google.android.libraries.navigation.internal.afp.a_2 p;
    private final com.google.android.libraries.navigation.internal.afp.a_2 q;
    private final com.google.android.libraries.navigation.internal.afp.a_2 r;
    private final com.google.android.libraries.navigation.internal.afp.a_2 s;
    private final com.google.android.libraries.navigation.internal.afp.a_2 t;
    private final com.google.android.libraries.navigation.internal.afp.a_2 u;

    public as_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
            com.google.android.libraries.navigation.internal.afp.a_2 b,
            com.google.android.libraries.navigation.internal.afp.a_2 c,
            com.google.android.libraries.navigation.internal.afp.a_2 d,
            com.google.android.libraries.navigation.internal.afp.a_2 e,
            com.google.android.libraries.navigation.internal.afp.a_2 f,
            com.google.android.libraries.navigation.internal.afp.a_2 g,
            com.google.android.libraries.navigation.internal.afp.a_2 h,
            com.google.android.libraries.navigation.internal.afp.a_2 i,
            com.google.android.libraries.navigation.internal.afp.a_2 j,
            com.google.android.libraries.navigation.internal.afp.a_2 k,
            com.google.android.libraries.navigation.internal.afp.a_2 l,
            com.google.android.libraries.navigation.internal.afp.a_2 m,
            com.google.android.libraries.navigation.internal.afp.a_2 n,
            com.google.android.libraries.navigation.internal.afp.a_2 o,
            com.google.android.libraries.navigation.internal.afp.a_2 p,
            com.google.android.libraries.navigation.internal.afp.a_2 q,
            com.google.android.libraries.navigation.internal.afp.a_2 r,
            com.google.android.libraries.navigation.internal.afp.a_2 s,
            com.google.android.libraries.navigation.internal.afp.a_2 t,
            com.google.android.libraries.navigation.internal.afp.a_2 u) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    @Override
    public final Object a() {
        // The Context is not passed to ce_2 directly; it is used only for its Resources and for
        // the ae supplier below.
        Context context = (Context) a.a();
        ba_2 valueB = (ba_2) b.a();
        com.google.android.libraries.navigation.internal.qj.a_2 valueC = (com.google.android.libraries.navigation.internal.qj.a_2) c.a();
        // valueD serves a single lookup at lw_2.b and is not itself passed to ce_2.
        com.google.android.libraries.navigation.internal.yg.ao_2 valueD = (com.google.android.libraries.navigation.internal.yg.ao_2) d.a();
        com.google.android.libraries.navigation.internal.aep.a_2 lazyE = com.google.android.libraries.navigation.internal.aes.e_2.c(e);
        com.google.android.libraries.navigation.internal.gb.f_2 valueF = (com.google.android.libraries.navigation.internal.gb.f_2) f.a();
        com.google.android.libraries.navigation.internal.kh.b_2 valueG = (com.google.android.libraries.navigation.internal.kh.b_2) g.a();
        Runnable runnable = (Runnable) i.a();
        com.google.android.libraries.navigation.internal.oz.c_2 valueJ = (com.google.android.libraries.navigation.internal.oz.c_2) j.a();
        com.google.android.libraries.navigation.internal.mg.b_2 valueK = (com.google.android.libraries.navigation.internal.mg.b_2) k.a();
        // Slots l, m, r, s, t and u must hold exactly the classes they are cast to here; wiring
        // any other class into them throws ClassCastException before ce_2 is built.
        bl_2 serviceL = ((com.google.android.libraries.navigation.internal.ib.ae) l).a();
        bl_2 serviceM = ((com.google.android.libraries.navigation.internal.ne.b_2) m).a();
        // supplierN arrives ready-made from n, whereas contextSupplier is built below around the
        // Context; both are bs_2.
        bs_2 supplierN = (bs_2) n.a();
        com.google.android.libraries.navigation.internal.aep.a_2 lazyO = com.google.android.libraries.navigation.internal.aes.e_2.c(o);
        com.google.android.libraries.navigation.internal.aep.a_2 lazyP = com.google.android.libraries.navigation.internal.aes.e_2.c(p);
        bt_2 valueQ = (bt_2) q.a();
        com.google.android.libraries.navigation.internal.abj.m_2 valueR = ((com.google.android.libraries.navigation.internal.is.n_2) r)
                .a();
        com.google.android.libraries.navigation.internal.abj.k_2 valueS = ((com.google.android.libraries.navigation.internal.is.k_2) s)
                .a();
        cc_2 valueT = ((com.google.android.libraries.navigation.internal.is.ap_2) t).a();
        com.google.android.libraries.navigation.internal.gn.y_2 valueU = ((az_2) u).a();
        Resources resources = context.getResources();
        // valueD.e(lw_2.b) must return a Map or the cast throws ClassCastException; the raw type
        // carries no key or value types, so none are checked here.
        Map map = (Map) valueD.e(lw_2.b);
        // Built here on every call, so each ce_2 gets its own bs_2 around the Context from a.
        bs_2 contextSupplier = bx_2.a(new ae(context));
        // The provider itself is passed on, not its value.
        com.google.android.libraries.navigation.internal.afp.a_2 h = this.h;
        // Arguments are positional and several share a type: lazyE, lazyO and lazyP are all
        // aep.a_2, serviceL and serviceM are bl_2, and supplierN and contextSupplier are bs_2, so
        // reordering any of them compiles yet miswires ce_2. The order also differs from the field
        // order: resources and map are derived values placed first and fourth, h sits after
        // valueG, and contextSupplier sits between supplierN and lazyO.
        return new ce_2(resources, valueB, valueC, map, lazyE, valueF, valueG, h, runnable, valueJ, valueK, serviceL, serviceM, supplierN, contextSupplier, lazyO, lazyP, valueQ,
                valueR, valueS, valueT, valueU);
    }
}
