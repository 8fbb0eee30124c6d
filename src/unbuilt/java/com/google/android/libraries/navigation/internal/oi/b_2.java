/*
 * Builds and holds a graph of interdependent objects and hands parts of it out through the f_2
 * accessor methods. The constructor stores its arguments and calls g() to create the base entries
 * wrapped around the settings, clock, callbacks and context. It then builds each later entry from
 * entries that already exist, so the order of assignments is the order of dependencies. N, O and
 * cE start as empty aes.d_2 placeholders; objects are built against them, and each gets its
 * delegate through aes.d_2.b later in the constructor, which closes dependency cycles. Most
 * accessors call a() on one stored entry and cast the result.
 */
package com.google.android.libraries.navigation.internal.oi;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.injection.dd_2;
import com.google.android.libraries.navigation.internal.messages2.da_2;
import com.google.android.libraries.navigation.internal.routing.cc_2;
import com.google.android.libraries.navigation.internal.routing.gg_2;
import com.google.android.libraries.navigation.internal.routing.md_2;
import com.google.android.libraries.navigation.internal.network.au_2;
import com.google.android.libraries.navigation.internal.network.aw_2;
import com.google.android.libraries.navigation.internal.network.ax_2;
import com.google.android.libraries.navigation.internal.cookies.al_2;
import com.google.android.libraries.navigation.internal.cookies.an_2;
import com.google.android.libraries.navigation.internal.requests.ar_2;
import com.google.android.libraries.navigation.internal.requests.as_2;
import com.google.android.libraries.navigation.internal.ib.ak_2;
import com.google.android.libraries.navigation.internal.is.am_2;
import com.google.android.libraries.navigation.internal.is.ap_2;
import com.google.android.libraries.navigation.internal.is.aq_2;
import com.google.android.libraries.navigation.internal.is.az_2;
import com.google.android.libraries.navigation.internal.is.ba_2;
import com.google.android.libraries.navigation.internal.is.bc_2;
import com.google.android.libraries.navigation.internal.is.bd_2;
import com.google.android.libraries.navigation.internal.is.bf_2;
import com.google.android.libraries.navigation.internal.is.bg_2;
import com.google.android.libraries.navigation.internal.is.bi_2;
import com.google.android.libraries.navigation.internal.is.bk_2;
import com.google.android.libraries.navigation.internal.is.bl_2;
import com.google.android.libraries.navigation.internal.is.bn_2;
import com.google.android.libraries.navigation.internal.is.bo_2;
import com.google.android.libraries.navigation.internal.is.bq_2;
import com.google.android.libraries.navigation.internal.is.bt_2;
import com.google.android.libraries.navigation.internal.is.bv_2;
import com.google.android.libraries.navigation.internal.is.bw_2;
import com.google.android.libraries.navigation.internal.is.by;
import com.google.android.libraries.navigation.internal.is.bz_2;
import com.google.android.libraries.navigation.internal.is.cb_2;
import com.google.android.libraries.navigation.internal.is.cd_2;
import com.google.android.libraries.navigation.internal.is.ce_2;
import com.google.android.libraries.navigation.internal.is.cg_2;
import com.google.android.libraries.navigation.internal.is.ch_2;
import com.google.android.libraries.navigation.internal.is.cj_2;
import com.google.android.libraries.navigation.internal.is.ck_2;
import com.google.android.libraries.navigation.internal.is.cm_2;
import com.google.android.libraries.navigation.internal.is.cn_2;
import com.google.android.libraries.navigation.internal.is.cp_2;
import com.google.android.libraries.navigation.internal.is.cq_2;
import com.google.android.libraries.navigation.internal.is.cs_2;
import com.google.android.libraries.navigation.internal.is.cv_2;
import com.google.android.libraries.navigation.internal.cache.bx_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Holds roughly three hundred entries, mostly of type aes.k_2, and nothing here reassigns an entry
 * after the constructor returns. Many method names match field names: method A() returns Z.a(),
 * method N() returns di.a(), and so on. The field and the method of the same letter are unrelated,
 * so check which one a call site means before changing either.
 */
public final class b_2 implements f_2 {
    /**
     * A through G are assigned inside g(), which the constructor calls before it builds anything
     * else. The constructor body reads A, F and G again: A feeds the gq.f_2 and iu.u_2 delegates,
     * F feeds hk.d_2, hh.y_2 and nl.a_2, and G feeds the hf, kd, kb, gq and iu builders.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 A;
    private com.google.android.libraries.navigation.internal.aes.k_2 B;
    private com.google.android.libraries.navigation.internal.aes.k_2 C;
    private com.google.android.libraries.navigation.internal.aes.k_2 D;
    private com.google.android.libraries.navigation.internal.aes.k_2 E;
    private com.google.android.libraries.navigation.internal.aes.k_2 F;
    private com.google.android.libraries.navigation.internal.aes.k_2 G;
    /**
     * i through z are also assigned in g(). Four of them wrap raw constructor arguments: i wraps
     * settings, k wraps clockSource, l wraps callbacks and n wraps context. p, s and w hold the
     * same e_2.a object that T later holds.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 i;
    private com.google.android.libraries.navigation.internal.aes.k_2 j;
    private com.google.android.libraries.navigation.internal.aes.k_2 k;
    private com.google.android.libraries.navigation.internal.aes.k_2 l;
    private com.google.android.libraries.navigation.internal.aes.k_2 m;
    private com.google.android.libraries.navigation.internal.aes.k_2 n;
    private com.google.android.libraries.navigation.internal.aes.k_2 o;
    private com.google.android.libraries.navigation.internal.aes.k_2 p;
    private com.google.android.libraries.navigation.internal.aes.k_2 q;
    private com.google.android.libraries.navigation.internal.aes.k_2 r;
    private com.google.android.libraries.navigation.internal.aes.k_2 s;
    private com.google.android.libraries.navigation.internal.aes.k_2 t;
    private com.google.android.libraries.navigation.internal.aes.k_2 u;
    private com.google.android.libraries.navigation.internal.aes.k_2 v;
    private com.google.android.libraries.navigation.internal.aes.k_2 w;
    private com.google.android.libraries.navigation.internal.aes.k_2 x;
    private com.google.android.libraries.navigation.internal.aes.k_2 y;
    private com.google.android.libraries.navigation.internal.aes.k_2 z;
    private final b_2 h = this;
    /**
     * a is the appComponent argument. H(), aa(), bH() and s() read it directly, and so do the s_2,
     * u_2, r_2, v_2, w_2, aa_2, ae, y_2, t_2, af_2 and z_2 builders in the constructor.
     */
    private final k_2 a;
    private final Context b;
    private final ah_2 c;
    private final com.google.android.libraries.navigation.internal.mg.f_2 d;
    private final com.google.android.libraries.navigation.internal.nd.a_2 e;
    private final com.google.android.libraries.navigation.internal.kh.b_2 f;
    private final com.google.android.libraries.navigation.internal.hr.f_2 g;
    /**
     * The eight final fields b, c, d, e, f, g, dS and a keep the raw constructor arguments so that
     * accessors such as r(), E(), F(), G(), z() and d() can return them without reading any
     * wrapper entry. c stores module, but the constructor passes the module parameter itself to
     * aj_2 and ai_2.
     */
    private final dd_2 dS;
    /**
     * H onward is assigned in the constructor body, with only W given a concrete type. Each
     * assignment may read only entries set above it, whether by g() or by earlier lines. The
     * exceptions are the placeholders N, O and cE, which are read before their delegates are
     * attached.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 H;
    private com.google.android.libraries.navigation.internal.aes.k_2 I;
    private com.google.android.libraries.navigation.internal.aes.k_2 J;
    private com.google.android.libraries.navigation.internal.aes.k_2 K;
    private com.google.android.libraries.navigation.internal.aes.k_2 L;
    private com.google.android.libraries.navigation.internal.aes.k_2 M;
    private com.google.android.libraries.navigation.internal.aes.k_2 N;
    private com.google.android.libraries.navigation.internal.aes.k_2 O;
    private com.google.android.libraries.navigation.internal.aes.k_2 P;
    private com.google.android.libraries.navigation.internal.aes.k_2 Q;
    private com.google.android.libraries.navigation.internal.aes.k_2 R;
    private com.google.android.libraries.navigation.internal.aes.k_2 S;
    private com.google.android.libraries.navigation.internal.aes.k_2 T;
    private com.google.android.libraries.navigation.internal.aes.k_2 U;
    private com.google.android.libraries.navigation.internal.aes.k_2 V;
    /**
     * W has the concrete type iq.h_2 rather than aes.k_2, because the constructor builds it with
     * new and passes it straight to ir.d_2.b to derive X.
     */
    private com.google.android.libraries.navigation.internal.iq.h_2 W;
    private com.google.android.libraries.navigation.internal.aes.k_2 X;
    private com.google.android.libraries.navigation.internal.aes.k_2 Y;
    private com.google.android.libraries.navigation.internal.aes.k_2 Z;
    private com.google.android.libraries.navigation.internal.aes.k_2 aa;
    private com.google.android.libraries.navigation.internal.aes.k_2 ab;
    private com.google.android.libraries.navigation.internal.aes.k_2 ac;
    private com.google.android.libraries.navigation.internal.aes.k_2 ad;
    private com.google.android.libraries.navigation.internal.aes.k_2 ae_2;
    private com.google.android.libraries.navigation.internal.aes.k_2 af;
    private com.google.android.libraries.navigation.internal.aes.k_2 ag;
    private com.google.android.libraries.navigation.internal.aes.k_2 ah;
    private com.google.android.libraries.navigation.internal.aes.k_2 ai;
    private com.google.android.libraries.navigation.internal.aes.k_2 aj;
    private com.google.android.libraries.navigation.internal.aes.k_2 ak;
    private com.google.android.libraries.navigation.internal.aes.k_2 al;
    private com.google.android.libraries.navigation.internal.aes.k_2 am;
    private com.google.android.libraries.navigation.internal.aes.k_2 an;
    private com.google.android.libraries.navigation.internal.aes.k_2 ao;
    private com.google.android.libraries.navigation.internal.aes.k_2 ap;
    private com.google.android.libraries.navigation.internal.aes.k_2 aq;
    private com.google.android.libraries.navigation.internal.aes.k_2 ar;
    private com.google.android.libraries.navigation.internal.aes.k_2 as;
    private com.google.android.libraries.navigation.internal.aes.k_2 at;
    private com.google.android.libraries.navigation.internal.aes.k_2 au;
    private com.google.android.libraries.navigation.internal.aes.k_2 av;
    private com.google.android.libraries.navigation.internal.aes.k_2 aw;
    private com.google.android.libraries.navigation.internal.aes.k_2 ax;
    private com.google.android.libraries.navigation.internal.aes.k_2 ay;
    private com.google.android.libraries.navigation.internal.aes.k_2 az;
    private com.google.android.libraries.navigation.internal.aes.k_2 aA;
    private com.google.android.libraries.navigation.internal.aes.k_2 aB;
    private com.google.android.libraries.navigation.internal.aes.k_2 aC;
    private com.google.android.libraries.navigation.internal.aes.k_2 aD;
    private com.google.android.libraries.navigation.internal.aes.k_2 aE;
    private com.google.android.libraries.navigation.internal.aes.k_2 aF;
    private com.google.android.libraries.navigation.internal.aes.k_2 aG;
    private com.google.android.libraries.navigation.internal.aes.k_2 aH;
    private com.google.android.libraries.navigation.internal.aes.k_2 aI;
    private com.google.android.libraries.navigation.internal.aes.k_2 aJ;
    private com.google.android.libraries.navigation.internal.aes.k_2 aK;
    private com.google.android.libraries.navigation.internal.aes.k_2 aL;
    private com.google.android.libraries.navigation.internal.aes.k_2 aM;
    private com.google.android.libraries.navigation.internal.aes.k_2 aN;
    private com.google.android.libraries.navigation.internal.aes.k_2 aO;
    private com.google.android.libraries.navigation.internal.aes.k_2 aP;
    private com.google.android.libraries.navigation.internal.aes.k_2 aQ;
    private com.google.android.libraries.navigation.internal.aes.k_2 aR;
    private com.google.android.libraries.navigation.internal.aes.k_2 aS;
    private com.google.android.libraries.navigation.internal.aes.k_2 aT;
    private com.google.android.libraries.navigation.internal.aes.k_2 aU;
    private com.google.android.libraries.navigation.internal.aes.k_2 aV;
    private com.google.android.libraries.navigation.internal.aes.k_2 aW;
    private com.google.android.libraries.navigation.internal.aes.k_2 aX;
    private com.google.android.libraries.navigation.internal.aes.k_2 aY;
    private com.google.android.libraries.navigation.internal.aes.k_2 aZ;
    private com.google.android.libraries.navigation.internal.aes.k_2 ba;
    private com.google.android.libraries.navigation.internal.aes.k_2 bb;
    private com.google.android.libraries.navigation.internal.aes.k_2 bc;
    private com.google.android.libraries.navigation.internal.aes.k_2 bd;
    private com.google.android.libraries.navigation.internal.aes.k_2 be;
    private com.google.android.libraries.navigation.internal.aes.k_2 bf;
    private com.google.android.libraries.navigation.internal.aes.k_2 bg;
    private com.google.android.libraries.navigation.internal.aes.k_2 bh;
    private com.google.android.libraries.navigation.internal.aes.k_2 bi;
    private com.google.android.libraries.navigation.internal.aes.k_2 bj;
    private com.google.android.libraries.navigation.internal.aes.k_2 bk;
    private com.google.android.libraries.navigation.internal.aes.k_2 bl;
    private com.google.android.libraries.navigation.internal.aes.k_2 bm;
    private com.google.android.libraries.navigation.internal.aes.k_2 bn;
    private com.google.android.libraries.navigation.internal.aes.k_2 bo;
    private com.google.android.libraries.navigation.internal.aes.k_2 bp;
    private com.google.android.libraries.navigation.internal.aes.k_2 bq;
    private com.google.android.libraries.navigation.internal.aes.k_2 br;
    private com.google.android.libraries.navigation.internal.aes.k_2 bs;
    private com.google.android.libraries.navigation.internal.aes.k_2 bt;
    private com.google.android.libraries.navigation.internal.aes.k_2 bu;
    private com.google.android.libraries.navigation.internal.aes.k_2 bv;
    private com.google.android.libraries.navigation.internal.aes.k_2 bw;
    private com.google.android.libraries.navigation.internal.aes.k_2 bx;
    private com.google.android.libraries.navigation.internal.aes.k_2 by_2;
    private com.google.android.libraries.navigation.internal.aes.k_2 bz;
    private com.google.android.libraries.navigation.internal.aes.k_2 bA;
    private com.google.android.libraries.navigation.internal.aes.k_2 bB;
    private com.google.android.libraries.navigation.internal.aes.k_2 bC;
    private com.google.android.libraries.navigation.internal.aes.k_2 bD;
    private com.google.android.libraries.navigation.internal.aes.k_2 bE;
    private com.google.android.libraries.navigation.internal.aes.k_2 bF;
    private com.google.android.libraries.navigation.internal.aes.k_2 bG;
    private com.google.android.libraries.navigation.internal.aes.k_2 bH;
    private com.google.android.libraries.navigation.internal.aes.k_2 bI;
    private com.google.android.libraries.navigation.internal.aes.k_2 bJ;
    private com.google.android.libraries.navigation.internal.aes.k_2 bK;
    private com.google.android.libraries.navigation.internal.aes.k_2 bL;
    private com.google.android.libraries.navigation.internal.aes.k_2 bM;
    private com.google.android.libraries.navigation.internal.aes.k_2 bN;
    private com.google.android.libraries.navigation.internal.aes.k_2 bO;
    private com.google.android.libraries.navigation.internal.aes.k_2 bP;
    private com.google.android.libraries.navigation.internal.aes.k_2 bQ;
    private com.google.android.libraries.navigation.internal.aes.k_2 bR;
    private com.google.android.libraries.navigation.internal.aes.k_2 bS;
    private com.google.android.libraries.navigation.internal.aes.k_2 bT;
    private com.google.android.libraries.navigation.internal.aes.k_2 bU;
    private com.google.android.libraries.navigation.internal.aes.k_2 bV;
    private com.google.android.libraries.navigation.internal.aes.k_2 bW;
    private com.google.android.libraries.navigation.internal.aes.k_2 bX;
    private com.google.android.libraries.navigation.internal.aes.k_2 bY;
    private com.google.android.libraries.navigation.internal.aes.k_2 bZ;
    private com.google.android.libraries.navigation.internal.aes.k_2 ca;
    private com.google.android.libraries.navigation.internal.aes.k_2 cb;
    private com.google.android.libraries.navigation.internal.aes.k_2 cc;
    private com.google.android.libraries.navigation.internal.aes.k_2 cd;
    private com.google.android.libraries.navigation.internal.aes.k_2 ce;
    private com.google.android.libraries.navigation.internal.aes.k_2 cf;
    private com.google.android.libraries.navigation.internal.aes.k_2 cg;
    private com.google.android.libraries.navigation.internal.aes.k_2 ch;
    private com.google.android.libraries.navigation.internal.aes.k_2 ci;
    private com.google.android.libraries.navigation.internal.aes.k_2 cj;
    private com.google.android.libraries.navigation.internal.aes.k_2 ck;
    private com.google.android.libraries.navigation.internal.aes.k_2 cl;
    private com.google.android.libraries.navigation.internal.aes.k_2 cm;
    private com.google.android.libraries.navigation.internal.aes.k_2 cn;
    private com.google.android.libraries.navigation.internal.aes.k_2 co;
    private com.google.android.libraries.navigation.internal.aes.k_2 cp;
    private com.google.android.libraries.navigation.internal.aes.k_2 cq;
    private com.google.android.libraries.navigation.internal.aes.k_2 cr;
    private com.google.android.libraries.navigation.internal.aes.k_2 cs;
    private com.google.android.libraries.navigation.internal.aes.k_2 ct;
    private com.google.android.libraries.navigation.internal.aes.k_2 cu;
    private com.google.android.libraries.navigation.internal.aes.k_2 cv;
    private com.google.android.libraries.navigation.internal.aes.k_2 cw;
    private com.google.android.libraries.navigation.internal.aes.k_2 cx;
    private com.google.android.libraries.navigation.internal.aes.k_2 cy;
    private com.google.android.libraries.navigation.internal.aes.k_2 cz;
    private com.google.android.libraries.navigation.internal.aes.k_2 cA;
    private com.google.android.libraries.navigation.internal.aes.k_2 cB;
    private com.google.android.libraries.navigation.internal.aes.k_2 cC;
    private com.google.android.libraries.navigation.internal.aes.k_2 cD;
    private com.google.android.libraries.navigation.internal.aes.k_2 cE;
    private com.google.android.libraries.navigation.internal.aes.k_2 cF;
    private com.google.android.libraries.navigation.internal.aes.k_2 cG;
    private com.google.android.libraries.navigation.internal.aes.k_2 cH;
    private com.google.android.libraries.navigation.internal.aes.k_2 cI;
    private com.google.android.libraries.navigation.internal.aes.k_2 cJ;
    private com.google.android.libraries.navigation.internal.aes.k_2 cK;
    private com.google.android.libraries.navigation.internal.aes.k_2 cL;
    private com.google.android.libraries.navigation.internal.aes.k_2 cM;
    private com.google.android.libraries.navigation.internal.aes.k_2 cN;
    private com.google.android.libraries.navigation.internal.aes.k_2 cO;
    private com.google.android.libraries.navigation.internal.aes.k_2 cP;
    private com.google.android.libraries.navigation.internal.aes.k_2 cQ;
    private com.google.android.libraries.navigation.internal.aes.k_2 cR;
    private com.google.android.libraries.navigation.internal.aes.k_2 cS;
    private com.google.android.libraries.navigation.internal.aes.k_2 cT;
    private com.google.android.libraries.navigation.internal.aes.k_2 cU;
    private com.google.android.libraries.navigation.internal.aes.k_2 cV;
    private com.google.android.libraries.navigation.internal.aes.k_2 cW;
    private com.google.android.libraries.navigation.internal.aes.k_2 cX;
    private com.google.android.libraries.navigation.internal.aes.k_2 cY;
    private com.google.android.libraries.navigation.internal.aes.k_2 cZ;
    private com.google.android.libraries.navigation.internal.aes.k_2 da;
    private com.google.android.libraries.navigation.internal.aes.k_2 db;
    private com.google.android.libraries.navigation.internal.aes.k_2 dc;
    private com.google.android.libraries.navigation.internal.aes.k_2 dd;
    private com.google.android.libraries.navigation.internal.aes.k_2 de;
    private com.google.android.libraries.navigation.internal.aes.k_2 df;
    private com.google.android.libraries.navigation.internal.aes.k_2 dg;
    private com.google.android.libraries.navigation.internal.aes.k_2 dh;
    private com.google.android.libraries.navigation.internal.aes.k_2 di;
    private com.google.android.libraries.navigation.internal.aes.k_2 dj;
    private com.google.android.libraries.navigation.internal.aes.k_2 dk;
    private com.google.android.libraries.navigation.internal.aes.k_2 dl;
    private com.google.android.libraries.navigation.internal.aes.k_2 dm;
    private com.google.android.libraries.navigation.internal.aes.k_2 dn;
    private com.google.android.libraries.navigation.internal.aes.k_2 do__2;
    private com.google.android.libraries.navigation.internal.aes.k_2 dp;
    private com.google.android.libraries.navigation.internal.aes.k_2 dq;
    private com.google.android.libraries.navigation.internal.aes.k_2 dr;
    private com.google.android.libraries.navigation.internal.aes.k_2 ds;
    private com.google.android.libraries.navigation.internal.aes.k_2 dt;
    private com.google.android.libraries.navigation.internal.aes.k_2 du;
    private com.google.android.libraries.navigation.internal.aes.k_2 dv;
    private com.google.android.libraries.navigation.internal.aes.k_2 dw;
    private com.google.android.libraries.navigation.internal.aes.k_2 dx;
    private com.google.android.libraries.navigation.internal.aes.k_2 dy;
    private com.google.android.libraries.navigation.internal.aes.k_2 dz;
    private com.google.android.libraries.navigation.internal.aes.k_2 dA;
    private com.google.android.libraries.navigation.internal.aes.k_2 dB;
    private com.google.android.libraries.navigation.internal.aes.k_2 dC;
    private com.google.android.libraries.navigation.internal.aes.k_2 dD;
    private com.google.android.libraries.navigation.internal.aes.k_2 dE;
    private com.google.android.libraries.navigation.internal.aes.k_2 dF;
    private com.google.android.libraries.navigation.internal.aes.k_2 dG;
    private com.google.android.libraries.navigation.internal.aes.k_2 dH;
    private com.google.android.libraries.navigation.internal.aes.k_2 dI;
    private com.google.android.libraries.navigation.internal.aes.k_2 dJ;
    private com.google.android.libraries.navigation.internal.aes.k_2 dK;
    private com.google.android.libraries.navigation.internal.aes.k_2 dL;
    private com.google.android.libraries.navigation.internal.aes.k_2 dM;
    private com.google.android.libraries.navigation.internal.aes.k_2 dN;
    private com.google.android.libraries.navigation.internal.aes.k_2 dO;
    private com.google.android.libraries.navigation.internal.aes.k_2 dP;
    private com.google.android.libraries.navigation.internal.aes.k_2 dQ;
    private com.google.android.libraries.navigation.internal.aes.k_2 dR;

    /**
     * label and optionalValue enter the graph only through aes.g_2.b, as bb and bW.
     * unusedDependency is not referenced anywhere in the body. Every one of the roughly three
     * hundred entries is created here or in g(), so building a b_2 builds the whole graph of
     * builder objects in one call.
     */
    public b_2(
            k_2 appComponent,
            ah_2 module,
            String label,
            Context context,
            ao_2 optionalValue,
            com.google.android.libraries.navigation.internal.kh.b_2 callbacks,
            com.google.android.libraries.navigation.internal.hr.f_2 settings,
            com.google.android.libraries.navigation.internal.mg.f_2 clockSource,
            com.google.android.libraries.navigation.internal.nd.a_2 clockHolder,
            bs_2 unusedDependency,
            dd_2 dispatchScope) {
        // The raw arguments are stored first. Nothing below reads these eight fields during
        // construction except a, which is read through the appComponent parameter.
        this.a = appComponent;
        this.b = context;
        this.c = module;
        this.d = clockSource;
        this.e = clockHolder;
        this.f = callbacks;
        this.g = settings;
        this.dS = dispatchScope;

        // g() has to run before any line below, because it fills i through G, and the very next
        // assignments already read q, n and l. If it ran later, those fields would still be null
        // when they are passed to the builders.
        g(context, callbacks, settings, clockSource);

        this.H = com.google.android.libraries.navigation.internal.aes.e_2
                .d(com.google.android.libraries.navigation.internal.iq.j_2.a);
        this.I = new com.google.android.libraries.navigation.internal.iw.b_2(this.q, this.H);
        // J and K both depend only on n, the wrapped context, and J also needs appComponent. K is
        // reused widely, by bo, cZ, dd, the iu.u_2 delegate, dG's neighbour dK, and the gq.f_2
        // delegate.
        this.J = com.google.android.libraries.navigation.internal.aes.e_2.d(new u_2(appComponent, this.n));
        this.K = com.google.android.libraries.navigation.internal.aes.e_2
                .d(new com.google.android.libraries.navigation.internal.nj.g_2(this.n));

        // The same static ic.a_2.a value is read again inside g() for the ib.ad_2 builder of o, so
        // L and o start from one shared flag object.
        com.google.android.libraries.navigation.internal.ic.b_2 lifecycleFlag =
                com.google.android.libraries.navigation.internal.ic.a_2.a;
        // M is built from n, L and l. It feeds the kb.ag_2 delegate of cE and the ql.y_2 builder
        // dP, and accessor u() returns M.a() directly.
        this.L = com.google.android.libraries.navigation.internal.aes.e_2.d(new x_2(lifecycleFlag));
        this.M = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gb.g_2(this.n, this.L, this.l));
        // Placeholders whose delegates are set once the bindings they depend on exist.
        this.N = new com.google.android.libraries.navigation.internal.aes.d_2();
        // O gets its delegate only at the end of the constructor. Every entry built from P before
        // that point holds a reference to this still-empty placeholder.
        this.O = new com.google.android.libraries.navigation.internal.aes.d_2();
        // P is the hub of the graph. About twenty is.* wrappers (Q, ac, aq, aT, bc, bg, bp to bD,
        // bP, dF, dN) each take only P, so every one of them reaches both N and O through it.
        this.P = new com.google.android.libraries.navigation.internal.ix.a_2(this.N, this.O);
        // Q takes only P. It is passed to r_2, v_2, the kd builders, kb.n_2, kb.s_2 and the
        // kb.ag_2 delegate of cE, which is one of the links that make cE depend on N.
        this.Q = new com.google.android.libraries.navigation.internal.is.aa_2(this.P);
        // R wraps o, and S wraps R in the package-local d_2. The same shape appears again for v
        // over u, C over B and dB over do__2, each time feeding the first argument of a three-part
        // ne builder.
        this.R = new ak_2(this.o);
        this.S = new d_2(this.R);
        // T is the package-local e_2.a, the same object that g() stores in p, s, w and D. Later
        // aliases (aa, aC, aD, be, bm, bn, cf, ci, cF, cN, db, dr, dC) all copy this reference, so
        // every one of those fields is this one object.
        this.T = e_2.a;
        // U is built from k, the wrapped clock, not from t as the sibling entries x, E and dp are.
        // T() passes U as the third argument of ne.h_2.c.
        this.U = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.ne.o_2(this.k));
        // V combines S, T and U as the triple (d_2 of a factory, the shared default object, an ne
        // wrapper). y, F and dD repeat this shape. V feeds Z, ae_2, cL, the kb.ag_2 delegate and
        // dP.
        this.V = new com.google.android.libraries.navigation.internal.ne.h_2(this.S, this.T, this.U);
        // W pairs H with y. X is derived from W through the static ir.d_2.b, and Y wraps X. Y then
        // appears wherever Z, bH and bV are built.
        this.W = new com.google.android.libraries.navigation.internal.iq.h_2(this.H, this.y);
        // X has no other reader besides Y, so any change to how X is derived affects only the Y
        // entry and, through it, Z, bH and bV.
        this.X = com.google.android.libraries.navigation.internal.ir.d_2.b(this.W);
        this.Y = new com.google.android.libraries.navigation.internal.ir.e_2(this.X);
        this.Z = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hu.w_2(this.V, this.q, this.Y));
        // aa starts the alias chain over T. Code that tells aa, aC, aD and T apart by identity
        // will always find them equal.
        this.aa = this.T;
        // ab comes from the static js.b_2.a, and the only reader of ab is the kb.ag_2 delegate of
        // cE.
        this.ab = com.google.android.libraries.navigation.internal.aes.e_2
                .d(com.google.android.libraries.navigation.internal.js.b_2.a);
        // ac is another single-argument wrapper over P, read only by the kb.ag_2 delegate.
        this.ac = new com.google.android.libraries.navigation.internal.is.t_2(this.P);

        // The static ab_2.a value goes into hq.e_2 to form ad, which the kb.ag_2 delegate of cE
        // also reads.
        ac_2 validator = ab_2.a;
        this.ad = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hq.e_2(validator));
        // ae_2 combines n, V, y and Z. That requires Z to be built first, which it was a few
        // assignments earlier.
        this.ae_2 = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.js.g_2(this.n, this.V, this.y, this.Z));
        this.af = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.kb.ah_2(this.n));

        // ag and ah both take only i, the wrapped settings. ag is read again by n_2 to form aM, so
        // the settings reach the request path through two separate routes.
        this.ag = new com.google.android.libraries.navigation.internal.gk.q_2(this.i);
        this.ah = new com.google.android.libraries.navigation.internal.hc.b_2(this.i);
        // emptyMap is the static aes.p_2.a. It is reused as the third argument of je.d_2, three
        // times in zo.g_2, and once in nl.a_2, so all five of those slots get the same object.
        com.google.android.libraries.navigation.internal.aes.f_2 emptyMap =
                com.google.android.libraries.navigation.internal.aes.p_2.a;
        // ai combines ag, ah and emptyMap. It becomes the second b() entry of the first aes.o_2
        // builder.
        this.ai = new com.google.android.libraries.navigation.internal.je.d_2(this.ag, this.ah, emptyMap);

        // Each aes.o_2 builder in this class is given two sizes that match the calls made on it.
        // The first size equals the number of c() calls and the second the number of b() calls:
        // (0, 2) here with two b() calls, then (2, 0) with two c() calls, then (36, 1) with
        // thirty-six c() calls and one b() call. Keep the sizes in step when adding entries.
        com.google.android.libraries.navigation.internal.aes.o_2 mapBuilder =
                new com.google.android.libraries.navigation.internal.aes.o_2(0, 2);
        // The b() entries here are zo.e_2.a and ai. The result aj becomes the second argument of
        // zo.g_2 for aE.
        mapBuilder.b(com.google.android.libraries.navigation.internal.zo.e_2.a);
        mapBuilder.b(this.ai);
        this.aj = mapBuilder.a();

        // ak is passed to ap directly and also wrapped in c_2 as al. ap receives ak, while aA
        // receives al, so the two builders see different wrappers over the same s_2 object.
        this.ak = new s_2(appComponent, this.n);
        // am is wrapped by c_2 to form an, and the static o_2.a is wrapped the same way to form
        // ao. ap then receives an and ao, so all three of ap's non-context inputs come from c_2
        // wrappers or the raw ak.
        this.al = new c_2(this.ak);
        this.am = new com.google.android.libraries.navigation.internal.je.b_2(this.l);
        this.an = new c_2(this.am);

        // defaultFactory is the package-local o_2.a, and only the c_2 wrapper ao uses it.
        p_2 defaultFactory = o_2.a;
        this.ao = new c_2(defaultFactory);

        // ap is built from n, ak, an and ao, and its only reader is aA.
        this.ap = new com.google.android.libraries.navigation.internal.nk.e_2(this.n, this.ak, this.an, this.ao);
        // aq wraps P and is reused directly at the end of the cv builder as well as through ar, as
        // and at.
        this.aq = new bf_2(this.P);
        this.ar = new com.google.android.libraries.navigation.internal.it.a_2(this.aq);
        this.as = new c_2(this.ar);
        // at is built from as and then read three times: by nk.g_2 for au, by nk.i_2 for aw, and
        // directly by aA.
        this.at = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.nf.j_2(this.as));
        // au and aw are wrapped with aes.q_2.b rather than aes.e_2.d. au is read twice: through
        // nk.b_2 for the "QUIC" lookup entry and directly by hf.v_2 for cu.
        this.au = com.google.android.libraries.navigation.internal.aes.q_2.b(
                new com.google.android.libraries.navigation.internal.nk.g_2(this.at));
        // av and ax are the two values of the string-keyed lookup that follows. Each wraps one of
        // the two q_2-wrapped nk builders over at.
        this.av = new com.google.android.libraries.navigation.internal.nk.b_2(this.au);
        this.aw = com.google.android.libraries.navigation.internal.aes.q_2.b(
                new com.google.android.libraries.navigation.internal.nk.i_2(this.at));
        this.ax = new com.google.android.libraries.navigation.internal.nk.c_2(this.aw);

        // lookupBuilder maps "QUIC" to av and "StaleDNS" to ax. Its result ay is passed only to
        // aA, so renaming a key changes what aA receives.
        com.google.android.libraries.navigation.internal.aes.h_2 lookupBuilder =
                new com.google.android.libraries.navigation.internal.aes.h_2();
        lookupBuilder.b("QUIC", this.av);
        lookupBuilder.b("StaleDNS", this.ax);
        this.ay = lookupBuilder.a();

        // az comes from the static nf.e_2.a and becomes the last input of aA.
        this.az = com.google.android.libraries.navigation.internal.aes.e_2
                .d(com.google.android.libraries.navigation.internal.nf.e_2.a);
        // aA combines n, al, ap, at, ay and az, so it can be built only after both the lookup and
        // ap exist.
        this.aA = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.nk.a_2(
                        this.n, this.al, this.ap, this.at, this.ay, this.az));
        // aB wraps aA in c_2 for zo.g_2. aC and aD continue the alias chain over T, and aD is
        // passed twice to zo.g_2.
        this.aB = new c_2(this.aA);
        this.aC = this.aa;
        this.aD = this.aC;
        // aE takes eight inputs: n, aj, emptyMap, aB, aD twice, and emptyMap twice more. Its only
        // reader is aK.
        this.aE = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.zo.g_2(
                        this.n, this.aj, emptyMap, this.aB, this.aD, this.aD, emptyMap, emptyMap));
        // aF and aH feed the two je builders aG and aI, which both take y. aH is also read
        // directly by bo and bI.
        this.aF = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gk.m_2(this.l));
        this.aG = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.je.f_2(this.y, this.aF));
        this.aH = com.google.android.libraries.navigation.internal.aes.e_2
                .d(com.google.android.libraries.navigation.internal.gk.g_2.a);
        this.aI = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.je.h_2(this.y, this.aH));

        // mapBuilder2 collects aG and aI through c(), matching its sizes (2, 0). The result aJ is
        // passed only to zo.n_2.
        com.google.android.libraries.navigation.internal.aes.o_2 mapBuilder2 =
                new com.google.android.libraries.navigation.internal.aes.o_2(2, 0);
        mapBuilder2.c(this.aG);
        mapBuilder2.c(this.aI);
        this.aJ = mapBuilder2.a();

        // aK joins aE and aJ and is one of the most shared entries. It is read by aL, bo, bI, bQ,
        // bR, bS and dA.
        this.aK = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.zo.n_2(this.aE, this.aJ));

        // The static gm.h_2.a value is paired with aK in gm.d_2 to form aL. aL feeds aM, bG and
        // bL.
        com.google.android.libraries.navigation.internal.gm.i_2 resources =
                com.google.android.libraries.navigation.internal.gm.h_2.a;
        this.aL = new com.google.android.libraries.navigation.internal.gm.d_2(this.aK, resources);
        // aM combines ag, aL and i. It is read by bo and bU, so both of those builders depend on
        // the settings twice over: through i, and through ag inside aM.
        this.aM = new n_2(this.ag, this.aL, this.i);
        // aN, aO and aP form a chain wrapped with aes.q_2.b. aO is also read by bj, bl and cV, and
        // aP is read only by bo.
        this.aN = com.google.android.libraries.navigation.internal.aes.q_2
                .b(com.google.android.libraries.navigation.internal.ik.d_2.a);
        this.aO = com.google.android.libraries.navigation.internal.aes.q_2.b(
                new com.google.android.libraries.navigation.internal.ik.g_2(this.n, this.aN));
        this.aP = com.google.android.libraries.navigation.internal.aes.q_2.b(new m_2(this.n, this.aO));
        // aQ, aR and aS build up to aU in order. aU is returned by v(), and is also read by bj, cV
        // and the qi.bw_2 builder dH.
        this.aQ = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gh.e_2(this.l, this.y));
        this.aR = new com.google.android.libraries.navigation.internal.gh.aa_2(this.k, this.y, this.aQ);
        this.aS = new com.google.android.libraries.navigation.internal.gh.y_2(this.i, this.aR);
        this.aT = new com.google.android.libraries.navigation.internal.is.n_2(this.P);
        // aU needs aT, another P wrapper, so v() reaches N and O through P as well.
        this.aU = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gh.j_2(this.n, this.aS, this.y, this.aT));
        // aV and aW are q_2-wrapped static values. aW feeds aX, which is reused by ba, ce and cv.
        this.aV = com.google.android.libraries.navigation.internal.aes.q_2
                .b(com.google.android.libraries.navigation.internal.ik.h_2.a);
        this.aW = com.google.android.libraries.navigation.internal.aes.q_2
                .b(com.google.android.libraries.navigation.internal.gr.b_2.a);
        this.aX = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gc.p_2(this.n, this.aW));
        this.aY = com.google.android.libraries.navigation.internal.aes.e_2
                .d(com.google.android.libraries.navigation.internal.ld.a_2.a);
        // aZ pairs n with the static ld.a_2.a, and ba then joins aX and aZ. ba is read by bj and
        // by hf.ad_2 for cr.
        this.aZ = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.nh.b_2(this.n, this.aY));
        this.ba = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gc.m_2(this.n, this.aX, this.aZ));
        // bb wraps the label argument through aes.g_2.b. This is the only place label enters the
        // graph, and bj is its only reader.
        this.bb = com.google.android.libraries.navigation.internal.aes.g_2.b(label);
        // bc and bg wrap P. bg is read in many later places, including bh, the r_2 and v_2
        // builders, ck, the kb.ag_2 delegate, accessor W() through the same cg_2 class, and dP.
        this.bc = new cp_2(this.P);
        this.bd = com.google.android.libraries.navigation.internal.aes.e_2
                .d(com.google.android.libraries.navigation.internal.gx.d_2.a);
        // be is another alias of T. bf and cH are built from it with two different ay classes.
        this.be = this.aD;
        this.bf = new com.google.android.libraries.navigation.internal.ay.d_2(this.be);
        this.bg = new cg_2(this.P);
        // bh combines i, bg and z, the last being the hy.r_2 object from g(). bh is read by bj, bI
        // and the kb.ag_2 delegate.
        this.bh = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gw.c_2(this.i, this.bg, this.z));
        this.bi = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gv.c_2(this.l));
        // bj takes thirteen inputs, ending with l, and is itself read by the cookie builders an_2
        // and al_2 for ca and cb, and by bo.
        this.bj = com.google.android.libraries.navigation.internal.aes.e_2.d(new l_2(
                this.n,
                this.i,
                this.aU,
                this.aO,
                this.aV,
                this.ba,
                this.bb,
                this.bc,
                this.bd,
                this.bf,
                this.bh,
                this.bi,
                this.l));
        // bk wraps o and is passed to bo, bI, bQ, bR, bS, ct and cv, so all of those share it.
        this.bk = new com.google.android.libraries.navigation.internal.ib.aa_2(this.o);
        this.bl = com.google.android.libraries.navigation.internal.aes.e_2.d(new q_2(this.n, this.aO));
        // bm and bn extend the alias chain over T. bo receives bn twice.
        this.bm = this.be;
        this.bn = this.bm;
        // bo takes thirteen inputs with l and bn each passed twice. Its only reader is bT, so
        // changes to bo's argument order affect only that builder.
        this.bo = new com.google.android.libraries.navigation.internal.hi.k_2(
                this.aM,
                this.aP,
                this.aK,
                this.bj,
                this.aH,
                this.k,
                this.l,
                this.l,
                this.bk,
                this.bl,
                this.bn,
                this.K,
                this.bn);
        // bp through bz, and bA, are each single-argument wrappers over P, built in this order so
        // that r_2 and v_2 can receive them all.
        this.bp = new com.google.android.libraries.navigation.internal.is.q_2(this.P);
        this.bq = new com.google.android.libraries.navigation.internal.is.ag_2(this.P);
        this.br = new com.google.android.libraries.navigation.internal.is.ad_2(this.P);
        this.bs = new az_2(this.P);
        this.bt = new bk_2(this.P);
        this.bu = new com.google.android.libraries.navigation.internal.is.bs_2(this.P);
        this.bv = new bv_2(this.P);
        this.bw = new cj_2(this.P);
        this.bx = new cm_2(this.P);
        this.by_2 = new cs_2(this.P);
        this.bz = new com.google.android.libraries.navigation.internal.is.aj_2(this.P);
        am_2 setEntryFactory;
        // The am_2 object is stored in bA and kept in the local setEntryFactory. r_2 receives the
        // local and v_2 receives this.bA, so both get the same instance.
        this.bA = setEntryFactory = new am_2(this.P);
        // bB is wrapped with aes.q_2.b and takes appComponent plus fifteen is wrappers and
        // setEntryFactory. bC takes the same list with P inserted after appComponent, and it is
        // not wrapped.
        this.bB = com.google.android.libraries.navigation.internal.aes.q_2.b(new r_2(
                appComponent, this.aT, this.bp, this.Q, this.bq, this.br, this.bs, this.bt, this.bu, this.bv,
                this.bg, this.bw, this.bx, this.by_2, this.bz, setEntryFactory));
        this.bC = new v_2(
                appComponent, this.P, this.aT, this.bp, this.Q, this.bq, this.br, this.bs, this.bt, this.bu,
                this.bv, this.bg, this.bw, this.bx, this.by_2, this.bz, this.bA);
        // bE joins appComponent, bB, bC and bD. It is read by bF, dq, dJ and dP, so those four
        // entries all depend on both the r_2 and v_2 builders.
        this.bD = new bn_2(this.P);
        this.bE = new w_2(appComponent, this.bB, this.bC, this.bD);
        // bF wraps bE with appComponent and is read by bG, bI and cZ.
        this.bF = new aa_2(appComponent, this.bE);

        // The static hk.v_2.a value becomes the first input of bG, next to aL, i and bF.
        com.google.android.libraries.navigation.internal.hk.w_2 requestDefaults =
                com.google.android.libraries.navigation.internal.hk.v_2.a;
        this.bG = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hk.e_2(requestDefaults, this.aL, this.i, this.bF));
        // bH combines q, Y, F and bG. It is read by bI and bU, which sit on different request
        // paths.
        this.bH = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hk.d_2(this.q, this.Y, this.F, this.bG));
        // bI takes eleven inputs, passing l twice, and is read only by bT.
        this.bI = new com.google.android.libraries.navigation.internal.hk.s_2(
                this.bH, this.aK, this.aH, this.k, this.l, this.l, this.bk, this.bF, this.bl, this.bh, this.bm);

        // bJ and bK wrap static ha factories. bL combines aL, the static hc.i_2.a, i and bK. bM
        // then joins bJ, bL and l.
        com.google.android.libraries.navigation.internal.ha.d_2 cacheKeyFactory =
                com.google.android.libraries.navigation.internal.ha.c_2.a;
        this.bJ = new com.google.android.libraries.navigation.internal.ha.e_2(cacheKeyFactory);
        com.google.android.libraries.navigation.internal.ha.k_2 cacheValueFactory =
                com.google.android.libraries.navigation.internal.ha.j_2.a;
        this.bK = new com.google.android.libraries.navigation.internal.ha.l_2(cacheValueFactory);
        com.google.android.libraries.navigation.internal.hc.j_2 cachePolicy =
                com.google.android.libraries.navigation.internal.hc.i_2.a;
        this.bL = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.ha.i_2(this.aL, cachePolicy, this.i, this.bK));
        this.bM = new com.google.android.libraries.navigation.internal.ha.n_2(this.bJ, this.bL, this.l);

        // bN wraps the static hj.c_2.a value through hf.y_2 and feeds only bT.
        com.google.android.libraries.navigation.internal.hj.d_2 textFactory =
                com.google.android.libraries.navigation.internal.hj.c_2.a;
        this.bN = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hf.y_2(textFactory));
        // bO wraps n. bQ then takes aK, k, bk, bO, bP and n, so n enters bQ both directly and
        // through bO.
        this.bO = new com.google.android.libraries.navigation.internal.wp.n_2(this.n);
        this.bP = new bc_2(this.P);
        this.bQ = new com.google.android.libraries.navigation.internal.wp.y_2(
                this.aK, this.k, this.bk, this.bO, this.bP, this.n);
        // bR and bS both use aK and bk, and bS adds k. All three of bQ, bR and bS are inputs to
        // bT.
        this.bR = new com.google.android.libraries.navigation.internal.hg.d_2(this.aK, this.bk);
        this.bS = new com.google.android.libraries.navigation.internal.wp.i_2(this.aK, this.k, this.bk);

        // presetProvider is aes.i_2.b, passed as the first input of hi.p_2. firstHandler and
        // secondHandler are the static hc.e_2.a and hc.g_2.a values.
        com.google.android.libraries.navigation.internal.aes.k_2 presetProvider =
                com.google.android.libraries.navigation.internal.aes.i_2.b;
        com.google.android.libraries.navigation.internal.hc.f_2 firstHandler =
                com.google.android.libraries.navigation.internal.hc.e_2.a;
        com.google.android.libraries.navigation.internal.hc.h_2 secondHandler =
                com.google.android.libraries.navigation.internal.hc.g_2.a;
        // bT takes ten inputs: presetProvider, bo, the two static handlers, bI, bM, bN, bQ, bR and
        // bS. It is the first input of the cv builder.
        this.bT = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hi.p_2(
                        presetProvider,
                        this.bo,
                        firstHandler,
                        secondHandler,
                        this.bI,
                        this.bM,
                        this.bN,
                        this.bQ,
                        this.bR,
                        this.bS));

        // bU combines aM, the static hc.k_2.a and bH. bV combines q, Y and F. Both feed ck.
        com.google.android.libraries.navigation.internal.hc.l_2 retryPolicy =
                com.google.android.libraries.navigation.internal.hc.k_2.a;
        this.bU = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hh.w_2(this.aM, retryPolicy, this.bH));
        this.bV = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hh.y_2(this.q, this.Y, this.F));
        // bW wraps the optionalValue argument through aes.g_2.b, and its only reader is bX.
        this.bW = com.google.android.libraries.navigation.internal.aes.g_2.b(optionalValue);
        this.bX = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hh.e_2(this.bW));
        this.bY = new com.google.android.libraries.navigation.internal.hh.h_2(this.q);
        this.bZ = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hh.p_2(this.k, this.q));
        // ca and cb are both built from bj. ca uses an_2 without the aes.e_2.d wrapper, while cb
        // wraps al_2 in it. Both are inputs to ck.
        this.ca = new an_2(this.bj);
        this.cb = com.google.android.libraries.navigation.internal.aes.e_2.d(new al_2(this.bj));
        this.cc = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hh.ab_2(this.k, this.q));
        this.cd = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hh.k_2(this.k, this.i));
        this.ce = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hh.n_2(this.n, this.aX));
        // cf and ci are further aliases of T. ch is built from y.
        this.cf = this.bn;
        this.cg = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hh.b_2(this.cf));
        this.ch = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hh.t_2(this.y));
        this.ci = this.cf;
        // The ib.u_2 object is stored in cj and kept in the local executorFactory, which ck then
        // receives directly.
        com.google.android.libraries.navigation.internal.ib.u_2 executorFactory;
        this.cj = executorFactory = new com.google.android.libraries.navigation.internal.ib.u_2(this.o);
        // ck takes sixteen inputs, ten of them built just above (bU through cg, skipping cf), plus
        // ch, k, ci, executorFactory and bg. Its only reader is cv.
        this.ck = new com.google.android.libraries.navigation.internal.hh.aj_2(
                this.bU, this.bV, this.bX, this.bY, this.bZ, this.ca, this.cb, this.cc, this.cd, this.ce, this.cg,
                this.ch, this.k, this.ci, executorFactory, this.bg);
        // cl wraps n and cm wraps l. cn joins them, co wraps cn, and cp pairs the static aw_2.a
        // with co.
        this.cl = new com.google.android.libraries.navigation.internal.se.a_2(this.n);
        this.cm = new com.google.android.libraries.navigation.internal.ad.b_2(this.l);
        this.cn = new com.google.android.libraries.navigation.internal.hf.af_2(this.cl, this.cm);
        this.co = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hf.ai_2(this.cn));

        // optionsFactory is the static aw_2.a value, and only cp uses it.
        ax_2 optionsFactory = aw_2.a;
        this.cp = new com.google.android.libraries.navigation.internal.hf.z_2(optionsFactory, this.co);
        this.cq = com.google.android.libraries.navigation.internal.aes.e_2
                .d(com.google.android.libraries.navigation.internal.hf.ab_2.a);
        this.cr = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hf.ad_2(this.ba));
        this.cs = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hf.aa_2(this.n, this.cr, this.k));
        // ct joins bk, cq, k and cs, and cu pairs it with au. This is the second reader of au,
        // after the "QUIC" lookup entry.
        this.ct = new au_2(this.bk, this.cq, this.k, this.cs);
        this.cu = new com.google.android.libraries.navigation.internal.hf.v_2(this.au, this.ct);

        // statusFactory is the static hf.w_2.a value, passed as the tenth argument of hf.s_2.
        com.google.android.libraries.navigation.internal.hf.x_2 statusFactory =
                com.google.android.libraries.navigation.internal.hf.w_2.a;
        // cv takes thirteen inputs, from bT through aq. It is then paired with o by five wrappers:
        // ar_2, hl.h_2, hl.u_2, hl.ai_2 and hm.d_2. Each of these is in turn wrapped once more by
        // a single-argument class, and y() reads cv as well.
        this.cv = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.hf.s_2(
                        this.bT,
                        this.ck,
                        this.l,
                        this.k,
                        this.i,
                        this.cp,
                        this.Z,
                        this.bk,
                        this.aX,
                        statusFactory,
                        this.G,
                        this.cu,
                        this.aq));
        // cw pairs cv with o, and cx wraps cw. cx is the second input of the kd.m_2 builder for
        // cA.
        this.cw = new ar_2(this.cv, this.o);
        this.cx = new as_2(this.cw);
        // cy wraps n and k. cz combines k, y, Z, Q and cy, which brings N into the kd chain
        // through Q.
        this.cy = new com.google.android.libraries.navigation.internal.kd.j_2(this.n, this.k);
        this.cz = new com.google.android.libraries.navigation.internal.kd.ad_2(
                this.k, this.y, this.Z, this.Q, this.cy);

        // timingFactory is the static kd.aa_2.a value and is the last argument of kd.m_2.
        com.google.android.libraries.navigation.internal.kd.ab_2 timingFactory =
                com.google.android.libraries.navigation.internal.kd.aa_2.a;
        // cA and cB both take G and Q, and cC joins them with y. cC is read only by the kb.ag_2
        // delegate of cE.
        this.cA = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.kd.m_2(
                        this.G, this.cx, this.y, this.cz, this.k, this.Q, timingFactory));
        this.cB = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.kd.d_2(this.G, this.l, this.Q));
        this.cC = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.kd.x_2(this.cA, this.cB, this.y, this.Q));
        this.cD = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.kb.n_2(this.y, this.Q));
        // cE is created empty here and used by kb.s_2 for cG on the next few lines. Its delegate
        // is the kb.ag_2 object, which itself takes cG. So the placeholder is what lets cG and
        // that delegate refer to each other.
        this.cE = new com.google.android.libraries.navigation.internal.aes.d_2();
        // cF is another alias of T, used as the last input of cG.
        this.cF = this.ci;
        this.cG = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.kb.s_2(this.k, this.cD, this.Q, this.cE, this.cF));
        // cH is built from be using ay.e_2, the sibling of the ay.d_2 builder behind bf.
        this.cH = new com.google.android.libraries.navigation.internal.ay.e_2(this.be);
        this.cI = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.kb.ai_2(this.y));
        // cJ, cK, cL and cM form a chain from i, with V added at cL. cM is read only by the
        // kb.ag_2 delegate.
        this.cJ = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.jw.b_2(this.i));
        this.cK = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.jw.c_2(this.cJ));
        this.cL = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.jw.f_2(this.cK, this.i, this.V));
        this.cM = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.jw.d_2(this.cL));
        // sharedStateDelegate takes twenty-five inputs, including Q, which depends on N through P,
        // and cG, which depends on cE. Every input must be assigned before this line; a field
        // still null here would be passed as null.
        com.google.android.libraries.navigation.internal.aes.k_2 sharedStateDelegate =
                com.google.android.libraries.navigation.internal.aes.e_2.d(
                        new com.google.android.libraries.navigation.internal.kb.ag_2(
                                this.n, this.M, this.k, this.q, this.Q, this.i, this.G, this.Z, this.l, this.y,
                                this.aa, this.z, this.ab, this.ac, this.ad, this.ae_2, this.af, this.cC, this.cG,
                                this.cH, this.cI, this.V, this.bh, this.bg, this.cM));
        // aes.d_2.b receives cE cast to aes.d_2. The cast holds only because cE was created with
        // new aes.d_2() above, so giving cE any other kind of object would make this line throw
        // ClassCastException. C() and w() both read cE.a() after this point.
        com.google.android.libraries.navigation.internal.aes.d_2.b(
                (com.google.android.libraries.navigation.internal.aes.d_2) this.cE, sharedStateDelegate);
        // cN is the last alias of T on this path, and cO wraps it in gq.g_2.
        this.cN = this.cF;
        this.cO = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gq.g_2(this.cN));

        // modeFactory is the static ix.b_2.a value, and gq.c_2 wraps it as cP. cP is the single
        // b() entry of mapBuilder3.
        com.google.android.libraries.navigation.internal.ix.c_2 modeFactory =
                com.google.android.libraries.navigation.internal.ix.b_2.a;
        this.cP = new com.google.android.libraries.navigation.internal.gq.c_2(modeFactory);

        // mapBuilder3 gets exactly one b() call and thirty-six c() calls, matching its sizes (36,
        // 1). The result cQ is read only by gq.d_2.
        com.google.android.libraries.navigation.internal.aes.o_2 mapBuilder3 =
                new com.google.android.libraries.navigation.internal.aes.o_2(36, 1);
        mapBuilder3.b(this.cP);
        // The thirty-six c() entries are the static a values of is classes. The is wrappers built
        // over P elsewhere in this constructor come from the same package.
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.c_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.a_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.e_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.g_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.i_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.l_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.o_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.r_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.u_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.w_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.y_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.ae.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.ab_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.ah_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.ak_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.an_2.a);
        mapBuilder3.c(aq_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.as_2.a);
        mapBuilder3.c(com.google.android.libraries.navigation.internal.is.ax_2.a);
        mapBuilder3.c(ba_2.a);
        mapBuilder3.c(bd_2.a);
        mapBuilder3.c(bg_2.a);
        mapBuilder3.c(bi_2.a);
        mapBuilder3.c(bl_2.a);
        mapBuilder3.c(bo_2.a);
        mapBuilder3.c(bq_2.a);
        mapBuilder3.c(bt_2.a);
        mapBuilder3.c(bw_2.a);
        mapBuilder3.c(bz_2.a);
        mapBuilder3.c(cb_2.a);
        mapBuilder3.c(ce_2.a);
        mapBuilder3.c(ch_2.a);
        mapBuilder3.c(ck_2.a);
        mapBuilder3.c(cn_2.a);
        mapBuilder3.c(cq_2.a);
        mapBuilder3.c(cv_2.a);
        // cQ is complete here and is used once, as the last input of cR.
        this.cQ = mapBuilder3.a();

        // threadPolicy is the static ib.o_2.a value. cR combines it with cE, cO, k and cQ, and is
        // then read by the N delegate, da, dd and the gq.f_2 builder.
        com.google.android.libraries.navigation.internal.ib.p_2 threadPolicy =
                com.google.android.libraries.navigation.internal.ib.o_2.a;
        // cR reads cE, which by now has its delegate, so anything cR resolves through cE reaches
        // the kb.ag_2 object.
        this.cR = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gq.d_2(
                        threadPolicy, this.cE, this.cO, this.k, this.cQ));
        // primaryDelegate takes thirteen inputs, including A, I, J, K and cR. cR depends on cE,
        // whose delegate depends on Q, which depends on N through P, so N's own delegate is
        // reached from N again.
        com.google.android.libraries.navigation.internal.aes.k_2 primaryDelegate =
                com.google.android.libraries.navigation.internal.aes.e_2.d(
                        new com.google.android.libraries.navigation.internal.gq.f_2(
                                this.n, this.y, this.F, this.k, this.i, this.l, this.G, this.I, this.J, this.z,
                                this.K, this.A, this.cR));
        // The cast to aes.d_2 relies on N having been created with new aes.d_2(). After this line,
        // N.a() as read in f() reaches primaryDelegate.
        com.google.android.libraries.navigation.internal.aes.d_2.b(
                (com.google.android.libraries.navigation.internal.aes.d_2) this.N, primaryDelegate);
        // cS pairs cv with o, and cT wraps it. cT feeds da and de.
        this.cS = new com.google.android.libraries.navigation.internal.hl.h_2(this.cv, this.o);
        this.cT = new com.google.android.libraries.navigation.internal.hl.i_2(this.cS);
        // cU wraps appComponent with the package-local ae class. cV joins n, i, aU, aO and cU, and
        // is read by cZ, da and de.
        this.cU = new ae(appComponent);
        this.cV = new com.google.android.libraries.navigation.internal.iu.y_2(
                this.n, this.i, this.aU, this.aO, this.cU);
        this.cW = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gq.h_2(this.n));
        // cX and cY follow the same pattern as cS and cT, with the hl.u_2 and hl.v_2 classes.
        this.cX = new com.google.android.libraries.navigation.internal.hl.u_2(this.cv, this.o);
        this.cY = new com.google.android.libraries.navigation.internal.hl.v_2(this.cX);
        // cZ combines cY, cV, bF, by_2, i and K. by_2 wraps P, so cZ reaches O before O has its
        // delegate.
        this.cZ = new com.google.android.libraries.navigation.internal.iu.w_2(
                this.cY, this.cV, this.bF, this.by_2, this.i, this.K);
        // da takes nine inputs, including cR and cZ, and is the first input of dd.
        this.da = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.iu.s_2(
                        this.n, this.i, this.cT, this.l, this.cV, this.cW, this.cY, this.cR, this.cZ));
        // db is an alias of T. dc wraps bi with the package-local ad_2. Both feed dd.
        this.db = this.bn;
        this.dc = new ad_2(this.bi);
        // dd takes twelve inputs and is an input of secondaryDelegate, so O's delegate depends on
        // entries built over P, which in turn refer back to O.
        this.dd = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.iu.t_2(
                        this.da, this.db, this.n, this.y, this.k, this.l, this.Z, this.cR, this.K, this.G, this.dc,
                        this.cZ));
        // de combines n, k, cT, cV, l and y, and is an input only to secondaryDelegate.
        this.de = new com.google.android.libraries.navigation.internal.iu.d_2(
                this.n, this.k, this.cT, this.cV, this.l, this.y);
        // secondaryDelegate takes N as its third input. Once O is filled, its delegate can reach
        // N's delegate through N.
        com.google.android.libraries.navigation.internal.aes.k_2 secondaryDelegate =
                com.google.android.libraries.navigation.internal.aes.e_2.d(
                        new com.google.android.libraries.navigation.internal.iu.u_2(
                                this.i, this.A, this.N, this.dd, this.G, this.de, this.K));
        // The same cast rule as for N applies to O. After this line, P's two inputs both have
        // delegates, so every P wrapper built earlier resolves through filled placeholders.
        com.google.android.libraries.navigation.internal.aes.d_2.b(
                (com.google.android.libraries.navigation.internal.aes.d_2) this.O, secondaryDelegate);
        // df wraps O in gq.i_2. It is the first entry built after O is filled.
        this.df = new com.google.android.libraries.navigation.internal.gq.i_2(this.O);
        // dg pairs cv with o, and dh wraps it with aes.q_2.b. dh is read only by aj_2 for dw.
        this.dg = new com.google.android.libraries.navigation.internal.hl.ai_2(this.cv, this.o);
        // di through dn wrap six static ib values with aes.q_2.b. Accessors K() through P() return
        // them in the order dj, dl, dn, di, dm, dk, which maps K to ib.a_2, L to ib.c_2, M to
        // ib.e_2, N to ib.g_2, O to ib.i_2 and P to ib.k_2.
        this.dh = com.google.android.libraries.navigation.internal.aes.q_2.b(
                new com.google.android.libraries.navigation.internal.hl.aj_2(this.dg));
        this.di = com.google.android.libraries.navigation.internal.aes.q_2
                .b(com.google.android.libraries.navigation.internal.ib.g_2.a);
        this.dj = com.google.android.libraries.navigation.internal.aes.q_2
                .b(com.google.android.libraries.navigation.internal.ib.a_2.a);
        this.dk = com.google.android.libraries.navigation.internal.aes.q_2
                .b(com.google.android.libraries.navigation.internal.ib.k_2.a);
        this.dl = com.google.android.libraries.navigation.internal.aes.q_2
                .b(com.google.android.libraries.navigation.internal.ib.c_2.a);
        this.dm = com.google.android.libraries.navigation.internal.aes.q_2
                .b(com.google.android.libraries.navigation.internal.ib.i_2.a);
        this.dn = com.google.android.libraries.navigation.internal.aes.q_2
                .b(com.google.android.libraries.navigation.internal.ib.e_2.a);
        // do__2 pairs o with t, and dp wraps t in ne.e_2. Together with dC they form the third
        // triple shaped like y and F, assembled into dD.
        this.do__2 = new com.google.android.libraries.navigation.internal.ib.ai_2(this.o, this.t);
        this.dp = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.ne.e_2(this.t));
        // dq joins appComponent and bE. I() reads dq.a(), and dt and dE also build on dq.
        this.dq = com.google.android.libraries.navigation.internal.aes.e_2.d(new y_2(appComponent, this.bE));
        // dr is an alias of T. ds wraps it in the package-local ag_2, and J() returns ds.a().
        this.dr = this.db;
        this.ds = com.google.android.libraries.navigation.internal.aes.e_2.d(new ag_2(this.dr));
        // dt and du chain from dq. du uses aes.q_2.b, and ab() returns du.a() as a raw Map.
        this.dt = new t_2(appComponent, this.dq);
        this.du = com.google.android.libraries.navigation.internal.aes.q_2.b(new af_2(appComponent, this.dt));
        // dv wraps this instance through aes.g_2.b, so the component passes itself to g_2 as the
        // first input of dR.
        this.dv = com.google.android.libraries.navigation.internal.aes.g_2.b(this);
        // dw and dz are the only entries built from the module argument. They pair it with dh and
        // dy respectively.
        this.dw = new aj_2(module, this.dh);
        this.dx = new com.google.android.libraries.navigation.internal.hm.d_2(this.cv, this.o);
        this.dy = new com.google.android.libraries.navigation.internal.hm.e_2(this.dx);
        // dz wraps dy, which wraps dx, which pairs cv with o, following the same two-step pattern
        // as cS/cT and cX/cY.
        this.dz = new ai_2(module, this.dy);
        // dA combines F, y, aK and emptyMap. It is the fourth input of dP.
        this.dA = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.nl.a_2(this.F, this.y, this.aK, emptyMap));
        // dB wraps do__2 with the package-local d_2. dD then combines dB, dC and dp in the same
        // order as y combines v, w and x.
        this.dB = new d_2(this.do__2);
        this.dC = this.dr;
        // dD's middle input dC is an alias of T, as w and D are for y and F, so all three triples
        // share that middle object.
        this.dD = new com.google.android.libraries.navigation.internal.ne.c_2(this.dB, this.dC, this.dp);
        this.dE = new z_2(appComponent, this.dq);
        // dF wraps P, and dG joins by_2 and dF. dG is read by dK and dR.
        this.dF = new cd_2(this.P);
        this.dG = com.google.android.libraries.navigation.internal.aes.e_2.d(new bx_2(this.by_2, this.dF));
        this.dH = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.qi.bw_2(this.aU));
        // dI wraps y, and dJ wraps bE through a mapcore model class using aes.q_2.b. Both are read
        // by dK and dR.
        this.dI = new com.google.android.libraries.navigation.internal.qo.b_2(this.y);
        // dJ is one of the entries that carries bE, and with it both the r_2 and v_2 builders,
        // into dK and dR.
        this.dJ = com.google.android.libraries.navigation.internal.aes.q_2.b(
                new com.google.android.libraries.geo.mapcore.api.model.bc_2(this.bE));
        this.dK = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.qi.bv_2(
                        this.n, this.k, this.l, this.dG, this.K, this.dH, this.dI, this.dJ, this.y));
        // dL wraps n and dM wraps i. dN wraps P, and dO is the static ga.b_2.a. All four are
        // inputs to dP.
        this.dL = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.jd.a_2(this.n));
        this.dM = new com.google.android.libraries.navigation.internal.ql.e_2(this.i);
        this.dN = new com.google.android.libraries.navigation.internal.is.au_2(this.P);
        this.dO = com.google.android.libraries.navigation.internal.aes.e_2
                .d(com.google.android.libraries.navigation.internal.ga.b_2.a);
        // dP takes nineteen inputs, ending with dN, bg and dO. It is stored unwrapped and then
        // wrapped by aes.e_2.d as dQ, so dR reads dQ rather than dP.
        this.dP = new com.google.android.libraries.navigation.internal.ql.y_2(
                this.n,
                this.dw,
                this.dz,
                this.dA,
                this.k,
                this.M,
                this.bE,
                this.V,
                this.y,
                this.dD,
                this.dE,
                this.l,
                this.dK,
                this.dL,
                this.dM,
                this.i,
                this.dN,
                this.bg,
                this.dO);
        // dQ is read only by dR.
        this.dQ = com.google.android.libraries.navigation.internal.aes.e_2.d(this.dP);
        // dR combines dv, dQ, dG, dH, dK, dI and dJ, and accessor a() returns dR.a(). Because dv
        // wraps this instance, dR is built over the component itself.
        this.dR = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new g_2(this.dv, this.dQ, this.dG, this.dH, this.dK, this.dI, this.dJ));
    }

    /**
     * Every call reads both placeholders and casts each result, to gq.a_2 for N and iv.a_2 for O.
     * A value of another type from either one therefore throws ClassCastException, even though
     * only N's value reaches ix.a_2.c. U(), V(), W(), X(), Y(), Z() and x() all start from this
     * result.
     */
    private final com.google.android.libraries.navigation.internal.gn.h_2 f() {
        // N must already have its delegate attached, so f() is meaningful only after the
        // constructor has finished.
        com.google.android.libraries.navigation.internal.gq.a_2 mainComponent =
                (com.google.android.libraries.navigation.internal.gq.a_2) N.a();
        // secondaryComponent is read and cast here, but only mainComponent is passed on to
        // ix.a_2.c.
        com.google.android.libraries.navigation.internal.iv.a_2 secondaryComponent =
                (com.google.android.libraries.navigation.internal.iv.a_2) O.a();
        // ix.a_2 is also the class that builds P from N and O, so f() applies its static c to N's
        // value directly rather than going through P.
        return com.google.android.libraries.navigation.internal.ix.a_2.c(mainComponent);
    }

    /**
     * Builds the base entries in dependency order and assigns A through G and i through z as it
     * goes. The constructor reads those fields right after this call, so every field assigned here
     * must be set before g() returns.
     */
    private final void g(
            Context context,
            com.google.android.libraries.navigation.internal.kh.b_2 callbacks,
            com.google.android.libraries.navigation.internal.hr.f_2 settings,
            com.google.android.libraries.navigation.internal.mg.f_2 clockSource) {
        // Each assignment inside the cast stores the aes.g_2.b result in the field, and the cast
        // then gives the same object aes.f_2 type for local use. Here that object is kept in
        // settingsFactory, and j is built from it.
        com.google.android.libraries.navigation.internal.aes.f_2 settingsFactory =
                (com.google.android.libraries.navigation.internal.aes.f_2)
                        (this.i = com.google.android.libraries.navigation.internal.aes.g_2.b(settings));
        // j wraps settingsFactory in dq.b_2, and m then combines j, i, k and callbacksFactory. m
        // is the delegate t() reads on each call.
        this.j = new com.google.android.libraries.navigation.internal.dq.b_2(settingsFactory);
        // k wraps clockSource. It is used throughout the graph, while accessor F() returns the raw
        // argument d instead.
        this.k = com.google.android.libraries.navigation.internal.aes.g_2.b(clockSource);
        // l and callbacksFactory hold the same aes.g_2.b wrapper around callbacks.
        com.google.android.libraries.navigation.internal.aes.f_2 callbacksFactory =
                (com.google.android.libraries.navigation.internal.aes.f_2)
                        (this.l = com.google.android.libraries.navigation.internal.aes.g_2.b(callbacks));
        // m needs j, i, k and l, so this line comes after all four assignments above it.
        this.m = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.dn.b_2(this.j, this.i, this.k, callbacksFactory));
        // n wraps context. It is the most widely read entry in the class, and contextFactory is
        // the same object typed as aes.f_2.
        com.google.android.libraries.navigation.internal.aes.f_2 contextFactory =
                (com.google.android.libraries.navigation.internal.aes.f_2)
                        (this.n = com.google.android.libraries.navigation.internal.aes.g_2.b(context));
        com.google.android.libraries.navigation.internal.ic.b_2 lifecycleFlag =
                com.google.android.libraries.navigation.internal.ic.a_2.a;
        // o is built from contextFactory, k and the static ic.a_2.a flag. S(), ac() and y() cast
        // o.a() to ia.aj_2, and many builders pair o with other entries.
        this.o = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.ib.ad_2(contextFactory, this.k, lifecycleFlag));
        // defaultProvider is the package-local e_2.a, the same object the constructor later stores
        // in T. p, s, w and D all receive it here.
        com.google.android.libraries.navigation.internal.aes.k_2 defaultProvider = e_2.a;
        this.p = defaultProvider;
        // q combines o and defaultProvider. B() returns q.a(), and q feeds I, Z, bH, bV, bY, bZ,
        // cc and the kb.ag_2 delegate.
        this.q = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.ja.j_2(this.o, defaultProvider));
        // r combines k and l. D() returns r.a().
        this.r = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.kc.e_2(this.k, this.l));
        this.s = defaultProvider;
        // t is an mi.b_2 over defaultProvider. u, x, B and E are built from it here, and do__2 and
        // dp in the constructor use it too.
        com.google.android.libraries.navigation.internal.mi.b_2 timeFactory =
                (com.google.android.libraries.navigation.internal.mi.b_2)
                        (this.t = new com.google.android.libraries.navigation.internal.mi.b_2(defaultProvider));
        // u pairs o with t. v wraps u with the package-local d_2 and becomes the first part of y.
        // Q() reads u and x directly.
        com.google.android.libraries.navigation.internal.ib.ah_2 firstExecutorFactory =
                (com.google.android.libraries.navigation.internal.ib.ah_2)
                        (this.u = new com.google.android.libraries.navigation.internal.ib.ah_2(this.o, timeFactory));
        // v, w and x form y's triple: the d_2 wrapper of u, defaultProvider, and ne.d_2 over t.
        this.v = new d_2(firstExecutorFactory);
        this.w = defaultProvider;
        this.x = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.ne.d_2(this.t));
        // y is read more widely than any entry except n and k. The constructor passes it to more
        // than twenty builders.
        this.y = new com.google.android.libraries.navigation.internal.ne.b_2(this.v, this.w, this.x);
        // z wraps n in hy.r_2, and contextServiceFactory is the same object. A uses it here, and
        // the constructor later passes it to bh and the kb.ag_2 delegate.
        com.google.android.libraries.navigation.internal.hy.r_2 contextServiceFactory =
                (com.google.android.libraries.navigation.internal.hy.r_2)
                        (this.z = new com.google.android.libraries.navigation.internal.hy.r_2(this.n));
        // A needs n, k, l, y and z, so it can be built only after all of them have been assigned.
        this.A = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.gq.e_2(
                        this.n, this.k, this.l, this.y, contextServiceFactory));
        // B pairs o with t, just as u does but with ib.aj_2, and C wraps B with d_2 to start F's
        // triple.
        com.google.android.libraries.navigation.internal.ib.aj_2 secondExecutorFactory =
                (com.google.android.libraries.navigation.internal.ib.aj_2)
                        (this.B = new com.google.android.libraries.navigation.internal.ib.aj_2(this.o, this.t));
        // C, D and E mirror v, w and x, with E built by ne.f_2 instead of ne.d_2.
        this.C = new d_2(secondExecutorFactory);
        this.D = defaultProvider;
        this.E = com.google.android.libraries.navigation.internal.aes.e_2.d(
                new com.google.android.libraries.navigation.internal.ne.f_2(this.t));
        // F has the same three-part shape as y, but over B and E.
        this.F = new com.google.android.libraries.navigation.internal.ne.g_2(this.C, this.D, this.E);
        // G joins y and m. It is the last entry g() builds, and it is read by cv, the kd builders,
        // both placeholder delegates and dd.
        this.G = new com.google.android.libraries.navigation.internal.dp.d_2(this.y, this.m);
    }

    /**
     * Returns Z.a() cast to hu.v_2. Z was built from V, q and Y, and is unrelated to the method
     * Z().
     */
    @Override
    public final com.google.android.libraries.navigation.internal.hu.v_2 A() {
        return (com.google.android.libraries.navigation.internal.hu.v_2) Z.a();
    }

    /**
     * Returns q.a(), the entry g() built from o and the shared default object.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ja.e_2 B() {
        return (com.google.android.libraries.navigation.internal.ja.e_2) q.a();
    }

    /**
     * C() and w() both read cE.a() and cast it to ju.n_2 and gn.p_2 respectively, so the object cE
     * yields must implement both types.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ju.n_2 C() {
        return (com.google.android.libraries.navigation.internal.ju.n_2) cE.a();
    }

    /**
     * Returns r.a(), the kc.e_2 entry built from the wrapped clock and callbacks.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.kc.d_2 D() {
        return (com.google.android.libraries.navigation.internal.kc.d_2) r.a();
    }

    /**
     * Returns the raw callbacks argument. l wraps the same object for use inside the graph.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.kh.b_2 E() {
        return f;
    }

    /**
     * Returns the clockSource argument, stored as mg.f_2, under the mg.b_2 return type.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.mg.b_2 F() {
        return d;
    }

    /**
     * Returns the clockHolder argument unchanged. No entry in the graph uses it.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.nd.a_2 G() {
        return e;
    }

    /**
     * Passes bB and bC to aes.e_2.b and discards both results. The return value comes only from
     * w_2.c(a), whereas the bE entry is built with new w_2 from bB, bC and bD.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.oa.p_2 H() {
        com.google.android.libraries.navigation.internal.aes.e_2.b(bB);
        com.google.android.libraries.navigation.internal.aes.e_2.b(bC);
        // a here is the appComponent field, not the accessor a().
        return w_2.c(a);
    }

    /**
     * Reads dq.a(), casts it to fh.a_2 and converts it with the static z_2.b. The dE entry uses
     * z_2 over the same dq.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.qm.f_2 I() {
        return z_2.b((com.google.android.libraries.navigation.internal.fh.a_2) dq.a());
    }

    /**
     * Returns ds.a(), the package-local ag_2 entry built from the alias dr, cast to the mapcore
     * renderer type.
     */
    @Override
    public final com.google.android.libraries.geo.mapcore.renderer.aj_2 J() {
        return (com.google.android.libraries.geo.mapcore.renderer.aj_2) ds.a();
    }

    /**
     * K() through P() each return one of six q_2-wrapped static ib values. K reads dj, the entry
     * over ib.a_2.a.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 K() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) dj.a();
    }

    /**
     * L reads dl, the entry over ib.c_2.a.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 L() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) dl.a();
    }

    /**
     * M reads dn, the entry over ib.e_2.a. Method M() is unrelated to the field M returned by u().
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 M() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) dn.a();
    }

    /**
     * N reads di, the entry over ib.g_2.a. Method N() is unrelated to the placeholder field N.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 N() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) di.a();
    }

    /**
     * O reads dm, the entry over ib.i_2.a, not the placeholder field O.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 O() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) dm.a();
    }

    /**
     * P reads dk, the entry over ib.k_2.a, not the hub field P.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 P() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) dk.a();
    }

    /**
     * Uses the same u and x that feed y in g(), with yg.a_2.a (the value b() returns) as the
     * middle argument in place of the shared default object. t() calls this to get its scheduler.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.zk.bl_2 Q() {
        return com.google.android.libraries.navigation.internal.ne.b_2.c(ao_2.i(u),
                com.google.android.libraries.navigation.internal.yg.a_2.a, x);
    }

    /**
     * Depends on no field: it passes the static ic.b_2.b() result to ib.s_2.b.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.zk.bl_2 R() {
        return com.google.android.libraries.navigation.internal.ib.s_2.b(
                com.google.android.libraries.navigation.internal.ic.b_2.b());
    }

    /**
     * Casts o.a() to ia.aj_2 and converts it with ib.ae.c. ac() and y() read the same o entry.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.zk.bl_2 S() {
        return com.google.android.libraries.navigation.internal.ib.ae.c(
                (com.google.android.libraries.navigation.internal.ia.aj_2) o.a());
    }

    /**
     * Mirrors V's construction, with R in place of S (which is d_2 over R), yg.a_2.a as the middle
     * argument, and U as the third.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.zk.bl_2 T() {
        return com.google.android.libraries.navigation.internal.ne.h_2.c(ao_2.i(R),
                com.google.android.libraries.navigation.internal.yg.a_2.a, U);
    }

    /**
     * U(), V(), W(), X(), Y(), Z() and x() each apply a static method of one is class to f().
     * Several of those classes (n_2, cg_2, cs_2, az_2) also wrap P in the constructor, so the
     * graph and these accessors both start from N.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.abj.k_2 U() {
        return com.google.android.libraries.navigation.internal.is.k_2.c(f());
    }

    /**
     * is.n_2 is also the class of the aT entry built over P.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.abj.m_2 V() {
        return com.google.android.libraries.navigation.internal.is.n_2.c(f());
    }

    /**
     * cg_2 is also the class of the bg entry over P.
     */
    @Override
    public final da_2 W() {
        return cg_2.b(f());
    }

    /**
     * ap_2 converts f()'s result for this accessor.
     */
    @Override
    public final cc_2 X() {
        return ap_2.c(f());
    }

    /**
     * by converts f()'s result for this accessor.
     */
    @Override
    public final gg_2 Y() {
        return by.b(f());
    }

    /**
     * cs_2 is also the class of the by_2 entry over P. Method Z() is unrelated to field Z.
     */
    @Override
    public final md_2 Z() {
        return cs_2.c(f());
    }

    /**
     * Returns dR.a(), the entry built last in the constructor from this component (dv), dQ and
     * five query-side entries.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.nv.a_2 a() {
        return (com.google.android.libraries.navigation.internal.nv.a_2) dR.a();
    }

    /**
     * Builds a new i_2 task on each call, around appComponent's c field.
     */
    @Override
    public final Runnable aa() {
        com.google.android.libraries.navigation.internal.oa.q_2 target = a.c;
        // A null c throws NullPointerException here, before any task is built.
        Objects.requireNonNull(target);
        i_2 task = new i_2(target);
        // The task goes through aes.j_2.d before it is returned. s() and y() apply the same step
        // to their results.
        com.google.android.libraries.navigation.internal.aes.j_2.d(task);
        return task;
    }

    /**
     * Returns du.a() as a raw Map. du was built from appComponent and dt, which chains back to dq
     * and bE.
     */
    @Override
    public final Map ab() {
        return (Map) du.a();
    }

    /**
     * Converts o.a() with ib.q_2.c into a java.util.concurrent.Executor, so it shares its source
     * with S() and y().
     */
    @Override
    public final Executor ac() {
        return com.google.android.libraries.navigation.internal.ib.q_2.c(
                (com.google.android.libraries.navigation.internal.ia.aj_2) o.a());
    }

    /**
     * Returns the static yg.a_2.a, the same value Q() and T() pass as their middle argument.
     */
    @Override
    public final ao_2 b() {
        return com.google.android.libraries.navigation.internal.yg.a_2.a;
    }

    /**
     * Wraps appComponent's c field with ao_2.h, with no null check of its own, unlike aa(), which
     * calls requireNonNull on the same field.
     */
    @Override
    public final ao_2 bH() {
        return ao_2.h(a.c);
    }

    /**
     * Returns the dispatchScope argument. No entry in the graph uses it.
     */
    @Override
    public final dd_2 d() {
        return dS;
    }

    @Override
    public final void e() {}

    /**
     * Returns the raw context argument, which n wraps for use inside the graph.
     */
    @Override
    public final Context r() {
        return b;
    }

    /**
     * Reads appComponent's a field for the Resources instance rather than asking the stored
     * Context for it.
     */
    @Override
    public final Resources s() {
        Resources resources = a.a;
        // The value goes through aes.j_2.d before it is returned, as in aa() and y().
        com.google.android.libraries.navigation.internal.aes.j_2.d(resources);
        return resources;
    }

    /**
     * Each call builds a new dp.c_2 and runs its h() method, so two calls return two distinct
     * managers.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.do_.c_2 t() {
        // The scheduler comes from Q(), so it is rebuilt from u and x on every call.
        com.google.android.libraries.navigation.internal.zk.bl_2 scheduler = Q();
        // m.a() is cast to do_.d_2. m is the dn.b_2 entry g() built from j, i, k and l.
        com.google.android.libraries.navigation.internal.do_.d_2 delegate =
                (com.google.android.libraries.navigation.internal.do_.d_2) m.a();
        com.google.android.libraries.navigation.internal.dp.c_2 manager =
                new com.google.android.libraries.navigation.internal.dp.c_2(scheduler, delegate);
        // h() runs before the manager is returned, so callers receive it after that call has
        // completed.
        manager.h();
        return manager;
    }

    /**
     * Returns M.a(), the gb.g_2 entry over n, L and l, which is unrelated to method M().
     */
    @Override
    public final com.google.android.libraries.navigation.internal.gb.f_2 u() {
        return (com.google.android.libraries.navigation.internal.gb.f_2) M.a();
    }

    /**
     * Returns aU.a(), the gh.j_2 entry that bj, cV and dH also read.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.gi.a_2 v() {
        return (com.google.android.libraries.navigation.internal.gi.a_2) aU.a();
    }

    /**
     * Reads the same cE entry as C(), under a different cast.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.gn.p_2 w() {
        return (com.google.android.libraries.navigation.internal.gn.p_2) cE.a();
    }

    /**
     * Applies the static az_2.c to f(). az_2 is also the class of the bs entry over P.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.gn.y_2 x() {
        return az_2.c(f());
    }

    /**
     * Builds a new hl.x_2 on each call from cv, passed through aes.e_2.b, and o.a(). It then
     * converts that object with hl.aa_2.c.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.gy.f_2 y() {
        // cv is the hf.s_2 entry that the five hl/hm/requests pairs also use, so this accessor
        // shares its source with them.
        com.google.android.libraries.navigation.internal.aep.a_2 lazyHost =
                com.google.android.libraries.navigation.internal.aes.e_2.b(cv);
        com.google.android.libraries.navigation.internal.ia.aj_2 executor =
                (com.google.android.libraries.navigation.internal.ia.aj_2) o.a();
        // The result is typed as hl.w_2 and returned under the gy.f_2 return type.
        com.google.android.libraries.navigation.internal.hl.w_2 result =
                com.google.android.libraries.navigation.internal.hl.aa_2.c(
                        new com.google.android.libraries.navigation.internal.hl.x_2(lazyHost, executor));
        // The result goes through aes.j_2.d before it is returned, as in aa() and s().
        com.google.android.libraries.navigation.internal.aes.j_2.d(result);
        return result;
    }

    /**
     * Returns the raw settings argument, which i wraps for use inside the graph.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.hr.f_2 z() {
        return g;
    }
}
