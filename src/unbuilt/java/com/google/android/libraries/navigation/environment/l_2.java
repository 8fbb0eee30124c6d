/*
 * Builds a graph of provider objects for a navigation environment around one Application and hands
 * the objects out through the methods that ae requires. The three private initializers construct
 * providers from fields that are already set and store them in further fields, so the groups
 * depend on each other: by reads fk, which bx assigns, and bA reads fd, eU and M from bx and fo
 * from by. Running them out of that order passes null for those inputs. Most accessors fetch from
 * a field, while bi, bj, bq and p build a new object on each call.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aes.k_2;
import com.google.android.libraries.navigation.internal.ef.d_2;
import com.google.android.libraries.navigation.internal.ei.e_2;
import com.google.android.libraries.navigation.internal.clientparameters.h_2;
import com.google.android.libraries.navigation.internal.guidance4.g_2;
import com.google.android.libraries.navigation.internal.guidance4.p_2;
import com.google.android.libraries.navigation.internal.directions.t_2;
import com.google.android.libraries.navigation.internal.fc.c_2;
import com.google.android.libraries.navigation.internal.ih.f_2;
import com.google.android.libraries.navigation.internal.directions3.al_2;
import com.google.android.libraries.navigation.internal.directions3.w_2;
import com.google.android.libraries.navigation.internal.directions3.x_2;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import com.google.android.libraries.navigation.internal.injection.dd_2;

/**
 * Nothing in this class checks for null, so code reading a field must not assume it has been set.
 * The class is final, so this field layout cannot be extended by subclassing.
 *
 * <p>Aggregates the provider bindings used by the navigation environment.
 *
 * <p>Component that implements ae. Nearly every accessor calls a() on one of the k_2 fields and
 * casts the result. Nothing is cached here, so a() runs again on each call, and whether the same
 * object comes back depends on that field. A null result passes the cast; a result of another type
 * throws ClassCastException.
 */
public final class l_2 implements ae {
  /**
   * Public provider fields can be assigned from outside the class, while the private ones are
   * assigned only by this class's own methods.
   */
  public k_2 A;
  public k_2 B;
  public k_2 C;
  public k_2 D;
  public k_2 E;
  public k_2 F;
  public k_2 G;
  public k_2 H;
  public k_2 I;
  public k_2 J;
  public k_2 K;
  public k_2 L;
  public k_2 M;
  public k_2 N;
  public k_2 O;
  public k_2 P;
  public k_2 Q;
  public k_2 R;
  public k_2 S;
  public k_2 T;
  public k_2 U;
  public k_2 V;
  public k_2 W;
  public k_2 X;
  public k_2 Y;
  public k_2 Z;
  private k_2 aA;
  private k_2 aB;
  private k_2 aC;
  private k_2 aD;
  private k_2 aE;
  private k_2 aF;
  private k_2 aG;
  private k_2 aH;
  private k_2 aI;
  private k_2 aJ;
  private k_2 aK;
  private k_2 aL;
  private k_2 aM;
  private k_2 aN;
  private k_2 aO;
  private k_2 aP;
  private k_2 aQ;
  private k_2 aR;
  private k_2 aS;
  /**
   * Unlike the fields around it, this one is typed as clientparameters.h_2 rather than k_2.
   */
  private h_2 aT;
  private k_2 aU;
  private k_2 aV;
  private k_2 aW;
  private k_2 aX;
  private k_2 aY;
  public k_2 aa;
  public k_2 ab;
  private k_2 ap;
  private k_2 aq;
  private k_2 ar;
  private k_2 as;
  private k_2 at;
  private k_2 au;
  private k_2 av;
  private k_2 aw;
  private k_2 ax;
  private k_2 ay;
  private k_2 az;
  public k_2 c;
  public k_2 d;
  public k_2 e;
  private k_2 eA;
  private k_2 eB;
  private k_2 eC;
  private k_2 eD;
  private k_2 eE;
  private k_2 eF;
  private k_2 eG;
  private k_2 eH;
  private k_2 eI;
  private k_2 eJ;
  private k_2 eK;
  private k_2 eL;
  private k_2 eM;
  private k_2 eN;
  private k_2 eO;
  private k_2 eP;
  private k_2 eQ;
  private k_2 eR;
  private k_2 eS;
  private k_2 eT;
  private k_2 eU;
  private k_2 eV;
  private k_2 eW;
  private k_2 eX;
  private k_2 eY;
  private k_2 eZ;
  private k_2 ef;
  private k_2 eg;
  private k_2 eh;
  private k_2 ei;
  private k_2 ej;
  private k_2 ek;
  private k_2 el;
  private k_2 em;
  private k_2 en;
  private k_2 eo;
  private k_2 ep;
  private k_2 eq;
  private k_2 er;
  private k_2 es;
  private k_2 et;
  private k_2 eu;
  private k_2 ev;
  private k_2 ew;
  private k_2 ex;
  private k_2 ey;
  private k_2 ez;
  public k_2 f;
  private k_2 fA;
  private k_2 fB;
  private k_2 fC;
  private k_2 fD;
  private k_2 fE;
  private k_2 fF;
  private k_2 fG;
  private k_2 fH;
  private k_2 fI;
  private k_2 fJ;
  private k_2 fK;
  private k_2 fL;
  private k_2 fM;
  private k_2 fN;
  private k_2 fO;
  private k_2 fP;
  private k_2 fQ;
  private k_2 fR;
  private k_2 fS;
  private k_2 fT;
  private k_2 fU;
  private k_2 fV;
  private k_2 fW;
  private k_2 fX;
  private k_2 fY;
  private k_2 fZ;
  private k_2 fa;
  private k_2 fb;
  private k_2 fc;
  private k_2 fd;
  private k_2 fe;
  private k_2 ff;
  private k_2 fg;
  private k_2 fh;
  private k_2 fi;
  private k_2 fj;
  private k_2 fk;
  private k_2 fl;
  private k_2 fm;
  private k_2 fn;
  private k_2 fo;
  private k_2 fp;
  private k_2 fq;
  private k_2 fr;
  private k_2 fs;
  private k_2 ft;
  private k_2 fu;
  private k_2 fv;
  private k_2 fw;
  private k_2 fx;
  private k_2 fy;
  private k_2 fz;
  public k_2 g;
  private k_2 gA;
  private k_2 gB;
  private k_2 gC;
  private k_2 gD;
  private k_2 gE;
  private k_2 gF;
  private k_2 gG;
  private k_2 gH;
  private k_2 gI;
  private k_2 gJ;
  private k_2 gK;
  private k_2 gL;
  private k_2 gM;
  private k_2 gN;
  private k_2 gO;
  private k_2 gP;
  private k_2 gQ;
  private k_2 gR;
  private k_2 gS;
  private k_2 gT;
  private k_2 gU;
  private k_2 gV;
  private k_2 gW;
  private k_2 gX;
  private k_2 gY;
  private k_2 gZ;
  private k_2 ga;
  private k_2 gb;
  private k_2 gc;
  private k_2 gd;
  private k_2 ge;
  private k_2 gf;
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
  public k_2 h;
  private k_2 hA;
  private k_2 hB;
  private k_2 hC;
  private k_2 hD;
  private k_2 hE;
  private k_2 hF;
  private k_2 hG;
  private k_2 hH;
  private k_2 hI;
  private k_2 hJ;
  private k_2 hK;
  private k_2 hL;
  private k_2 hM;
  private k_2 hN;
  private k_2 hO;
  private k_2 hP;
  private k_2 hQ;
  private k_2 hR;
  private k_2 hS;
  private k_2 hT;
  private k_2 hU;
  private k_2 hV;
  private k_2 hW;
  private k_2 hX;
  private k_2 hY;
  private k_2 hZ;
  private k_2 ha;
  private k_2 hb;
  private k_2 hc;
  private k_2 hd;
  private k_2 he;
  private k_2 hf;
  private k_2 hg;
  private k_2 hh;
  private k_2 hi;
  private k_2 hj;
  private k_2 hk;
  private k_2 hl;
  private k_2 hm;
  private k_2 hn;
  private k_2 ho;
  private k_2 hp;
  private k_2 hq;
  private k_2 hr;
  private k_2 hs;
  private k_2 ht;
  private k_2 hu;
  private k_2 hv;
  private k_2 hw;
  private k_2 hx;
  private k_2 hy;
  private k_2 hz;
  public k_2 i;
  private k_2 iA;
  private k_2 iB;
  private k_2 iC;
  private k_2 iD;
  private k_2 iE;
  private k_2 iF;
  private k_2 iG;
  private k_2 iH;
  /**
   * Typed as ei.e_2 and, two lines down, ef.d_2 rather than k_2, so these hold other kinds of
   * objects than the provider fields.
   */
  private e_2 iI;
  private k_2 iJ;
  private d_2 iK;
  private k_2 iL;
  private k_2 iM;
  private com.google.android.libraries.navigation.internal.vb.h_2 iN;
  private k_2 ia;
  private k_2 ib;
  private k_2 ic;
  private k_2 id;
  private k_2 ie;
  private k_2 if__3;
  private k_2 ig;
  private k_2 ih;
  private k_2 ii;
  private k_2 ij;
  private k_2 ik;
  private k_2 il;
  private k_2 im;
  private k_2 in;
  private k_2 io;
  private k_2 ip;
  private k_2 iq;
  private k_2 ir;
  private k_2 is;
  private k_2 it;
  private k_2 iu;
  private k_2 iv;
  private k_2 iw;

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
    // gg is the wrapped form from e_2.d, and that wrapped object is what both aggregateFactory and
    // nestedFactory receive below.
    this.gg = com.google.android.libraries.navigation.internal.aes.e_2.d(new f_2(this.c, this.n, this.j, this.aK));
    // The same m_2 instance is kept in gh and wrapped by hl.n_2 into gi, which then feeds both p_2
    // (gk) and bl.n_2 (gu).
    com.google.android.libraries.navigation.internal.requests.m_2 delegateFactory = new com.google.android.libraries.navigation.internal.requests.m_2(this.cd, this.ap);
    this.gh = delegateFactory;
    this.gi = new com.google.android.libraries.navigation.internal.hl.n_2(delegateFactory);
    // The g_2 instance is stored in gj and passed as the second argument to p_2, so gk and gj
    // share one object.
    g_2 componentFactory = new g_2(this.bF, this.ap);
    this.gj = componentFactory;
    this.gk = new p_2(this.gi, componentFactory, this.e);
    // gl reads fM, r and q, none of which this method assigns, so they must be set before bA runs.
    this.gl = com.google.android.libraries.navigation.internal.aes.e_2.d(new t_2(this.fM, this.r, this.q));
    // gm is created once and passed to both c_2 (gn) and fc.b_2 (go), so those two receive the
    // same wrapped object.
    this.gm = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.ex.k_2.a);
    this.gn = com.google.android.libraries.navigation.internal.aes.e_2.d(new c_2(this.e, this.gm));
    this.go = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.fc.b_2(this.e, this.gm));
    this.gp = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.ex.p_2.a);
    this.gq = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.fk.b_2.a);
    this.gr = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.fd.b_2(this.g, this.gq));
    // fo is assigned in by, so by must run before bA or this constructor gets null for that
    // argument.
    this.gs = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.fa.r_2(this.gl, this.gn, this.go, this.gp, this.fo, this.gr));
    // gt holds the constant q_2.a as it is, without passing it through e_2.d.
    this.gt = q_2.a;
    this.gu = new com.google.android.libraries.navigation.internal.bl.n_2(this.aC, this.gt, this.gi);
    // gv and gw are both built from ba; gx then takes them in the order gw, gv, which must match
    // the be.b_2 constructor's parameters.
    this.gv = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gp.q_2(this.ba));
    this.gw = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gp.r_2(this.ba));
    // gx keeps the unwrapped be.b_2, and gy holds the e_2.d wrapping of that same object; only gy
    // flows on into combinedFactory.
    this.gx = new com.google.android.libraries.navigation.internal.be.b_2(this.gw, this.gv);
    this.gy = com.google.android.libraries.navigation.internal.aes.e_2.d(this.gx);
    // combinedFactory puts gy between two fixed bindings; the one instance is stored in gz and
    // also passed directly to aggregateFactory and nestedFactory.
    bc_2 leadingBinding = bb_2.a;
    bi_2 trailingBinding = bh_2.a;
    com.google.android.libraries.navigation.internal.bx.d_2 combinedFactory =
        new com.google.android.libraries.navigation.internal.bx.d_2(leadingBinding, this.gy, trailingBinding);
    this.gz = combinedFactory;
    by sharedBinding = bx_2.a;
    // Twenty-one arguments whose positions must match the bg.d_2 constructor; M comes from bx, and
    // gk, gs, gu, gv and combinedFactory come from the steps above, so this line must stay after
    // them.
    com.google.android.libraries.navigation.internal.bg.d_2 aggregateFactory =
        new com.google.android.libraries.navigation.internal.bg.d_2(this.c, this.Q, this.g, this.gg, this.d,
            this.bF, this.M, this.gk, this.gs, this.gu, this.j, this.fM, this.f, this.q, this.gv, this.o,
            this.e, this.cq, combinedFactory, this.fZ, sharedBinding);
    this.gA = aggregateFactory;
    // ca_2 takes aggregateFactory itself and eU, which bx assigns.
    this.gB = new ca_2(this.c, this.e, aggregateFactory, this.f, this.eU);
    // nestedFactory reuses combinedFactory, sharedBinding and gg from above, together with fZ and
    // eU.
    al_2 nestedFactory = new al_2(this.f, combinedFactory, sharedBinding, this.gg, this.fZ, this.eU);
    this.gC = nestedFactory;
    // w_2 takes fd, assigned in bx, plus gk, gu and nestedFactory from this method; gE then wraps
    // the result with e.
    w_2 wrappingFactory = new w_2(this.c, this.d, this.bF, this.gk, this.fd, this.gu, nestedFactory);
    this.gD = wrappingFactory;
    this.gE = new x_2(wrappingFactory, this.e);
  }

  /**
   * p and y are read by bx and by, which do not assign them, so they must be set before those run.
   */
  public com.google.android.libraries.navigation.internal.aes.k_2 p;
  public com.google.android.libraries.navigation.internal.aes.k_2 y;
  /**
   * Shares its name with the method bx below; Java keeps field and method names apart, so the two
   * do not clash.
   */
  private com.google.android.libraries.navigation.internal.aes.k_2 bx;

  // Initializes a group of provider bindings.
  private final void bx() {

    // eT is stored in a k_2 field and cast back to ap_2 at the next use, because as_2 needs the
    // concrete type; the same store-then-cast pattern recurs for eU, eW, eZ, fd, fi, fl, fs, fu,
    // fD and fF.
    eT = new com.google.android.libraries.navigation.internal.is.ap_2(n);

    I = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.ph.as_2(c, B, ex, eO, eQ, i, g, y, ez, G,
            d, E, e, H, f, r, ew, eR, eS,
            (com.google.android.libraries.navigation.internal.is.ap_2) eT, ey));

    // J must be assigned before K, since ar_2 receives J; l() returns J and h() returns K.
    J = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.ph.av_2(y));
    K = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.ph.ar_2(J));
    // L wraps a constant rather than a constructed factory; m() returns it.
    L = com.google.android.libraries.navigation.internal.aes.e_2.d(
        com.google.android.libraries.navigation.internal.ph.at_2.a);
    // M is also passed into aggregateFactory in bA.
    M = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.bp.g_2(c, o, D));
    // eV goes through aes.q_2.b rather than e_2.d, so it gets a different wrapper from its
    // neighbours; f() returns it.
    eU = new com.google.android.libraries.navigation.internal.vv.b_2(f);
    eV = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.libraries.navigation.internal.ii.d_2(c,
            (com.google.android.libraries.navigation.internal.vv.b_2) eU));
    eW = new com.google.android.libraries.navigation.internal.ir.b_2(n);

    // The resulting provider is not stored.
    com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.jo.c_2(
            (com.google.android.libraries.navigation.internal.ir.b_2) eW, f, p, e));
    // eX is built from c and d, wrapped the same way as eV.
    eX = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.libraries.navigation.internal.ii.f_2(c, d));
    eY = com.google.android.libraries.navigation.internal.aes.e_2.d(
        com.google.android.libraries.navigation.internal.l.b_2.a);
    // eZ stays unwrapped, and fa wraps bd_2 around it; c() reads fa and casts the result to
    // el.c_2.
    eZ = new com.google.android.libraries.navigation.internal.el.e_2(d, f, j, o);
    fa = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new bd_2((com.google.android.libraries.navigation.internal.el.e_2) eZ));
    // fb depends only on i.
    fb = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.hv.v_2(i));

    // fc and fd are built from the same two inputs, ap and ar; fd feeds fe, ff and N here and w_2
    // in bA.
    fc = new com.google.android.libraries.navigation.internal.ib.v_2(ap, ar);
    fd = new com.google.android.libraries.navigation.internal.ib.z_2(ap, ar);
    // fe is built from fd and must come before ff, which takes both fe and fd.
    fe = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.sq.c_2(
            (com.google.android.libraries.navigation.internal.ib.z_2) fd));
    ff = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.sq.b_2(fe, fd));
    // N is also passed into fE and fI in by.
    N = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.sq.n_2(fd));
    fg = new com.google.android.libraries.navigation.internal.fl.b_2(c);
    // fh feeds fj below and fI in by.
    fh = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.libraries.navigation.internal.da.b_2(c));
    // fi wraps fc and is cast back to ib.w_2 for df.e_2.
    fi = new com.google.android.libraries.navigation.internal.ib.w_2(fc);
    fj = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.df.e_2(fh, d, j,
            (com.google.android.libraries.navigation.internal.ib.w_2) fi));
    // fk is assigned last in bx, and by reads it in its very first step, so bx must run before by.
    fk = com.google.android.libraries.navigation.internal.aes.q_2.b(
        com.google.android.libraries.navigation.internal.hy.i_2.a);
  }

  // Initializes a further group of provider bindings.
  private final void by() {

    // fl takes fk, which bx assigns; fm then wraps ze.c_2 around fl, and fn wraps ex.f_2 around
    // fm, so these three must keep this order.
    fl = new com.google.android.libraries.navigation.internal.fe.c_2(c, fk, e);
    fm = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new ze.c_2(c, e, (com.google.android.libraries.navigation.internal.fe.c_2) fl));
    fn = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.ex.f_2(fm));
    // fo is a constant binding reused by fp and fw here and by gs in bA.
    fo = com.google.android.libraries.navigation.internal.aes.e_2.d(
        com.google.android.libraries.navigation.internal.ex.n_2.a);
    // fp wraps fo; fq, fr and fs each take a single input (m, ap and e).
    fp = new ze.h_2(fo);
    fq = new com.google.android.libraries.navigation.internal.gq.i_2(m);
    fr = new com.google.android.libraries.navigation.internal.ib.ac_2(ap);
    fs = new com.google.android.apps.gmm.offline.tilefetcher.i_2(e);
    // ft, fu and fv form a chain: ft from fn and fs, fu from ft, fv from fu and a constant, so
    // their order is fixed.
    ft = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.apps.gmm.offline.tilefetcher.g_2(fn,
            (com.google.android.apps.gmm.offline.tilefetcher.i_2) fs));
    fu = new com.google.android.apps.gmm.offline.tilefetcher.d_2(ft);
    fv = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.apps.gmm.offline.tilefetcher.a_2(
            (com.google.android.apps.gmm.offline.tilefetcher.d_2) fu,
            com.google.android.libraries.navigation.internal.ex.g_2.a));
    // fw takes twenty-one arguments, including fn, fo, fp, fq, fr and fv assigned just above, so
    // it must stay after them.
    fw =
        com.google.android.libraries.navigation.internal.aes.e_2.d(
            new com.google.android.libraries.navigation.internal.fw.j_2(
                f,
                fn,
                fo,
                fp,
                com.google.android.libraries.navigation.internal.fa.h_2.a,
                eQ,
                B,
                i,
                g,
                y,
                n,
                ez,
                fq,
                d,
                r,
                j,
                fr,
                e,
                ew,
                fv,
                p));
    // fx wraps fw and is passed into fI below.
    fx = new m_2(fw);
    fy = com.google.android.libraries.navigation.internal.aes.e_2.d(ch_2.a);
    // fz, fA and fB each feed later steps here: fz goes to fE, fH and fI; fA to fI; fB to fE.
    fz = new com.google.android.libraries.navigation.internal.ib.t_2(ap, ar);
    fA = new com.google.android.libraries.navigation.internal.ib.x_2(ap);
    fB = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.gp.v_2(ba));
    // fC is built from d and bK and is the only provider added to the builder before builder.a()
    // produces fD.
    fC = new com.google.android.libraries.navigation.internal.de.e_2(d, bK);
    // A set binding holding the single provider above.
    com.google.android.libraries.navigation.internal.aes.o_2 builder =
        new com.google.android.libraries.navigation.internal.aes.o_2(1, 0);
    builder.c(fC);
    fD = builder.a();
    // fD is cast to aes.p_2 here, so the object builder.a() returns must be of that type; N and ff
    // come from bx, and fz from above.
    fE =
        new com.google.android.libraries.navigation.internal.de.b_2(fB, d,
            (com.google.android.libraries.navigation.internal.aes.p_2) fD, N, ff, fz);
    // fF stays unwrapped, and fG wraps hl.r_2 around it through q_2.b.
    fF = new com.google.android.libraries.navigation.internal.hl.q_2(cd, ap);
    fG = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.libraries.navigation.internal.hl.r_2(
            (com.google.android.libraries.navigation.internal.hl.q_2) fF));
    // fH depends only on fz, so it must follow fz's assignment.
    fH = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.di.e_2(fz));
    // fI takes twenty-four arguments, mixing fields from bx and from this method with constant
    // bindings; it is stored without any wrapper.
    fI =
        new com.google.android.apps.gmm.location.navigation.n_2(c, fh, n, az, fx, ff, N, fy,
            cj_2.a, cl_2.a, j, aC, d, fz, fA,
            com.google.android.libraries.navigation.internal.ib.af_2.a, g, fE, bK, fG, f, r,
            cr_2.a, fH);
    // fJ is built from c and bI.
    fJ = new com.google.android.libraries.navigation.internal.dc.o_2(c, bI);
  }

  public com.google.android.libraries.navigation.internal.aes.k_2 k;
  public com.google.android.libraries.navigation.internal.aes.k_2 l;
  public com.google.android.libraries.navigation.internal.aes.k_2 m;
  public com.google.android.libraries.navigation.internal.aes.k_2 z;
  /**
   * b refers to this component; bq passes it to each environment h_2 it creates.
   */
  public final l_2 b = this;
  /**
   * The only field the constructor sets; r() returns it as a Context, s() reads resources from it,
   * and bi() passes it to wj.f_2.
   */
  public final Application a;
  private com.google.android.libraries.navigation.internal.aes.k_2 bi;
  private com.google.android.libraries.navigation.internal.aes.k_2 bj;
  private com.google.android.libraries.navigation.internal.aes.k_2 bk;
  private com.google.android.libraries.navigation.internal.aes.k_2 bl;
  private com.google.android.libraries.navigation.internal.aes.k_2 bm;
  private com.google.android.libraries.navigation.internal.aes.k_2 bn;
  private com.google.android.libraries.navigation.internal.aes.k_2 bo;
  private com.google.android.libraries.navigation.internal.aes.k_2 bp;
  private com.google.android.libraries.navigation.internal.aes.k_2 bq;
  private com.google.android.libraries.navigation.internal.aes.k_2 bZ;
  private com.google.android.libraries.navigation.internal.aes.k_2 cc;
  private com.google.android.libraries.navigation.internal.aes.k_2 cg;
  public com.google.android.libraries.navigation.internal.aes.k_2 s;
  public com.google.android.libraries.navigation.internal.aes.k_2 t;
  public com.google.android.libraries.navigation.internal.aes.k_2 u;
  public com.google.android.libraries.navigation.internal.aes.k_2 v;
  public com.google.android.libraries.navigation.internal.aes.k_2 w;
  public com.google.android.libraries.navigation.internal.aes.k_2 x;
  private com.google.android.libraries.navigation.internal.aes.k_2 iQ;
  private com.google.android.libraries.navigation.internal.aes.k_2 iU;
  private com.google.android.libraries.navigation.internal.aes.k_2 jc;
  public com.google.android.libraries.navigation.internal.aes.k_2 ac;

  /**
   * Only the application is stored, so every provider field stays null until an initializer or
   * outside code assigns it; calling a() through a null field throws NullPointerException.
   */
  public l_2(Application application) {
    this.a = application;
  }

  /**
   * Each call builds a new wj.f_2 and runs f.a(), cc.a() and cg.a() again; the background executor
   * comes from ne.g_2.c applied to aG, a constant and aJ.
   */
  public final com.google.android.libraries.navigation.internal.wj.f_2 bi() {
    com.google.android.libraries.navigation.internal.hr.f_2 featureService =
        (com.google.android.libraries.navigation.internal.hr.f_2) f.a();
    // The scheduler takes d, e and bZ and is used only to build spaInitManager together with the
    // object from f.
    com.google.android.libraries.navigation.internal.gh.z_2 scheduler =
        new com.google.android.libraries.navigation.internal.gh.z_2(d, e, bZ);
    com.google.android.libraries.navigation.internal.gh.x_2 spaInitManager =
        new com.google.android.libraries.navigation.internal.gh.x_2(featureService, scheduler);
    com.google.android.libraries.navigation.internal.go.d_2 navigatorSource =
        (com.google.android.libraries.navigation.internal.go.d_2) cc.a();
    com.google.android.libraries.navigation.internal.wl.d_2 projectPropertiesProvider2 =
        (com.google.android.libraries.navigation.internal.wl.d_2) cg.a();
    com.google.android.libraries.navigation.internal.zk.bl_2 bgExecutor =
        com.google.android.libraries.navigation.internal.ne.g_2.c(
            com.google.android.libraries.navigation.internal.yg.ao_2.i(aG),
            com.google.android.libraries.navigation.internal.yg.a_2.a,
            aJ);
    return new com.google.android.libraries.navigation.internal.wj.f_2(
        a,
        spaInitManager,
        navigatorSource,
        projectPropertiesProvider2,
        bgExecutor);
  }

  /**
   * Returns a new wj.h_2 on every call; it takes no input from the graph.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.wj.h_2 bj() {
    return new com.google.android.libraries.navigation.internal.wj.h_2();
  }

  /**
   * Reads the same cg field that bi() reads for its projectPropertiesProvider2.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.wl.d_2 bk() {
    return (com.google.android.libraries.navigation.internal.wl.d_2) cg.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aal.n_2 bl() {
    return (com.google.android.libraries.navigation.internal.aal.n_2) ek.a();
  }

  @Override
  public final r_2 bm() {
    return (r_2) iQ.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.hl.b_2 bn() {
    return (com.google.android.libraries.navigation.internal.hl.b_2) jc.a();
  }

  @Override
  public final com.google.android.libraries.geo.navcore.service.base.m_2 bo() {
    return (com.google.android.libraries.geo.navcore.service.base.m_2) ac.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.wh.b_2 bp() {
    return (com.google.android.libraries.navigation.internal.wh.b_2) iU.a();
  }

  /**
   * Each call wraps this same component, through b, in a new environment h_2.
   */
  @Override
  public final com.google.android.libraries.navigation.environment.h_2 bq() {
    return new com.google.android.libraries.navigation.environment.h_2(b);
  }

  /**
   * The object from fa is not returned directly: it is cast to el.c_2 and passed to bl_2.b, whose
   * result is returned.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.em.b_2 c() {
    return bl_2.b((com.google.android.libraries.navigation.internal.el.c_2) fa.a());
  }

  @Override
  public final dd_2 d() {
    return null;
  }

  @Override
  public final void e() {}

  /**
   * eV is assigned in bx through q_2.b.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.ii.c_2 f() {
    return (com.google.android.libraries.navigation.internal.ii.c_2) eV.a();
  }

  @Override
  public final com.google.android.libraries.geo.mapcore.api.model.ba_2 g() {
    return (com.google.android.libraries.geo.mapcore.api.model.ba_2) B.a();
  }

  /**
   * K is built in bx from J, which l() returns.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.ot.e_2 h() {
    return (com.google.android.libraries.navigation.internal.ot.e_2) K.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.oz.c_2 i() {
    return (com.google.android.libraries.navigation.internal.oz.c_2) G.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.ps.d_2 j() {
    return (com.google.android.libraries.navigation.internal.ps.d_2) C.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.px.x_2 k() {
    return (com.google.android.libraries.navigation.internal.px.x_2) F.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.px.cm_2 l() {
    return (com.google.android.libraries.navigation.internal.px.cm_2) J.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.qh.a_2 m() {
    return (com.google.android.libraries.navigation.internal.qh.a_2) L.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.qi.ce_2 n() {
    return (com.google.android.libraries.navigation.internal.qi.ce_2) I.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.qm.h_2 o() {
    return (com.google.android.libraries.navigation.internal.qm.h_2) D.a();
  }

  /**
   * Q() runs on every call, so each new qo.a_2 receives whatever executor Q() returns at that
   * moment.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.qo.a_2 p() {
    com.google.android.libraries.navigation.internal.zk.bl_2 locationExecutor = Q();
    return new com.google.android.libraries.navigation.internal.qo.a_2(locationExecutor);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.yg.bs_2 q() {
    return (com.google.android.libraries.navigation.internal.yg.bs_2) H.a();
  }

  /**
   * Returns the Application passed to the constructor, typed as a Context.
   */
  @Override
  public final Context r() {
    return a;
  }

  /**
   * getResources runs on each call, and the same object that was passed to aes.j_2.d is returned.
   */
  @Override
  public final Resources s() {
    Resources resources = a.getResources();
    com.google.android.libraries.navigation.internal.aes.j_2.d(resources);
    return resources;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.do_.c_2 t() {
    return (com.google.android.libraries.navigation.internal.do_.c_2) h.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gb.f_2 u() {
    return (com.google.android.libraries.navigation.internal.gb.f_2) i.a();
  }

  /**
   * Delegates to bi(), so each call builds a new wj.f_2 and runs its provider lookups again.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.gi.a_2 v() {
    return bi();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gn.p_2 w() {
    return (com.google.android.libraries.navigation.internal.gn.p_2) q.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gn.y_2 x() {
    throw null;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gy.f_2 y() {
    throw null;
  }

  /**
   * Reads the same f field that bi() reads for featureService.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.hr.f_2 z() {
    return (com.google.android.libraries.navigation.internal.hr.f_2) f.a();
  }
}
