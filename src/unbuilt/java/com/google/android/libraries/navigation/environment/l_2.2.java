package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aes.e_2;
import com.google.android.libraries.navigation.internal.aes.k_2;
import com.google.android.libraries.navigation.internal.guidance4.g_2;
import com.google.android.libraries.navigation.internal.guidance4.p_2;
import com.google.android.libraries.navigation.internal.directions.t_2;
import com.google.android.libraries.navigation.internal.fc.c_2;
import com.google.android.libraries.navigation.internal.requests.m_2;
import com.google.android.libraries.navigation.internal.ih.f_2;
import com.google.android.libraries.navigation.internal.directions3.al_2;
import com.google.android.libraries.navigation.internal.directions3.w_2;
import com.google.android.libraries.navigation.internal.directions3.x_2;

public final class l_2 implements ae {
    public k_2 M;
    public k_2 Q;
    private k_2 aC;
    private k_2 aK;
    private k_2 ap;
    public k_2 c;
    public k_2 d;
    public k_2 e;
    private k_2 eU;
    public k_2 f;
    private k_2 fM;
    private k_2 fZ;
    private k_2 fd;
    private k_2 fo;
    public k_2 g;
    private k_2 gA;
    private k_2 gB;
    private k_2 gC;
    private k_2 gD;
    private k_2 gE;
    private k_2 gg;
    private k_2 gh;
    private k_2 gi;
    private k_2 gj;
    private k_2 gk;
    private k_2 gl;
    private k_2 gm;
    private k_2 gn;
    private k_2 go;
    private k_2 gp;
    private k_2 gq;
    private k_2 gr;
    private k_2 gs;
    private k_2 gt;
    private k_2 gu;
    private k_2 gv;
    private k_2 gw;
    private k_2 gx;
    private k_2 gy;
    private k_2 gz;
    public k_2 j;
    public k_2 n;
    public k_2 o;
    private k_2 ba;
    private k_2 bA;
    private k_2 bF;
    public k_2 q;
    private k_2 cd;
    public k_2 r;
    private k_2 cq;

    /** Creates the providers of this part of the graph and stores them in their fields. */
    private final void bA() {
        // Every field read here but not written here, such as c, n, j, aK, cd and ap, must already
        // be set; each constructor gets the field's value at call time, so a later assignment
        // never reaches it.
        this.gg = e_2.d(new f_2(this.c, this.n, this.j, this.aK));
        m_2 delegateFactory = new m_2(this.cd, this.ap);
        this.gh = delegateFactory;
        this.gi = new com.google.android.libraries.navigation.internal.hl.n_2(delegateFactory);
        g_2 componentFactory = new g_2(this.bF, this.ap);
        this.gj = componentFactory;
        // gi and gj are assigned above because p_2 receives their current values; moving this line
        // earlier would pass null.
        this.gk = new p_2(this.gi, componentFactory, this.e);
        this.gl = e_2.d(new t_2(this.fM, this.r, this.q));
        this.gm = e_2.d(com.google.android.libraries.navigation.internal.ex.k_2.a);
        this.gn = e_2.d(new c_2(this.e, this.gm));
        this.go = e_2.d(new com.google.android.libraries.navigation.internal.fc.b_2(this.e, this.gm));
        this.gp = e_2.d(com.google.android.libraries.navigation.internal.ex.p_2.a);
        this.gq = e_2.d(com.google.android.libraries.navigation.internal.fk.b_2.a);
        this.gr = e_2.d(new com.google.android.libraries.navigation.internal.fd.b_2(this.g, this.gq));
        // This must run after gl, gn, go, gp and gr are set; gn and go both take the same gm, so
        // gm is built first.
        this.gs = e_2.d(new com.google.android.libraries.navigation.internal.fa.r_2(this.gl, this.gn, this.go, this.gp, this.fo, this.gr));
        this.gt = q_2.a;
        this.gu = new com.google.android.libraries.navigation.internal.bl.n_2(this.aC, this.gt, this.gi);
        this.gv = e_2.d(new com.google.android.libraries.navigation.internal.gp.q_2(this.ba));
        this.gw = e_2.d(new com.google.android.libraries.navigation.internal.gp.r_2(this.ba));
        // Both gw and gv must exist here; gv is also passed directly to the aggregate below.
        this.gx = new com.google.android.libraries.navigation.internal.be.b_2(this.gw, this.gv);
        // gx stays unwrapped in its own field, while gy holds the e_2.d result; only gy reaches
        // combinedFactory.
        this.gy = e_2.d(this.gx);
        bc_2 leadingBinding = bb_2.a;
        bi_2 trailingBinding = bh_2.a;
        com.google.android.libraries.navigation.internal.bx.d_2 combinedFactory =
                new com.google.android.libraries.navigation.internal.bx.d_2(leadingBinding, this.gy, trailingBinding);
        this.gz = combinedFactory;
        by sharedBinding = bx_2.a;
        // Argument order must match the d_2 constructor; most arguments share type k_2, so a swap
        // still compiles.
        com.google.android.libraries.navigation.internal.bg.d_2 aggregateFactory =
                new com.google.android.libraries.navigation.internal.bg.d_2(this.c, this.Q, this.g, this.gg, this.d,
                        this.bF, this.M, this.gk, this.gs, this.gu, this.j, this.fM, this.f, this.q, this.gv, this.o,
                        this.e, this.cq, combinedFactory, this.fZ, sharedBinding);
        this.gA = aggregateFactory;
        this.gB = new ca_2(this.c, this.e, aggregateFactory, this.f, this.eU);
        // combinedFactory, sharedBinding and gg are the same references passed to the aggregate
        // above.
        al_2 nestedFactory = new al_2(this.f, combinedFactory, sharedBinding, this.gg, this.fZ, this.eU);
        this.gC = nestedFactory;
        w_2 wrappingFactory = new w_2(this.c, this.d, this.bF, this.gk, this.fd, this.gu, nestedFactory);
        this.gD = wrappingFactory;
        this.gE = new x_2(wrappingFactory, this.e);
    }
}
