package com.google.android.libraries.navigation.environment;

/**
 * Aggregates the provider bindings used by the navigation environment.
 */
public final class l_2 implements ae {

  public com.google.android.libraries.navigation.internal.aes.k_2 B;
  public com.google.android.libraries.navigation.internal.aes.k_2 D;
  public com.google.android.libraries.navigation.internal.aes.k_2 E;
  public com.google.android.libraries.navigation.internal.aes.k_2 G;
  public com.google.android.libraries.navigation.internal.aes.k_2 H;
  public com.google.android.libraries.navigation.internal.aes.k_2 I;
  public com.google.android.libraries.navigation.internal.aes.k_2 J;
  public com.google.android.libraries.navigation.internal.aes.k_2 K;
  public com.google.android.libraries.navigation.internal.aes.k_2 L;
  public com.google.android.libraries.navigation.internal.aes.k_2 M;
  public com.google.android.libraries.navigation.internal.aes.k_2 N;
  private com.google.android.libraries.navigation.internal.aes.k_2 aC;
  private com.google.android.libraries.navigation.internal.aes.k_2 ap;
  private com.google.android.libraries.navigation.internal.aes.k_2 ar;
  private com.google.android.libraries.navigation.internal.aes.k_2 az;
  public com.google.android.libraries.navigation.internal.aes.k_2 c;
  public com.google.android.libraries.navigation.internal.aes.k_2 d;
  public com.google.android.libraries.navigation.internal.aes.k_2 e;
  private com.google.android.libraries.navigation.internal.aes.k_2 eO;
  private com.google.android.libraries.navigation.internal.aes.k_2 eQ;
  private com.google.android.libraries.navigation.internal.aes.k_2 eR;
  private com.google.android.libraries.navigation.internal.aes.k_2 eS;
  private com.google.android.libraries.navigation.internal.aes.k_2 eT;
  private com.google.android.libraries.navigation.internal.aes.k_2 eU;
  private com.google.android.libraries.navigation.internal.aes.k_2 eV;
  private com.google.android.libraries.navigation.internal.aes.k_2 eW;
  private com.google.android.libraries.navigation.internal.aes.k_2 eX;
  private com.google.android.libraries.navigation.internal.aes.k_2 eY;
  private com.google.android.libraries.navigation.internal.aes.k_2 eZ;
  private com.google.android.libraries.navigation.internal.aes.k_2 ew;
  private com.google.android.libraries.navigation.internal.aes.k_2 ex;
  private com.google.android.libraries.navigation.internal.aes.k_2 ey;
  private com.google.android.libraries.navigation.internal.aes.k_2 ez;
  public com.google.android.libraries.navigation.internal.aes.k_2 f;
  private com.google.android.libraries.navigation.internal.aes.k_2 fA;
  private com.google.android.libraries.navigation.internal.aes.k_2 fB;
  private com.google.android.libraries.navigation.internal.aes.k_2 fC;
  private com.google.android.libraries.navigation.internal.aes.k_2 fD;
  private com.google.android.libraries.navigation.internal.aes.k_2 fE;
  private com.google.android.libraries.navigation.internal.aes.k_2 fF;
  private com.google.android.libraries.navigation.internal.aes.k_2 fG;
  private com.google.android.libraries.navigation.internal.aes.k_2 fH;
  private com.google.android.libraries.navigation.internal.aes.k_2 fI;
  private com.google.android.libraries.navigation.internal.aes.k_2 fJ;
  private com.google.android.libraries.navigation.internal.aes.k_2 fa;
  private com.google.android.libraries.navigation.internal.aes.k_2 fb;
  private com.google.android.libraries.navigation.internal.aes.k_2 fc;
  private com.google.android.libraries.navigation.internal.aes.k_2 fd;
  private com.google.android.libraries.navigation.internal.aes.k_2 fe;
  private com.google.android.libraries.navigation.internal.aes.k_2 ff;
  private com.google.android.libraries.navigation.internal.aes.k_2 fg;
  private com.google.android.libraries.navigation.internal.aes.k_2 fh;
  private com.google.android.libraries.navigation.internal.aes.k_2 fi;
  private com.google.android.libraries.navigation.internal.aes.k_2 fj;
  private com.google.android.libraries.navigation.internal.aes.k_2 fk;
  private com.google.android.libraries.navigation.internal.aes.k_2 fl;
  private com.google.android.libraries.navigation.internal.aes.k_2 fm;
  private com.google.android.libraries.navigation.internal.aes.k_2 fn;
  private com.google.android.libraries.navigation.internal.aes.k_2 fo;
  private com.google.android.libraries.navigation.internal.aes.k_2 fp;
  private com.google.android.libraries.navigation.internal.aes.k_2 fq;
  private com.google.android.libraries.navigation.internal.aes.k_2 fr;
  private com.google.android.libraries.navigation.internal.aes.k_2 fs;
  private com.google.android.libraries.navigation.internal.aes.k_2 ft;
  private com.google.android.libraries.navigation.internal.aes.k_2 fu;
  private com.google.android.libraries.navigation.internal.aes.k_2 fv;
  private com.google.android.libraries.navigation.internal.aes.k_2 fw;
  private com.google.android.libraries.navigation.internal.aes.k_2 fx;
  private com.google.android.libraries.navigation.internal.aes.k_2 fy;
  private com.google.android.libraries.navigation.internal.aes.k_2 fz;
  public com.google.android.libraries.navigation.internal.aes.k_2 g;
  public com.google.android.libraries.navigation.internal.aes.k_2 i;
  public com.google.android.libraries.navigation.internal.aes.k_2 j;
  public com.google.android.libraries.navigation.internal.aes.k_2 n;
  public com.google.android.libraries.navigation.internal.aes.k_2 o;
  public com.google.android.libraries.navigation.internal.aes.k_2 p;
  public com.google.android.libraries.navigation.internal.aes.k_2 y;
  private com.google.android.libraries.navigation.internal.aes.k_2 bx;
  public com.google.android.libraries.navigation.internal.aes.k_2 r;

  // Initializes a group of provider bindings.
  private final void bx() {

    // Each constructor in this method reads its argument fields at the moment it is called. So c,
    // n, y, ap, ar and the other inputs must already be set, because a field that is still null
    // here stays null in every object built from it.
    eT = new com.google.android.libraries.navigation.internal.is.ap_2(n);

    // eT has to be assigned first because it is passed to this constructor. The cast works only
    // because the line above stored an ap_2 in eT; assigning any other type to eT would make this
    // cast throw ClassCastException.
    I = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.ph.as_2(c, B, ex, eO, eQ, i, g, y, ez, G,
            d, E, e, H, f, r, ew, eR, eS,
            (com.google.android.libraries.navigation.internal.is.ap_2) eT, ey));

    // J comes before K because K takes J.
    J = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.ph.av_2(y));
    K = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.ph.ar_2(J));
    L = com.google.android.libraries.navigation.internal.aes.e_2.d(
        com.google.android.libraries.navigation.internal.ph.at_2.a);
    M = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.bp.g_2(c, o, D));
    eU = new com.google.android.libraries.navigation.internal.vv.b_2(f);
    // The cast of eU relies on the vv.b_2 stored on the line above.
    eV = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.libraries.navigation.internal.ii.d_2(c,
            (com.google.android.libraries.navigation.internal.vv.b_2) eU));
    eW = new com.google.android.libraries.navigation.internal.ir.b_2(n);

    // The resulting provider is not stored.
    com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.jo.c_2(
            (com.google.android.libraries.navigation.internal.ir.b_2) eW, f, p, e));
    eX = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.libraries.navigation.internal.ii.f_2(c, d));
    eY = com.google.android.libraries.navigation.internal.aes.e_2.d(
        com.google.android.libraries.navigation.internal.l.b_2.a);
    eZ = new com.google.android.libraries.navigation.internal.el.e_2(d, f, j, o);
    // The cast to el.e_2 holds only because eZ is assigned an el.e_2 on the line above.
    fa = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new bd_2((com.google.android.libraries.navigation.internal.el.e_2) eZ));
    fb = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.hv.v_2(i));

    // fc and fd must both exist before fe, ff, N and fi are built. fd is passed to fe, ff and N,
    // so all three receive the same instance.
    fc = new com.google.android.libraries.navigation.internal.ib.v_2(ap, ar);
    fd = new com.google.android.libraries.navigation.internal.ib.z_2(ap, ar);
    // fe is built before ff because ff takes fe as an argument.
    fe = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.sq.c_2(
            (com.google.android.libraries.navigation.internal.ib.z_2) fd));
    ff = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.sq.b_2(fe, fd));
    N = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.sq.n_2(fd));
    fg = new com.google.android.libraries.navigation.internal.fl.b_2(c);
    fh = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.libraries.navigation.internal.da.b_2(c));
    fi = new com.google.android.libraries.navigation.internal.ib.w_2(fc);
    // fh and fi must be set first; fi is cast to ib.w_2 and depends on fc.
    fj = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.df.e_2(fh, d, j,
            (com.google.android.libraries.navigation.internal.ib.w_2) fi));
    fk = com.google.android.libraries.navigation.internal.aes.q_2.b(
        com.google.android.libraries.navigation.internal.hy.i_2.a);
  }

  // Initializes a further group of provider bindings.
  private final void by() {

    // fk is only assigned at the end of bx, so bx must run before this method. Otherwise fl
    // receives a null fk, and fm, fn, ft, fv, fw and fI inherit it through the chain below.
    fl = new com.google.android.libraries.navigation.internal.fe.c_2(c, fk, e);
    // This cast depends on fl having been assigned an fe.c_2 just above; a different type there
    // would throw ClassCastException.
    fm = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new ze.c_2(c, e, (com.google.android.libraries.navigation.internal.fe.c_2) fl));
    fn = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.ex.f_2(fm));
    fo = com.google.android.libraries.navigation.internal.aes.e_2.d(
        com.google.android.libraries.navigation.internal.ex.n_2.a);
    fp = new ze.h_2(fo);
    fq = new com.google.android.libraries.navigation.internal.gq.i_2(m);
    fr = new com.google.android.libraries.navigation.internal.ib.ac_2(ap);
    fs = new com.google.android.apps.gmm.offline.tilefetcher.i_2(e);
    ft = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.apps.gmm.offline.tilefetcher.g_2(fn,
            (com.google.android.apps.gmm.offline.tilefetcher.i_2) fs));
    fu = new com.google.android.apps.gmm.offline.tilefetcher.d_2(ft);
    fv = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.apps.gmm.offline.tilefetcher.a_2(
            (com.google.android.apps.gmm.offline.tilefetcher.d_2) fu,
            com.google.android.libraries.navigation.internal.ex.g_2.a));
    // Every argument is read here, so fn, fo, fp, fq, fr and fv must all be assigned above. fv in
    // turn needs fu, which needs ft, which needs fn and fs, so that order cannot change.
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
    // fx wraps fw, so fw must be complete before this line.
    fx = new m_2(fw);
    fy = com.google.android.libraries.navigation.internal.aes.e_2.d(ch_2.a);
    fz = new com.google.android.libraries.navigation.internal.ib.t_2(ap, ar);
    fA = new com.google.android.libraries.navigation.internal.ib.x_2(ap);
    fB = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.gp.v_2(ba));
    // fC must exist before builder.c adds it, and fD is taken from builder only after that add.
    fC = new com.google.android.libraries.navigation.internal.de.e_2(d, bK);
    // A set binding holding the single provider above.
    com.google.android.libraries.navigation.internal.aes.o_2 builder =
        new com.google.android.libraries.navigation.internal.aes.o_2(1, 0);
    builder.c(fC);
    fD = builder.a();
    // fE takes fB, fD, N, ff and fz, so fz and fB are built earlier in this method, and N and ff
    // come from bx.
    fE =
        new com.google.android.libraries.navigation.internal.de.b_2(fB, d,
            (com.google.android.libraries.navigation.internal.aes.p_2) fD, N, ff, fz);
    fF = new com.google.android.libraries.navigation.internal.hl.q_2(cd, ap);
    // fF is cast to hl.q_2, which holds only because of the assignment just above.
    fG = com.google.android.libraries.navigation.internal.aes.q_2.b(
        new com.google.android.libraries.navigation.internal.hl.r_2(
            (com.google.android.libraries.navigation.internal.hl.q_2) fF));
    fH = com.google.android.libraries.navigation.internal.aes.e_2.d(
        new com.google.android.libraries.navigation.internal.di.e_2(fz));
    // This comes last because it consumes fx, fy, fE, fG and fH from this method and fh, ff and N
    // from bx. Moving it earlier would hand it nulls.
    fI =
        new com.google.android.apps.gmm.location.navigation.n_2(c, fh, n, az, fx, ff, N, fy,
            cj_2.a, cl_2.a, j, aC, d, fz, fA,
            com.google.android.libraries.navigation.internal.ib.af_2.a, g, fE, bK, fG, f, r,
            cr_2.a, fH);
    fJ = new com.google.android.libraries.navigation.internal.dc.o_2(c, bI);
  }
}
