/*
 * Builds one large object graph when the component is constructed, then hands out parts of it
 * through the bc_2 methods. The constructor runs ad with the root module first, builds most k_2
 * fields in an order where each statement reads only fields assigned above it, calls ae part-way
 * through, and then builds the fields that read what ae assigned. Every field except a starts as
 * null, so reading a field before the statement that assigns it yields null. Three fields, al, am
 * and q, are created with no arguments, shared, and only later passed to d_2.b with objects whose
 * own inputs lead back to them. Most accessors call a() on one field and cast the result; a few
 * build a new result on each call or go through f(), which reads al and am.
 */
package com.google.android.libraries.navigation.internal.aaq;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.datastore.hy_2;
import com.google.android.libraries.navigation.internal.routing.gg_2;
import com.google.android.libraries.navigation.internal.routing.md_2;
import com.google.android.libraries.navigation.internal.network.x_2;
import com.google.android.libraries.navigation.internal.cookies.an_2;
import com.google.android.libraries.navigation.internal.is.az_2;
import com.google.android.libraries.navigation.internal.is.bd_2;
import com.google.android.libraries.navigation.internal.is.cq_2;
import com.google.android.libraries.navigation.internal.ph.aq_2;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Dependency component that wires the providers used by the navigation service.
 */
final class o_2 implements bc_2 {
    /**
     * Built in ad from ci_2 around b, the root-module value; s() returns its a() cast to
     * Resources, and no other member of this class reads it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 O;
    /**
     * Built in ad from d; in this class it is read only as the first constructor argument of the
     * dn.b_2 stored in Q.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 P;
    /**
     * This field is a different member from the method Q(). The field holds the dn.b_2 built in ad
     * from P, d, e and f, and j and t() read it. The method Q() builds an unrelated value from V
     * and Y.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 Q;
    /**
     * Built in ad from c, e and ic.a_2.a. Many later constructions take R: the ib classes ah_2,
     * aj_2, ak_2, aa_2, u_2, ai_2, ae and q_2, each hl pair built on cE, and hm.d_2. S() and ac()
     * also call R.a() directly and cast it to ia.aj_2.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 R;
    /**
     * Holds the same r_2.a reference that ad also stores in T, X and the field ad, and that it
     * passes to g and U.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 S;
    private com.google.android.libraries.navigation.internal.aes.k_2 T;
    /**
     * mi.b_2 built around r_2.a. It is the one shared input of V, Y, ab and ae_2 in ad, and of dw
     * and dx in the constructor, so all six are built on this same U object.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 U;
    /**
     * Built from R and U. W wraps it in q_2 for field i. Q() passes V itself to yg.ao_2.i, so both
     * the field i and the result of Q() start from this same object.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 V;
    private com.google.android.libraries.navigation.internal.aes.k_2 W;
    /**
     * Middle argument of the ne.b_2 stored in i, holding r_2.a. Q() fills the same middle position
     * with yg.a_2.a instead.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 X;
    /**
     * Built from U through ne.d_2. It is the last argument of i and is also read directly by Q(),
     * so both receive the same Y.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 Y;
    /**
     * hy.r_2 built from c. It is passed to aa in ad, and later to bB, dispatcherTarget and
     * sessionTarget.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 Z;
    /**
     * gq.e_2 built in ad from c, e, f, i and Z. sessionTarget and trackerTarget both read it
     * later, through locals named sessionStore and sessionStore2.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 aa;
    /**
     * Built from R and U, the same pair of inputs as V; ac wraps it in q_2.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ab;
    /**
     * This field is a different member from the method ac(). It holds the q_2 wrapper of ab and
     * becomes the first argument of the ne.g_2 stored in af.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ac;
    /**
     * This field is a different member from the method ad(...). That method sets it to r_2.a, and
     * the constructor reads it back as the middle argument of af.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ad;
    /**
     * Built from U through ne.f_2; it is the last argument of af.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ae_2;
    /**
     * The root module after g_2.b; c, O, aG and bw are each built from it, and no other
     * constructor argument reaches them.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 b;
    /**
     * bj_2 built from b. r() returns its a() cast to Context. Many constructions receive c itself,
     * including d, R, Z, aa, k, bD, cE's inputs, dispatcherTarget, sessionTarget, x and C.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 c;
    /**
     * bt_2 built from c. z() returns its a() cast to hr.f_2. d is passed to P, Q, aC, aD, bi, bB,
     * bD, bP, bU, cm, cR, cT, dispatcherTarget, sessionTarget, the iu group and several fields
     * built in ae.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 d;
    /**
     * qi.bv_2 built in ae from c, e, f, dH, aj, dI, u, v and i. x, dZ and C each take it, which is
     * one reason C has to be built after ae returns.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dJ;
    /**
     * az_2 built on an in ae. It is the last argument of both w and C, and C reads this field
     * rather than the local used in ae.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dK;
    /**
     * gq.i_2 built on am in ae. z and C both take it, so each holds a reference to am, the field
     * that d_2.b receives together with trackerTarget.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dL;
    private com.google.android.libraries.navigation.internal.aes.k_2 dM;
    /**
     * fi.b_2 of dz, r_2.a and p. x, dZ and z each receive it, so ae assigns it before any of those
     * three.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dN;
    /**
     * hm.d_2 of cE and R, wrapped by dP on the next statement. It has the same shape as the
     * constructor's hl pairs: build from cE and R, then wrap in a one-argument class.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dO;
    private com.google.android.libraries.navigation.internal.aes.k_2 dP;
    /**
     * nl.a_2 of af, i, bg and p_2.a, built in ae. Its only reader in this class is x's ql.y_2, as
     * the fourth argument.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dQ;
    /**
     * q_2 wrapper of dw. dT takes it as its first argument.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dR;
    private com.google.android.libraries.navigation.internal.aes.k_2 dS;
    /**
     * ne.c_2 of dR, r_2.a and dx. It repeats the three-part shape of i, af and l: a q_2 wrapper of
     * something built from R, then r_2.a, then a value built from U or e.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dT;
    /**
     * jd.a_2 built from c; x takes it as the fourteenth of its nineteen inputs.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dU;
    /**
     * ql.e_2 built from d; x receives it right after dU.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dV;
    /**
     * au_2 built on an, like the other is classes; x takes it just before o.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dW;
    /**
     * ga.b_2.a after e_2.d. The same reference is kept in a local and passed as the last of x's
     * nineteen arguments.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dX;
    /**
     * Holds the ql.y_2 object before e_2.d is applied. x holds the result of e_2.d, and o() and dZ
     * read x, not dY.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dY;
    /**
     * ph.ao_2 of e, c, x, dN, f, y, i, dJ and r. z is its only reader in this class, so z has to
     * be built after it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dZ;
    /**
     * mg.c_2.a through q_2.b in ad. F() returns its a() cast to mg.b_2. Constructions throughout
     * the class take e directly, from Q and R in ad to C, dZ and z.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 e;
    /**
     * p_2 wrapper of dD, built at the end of ae. C reads it, which is one reason C cannot be built
     * before ae.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ea;
    /**
     * hl.z_2 of cE and R, the last field ae assigns. The constructor wraps it in hl.aa_2 as ec
     * right after ae returns.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 eb;
    /**
     * bl_2.a through e_2.d in ad. E() returns its a() cast to kh.b_2. Some constructions receive
     * it in two adjacent slots, for example tileLoaderHub and bR.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 f;
    /**
     * ja.j_2 of R and r_2.a. B() returns its a() cast to ja.e_2. m, ah, bQ, ce, ch, ci, cl and
     * dispatcherTarget all receive this same g.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 g;
    /**
     * kc.e_2 of e and f, built in ad. In this class only D() reads it.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 h;
    /**
     * ne.b_2 of W, X and Y, assigned once in ad. Q() rebuilds a value of a similar shape on every
     * call, from V, yg.a_2.a and Y.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 i;
    /**
     * qo.b_2 built on i in ae and passed into dJ. p() does not read u; it builds a qo.a_2 from Q()
     * instead.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 u;
    /**
     * This field is a different member from the method v(). It holds the mapcore bc_2 built from
     * p. g() reads it, and dJ and C take it. The method v() reads n.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 v;
    /**
     * ph.al_2 of k, e, c, r and dK. j() returns its a() cast to ps.d_2.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 w;
    /**
     * The ql.y_2 of nineteen inputs after e_2.d. o() returns its a() cast to qm.h_2, and dZ takes
     * x as its third input.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 x;
    /**
     * ib.ae built on R in ae. S() calls the static ib.ae.c on R.a() instead of reading this field.
     * dZ and C read y.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 y;
    /**
     * ph.an_2 of dL, p, dN, f, i, dZ and e. k() returns its a() cast to px.x_2.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 z;
    /**
     * Field initializers run before the constructor body, so a already refers to this object when
     * ad starts. a() also returns this, so both give the same reference.
     */
    public final o_2 a = this;
    /**
     * ne.g_2 of the fields ac, ad and ae_2, the first field assigned after ad returns. bQ, ce,
     * sessionTarget and dQ all receive af.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 af;
    /**
     * dp.d_2 of i and the field Q. t() does not read j; it builds a new dp.c_2 from the method Q()
     * and the field Q on every call.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 j;
    /**
     * iq.j_2.a through e_2.d. It is shared as an input by ah and at, so both see the same ag.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ag;
    /**
     * iw.b_2 of g and ag; sessionTarget is its only reader in this class.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ah;
    /**
     * bu_2 built from c; passed to sessionTarget only.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ai;
    /**
     * nj.g_2 built from c. tileLoaderHub, sessionTarget, dg, dk, dl, trackerTarget and dJ all
     * receive this same aj.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 aj;
    /**
     * bz_2 built from ic.a_2.a; only k takes it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ak;
    /**
     * gb.g_2 of c, ak and f. u() returns its a(), and dispatcherTarget, w and C take k.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 k;
    /**
     * Created with no arguments so that an can take it immediately. d_2.b receives al together
     * with sessionTarget much later. trackerTarget takes al directly, and f() calls al.a().
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 al;
    /**
     * Created with no arguments like al and passed to an and dL. d_2.b receives am together with
     * trackerTarget only near the end of the constructor. f() also calls am.a().
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 am;
    /**
     * ix.a_2 built over al and am before either has been passed to d_2.b. Fourteen is classes are
     * built on it: ao, ay, aM, bp, bx, o, bY, r, dG, ed, ee, J, dK and dW. This field is unrelated
     * to the imported class an_2.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 an;
    /**
     * is.aa_2 built on an. cI, cJ, cK, cL, cM, cO and dispatcherTarget all take it, which gives
     * each of them a path back to al and am.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ao;
    /**
     * ib.ak_2 built on R. aq wraps it, and T() passes ap itself to yg.ao_2.i.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ap;
    /**
     * q_2 wrapper of ap; it is the first of l's three arguments.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 aq;
    /**
     * Set to r_2.a. The reference is then copied down a chain of fields: aw, aY, aZ, bz, bG, bH,
     * bJ, co, cr, cN, cV, di, do__2, dy, dA and finally H. Each of those fields therefore holds
     * r_2.a. Each copy is taken at assignment time, so later reassigning an earlier link would not
     * change fields already copied.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ar;
    /**
     * ne.o_2 built from e. It is the last argument of l and is also read by T().
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 as;
    /**
     * ne.h_2 of aq, ar and as. m, aA, cT, dispatcherTarget and x take it.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 l;
    /**
     * Besides a, this is the only field whose type is not k_2. It holds iq.h_2 of ag and i, and
     * its only reader is the static ir.d_2.b that produces au.
     */
    private com.google.android.libraries.navigation.internal.iq.h_2 at;
    private com.google.android.libraries.navigation.internal.aes.k_2 au;
    /**
     * ir.e_2 of au. m, bQ and ce take this same av.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 av;
    /**
     * hu.w_2 of l, g and av. A() returns its a() cast to hu.v_2. aA, cE, cI, dispatcherTarget, dk
     * and M take m.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 m;
    private com.google.android.libraries.navigation.internal.aes.k_2 aw;
    private com.google.android.libraries.navigation.internal.aes.k_2 ax;
    private com.google.android.libraries.navigation.internal.aes.k_2 ay;
    private com.google.android.libraries.navigation.internal.aes.k_2 az;
    private com.google.android.libraries.navigation.internal.aes.k_2 aA;
    private com.google.android.libraries.navigation.internal.aes.k_2 aB;
    /**
     * gk.q_2 built from d. aE and bi both take it, so the same aC appears in two otherwise
     * separate branches of the graph.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 aC;
    private com.google.android.libraries.navigation.internal.aes.k_2 aD;
    /**
     * je.d_2 of aC, aD and p_2.a. It is one of the two entries in the set stored as aF.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 aE;
    /**
     * The set built from zo.e_2.a and aE. Its only reader is ba, which takes it as its second
     * argument.
     */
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
    /**
     * q_2.b over nk.g_2 of aP. aR is built on it for the "QUIC" map entry, and cD takes it much
     * later.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 aQ;
    private com.google.android.libraries.navigation.internal.aes.k_2 aR;
    private com.google.android.libraries.navigation.internal.aes.k_2 aS;
    private com.google.android.libraries.navigation.internal.aes.k_2 aT;
    /**
     * h_2-built map with exactly two keys, "QUIC" and "StaleDNS". aW receives it as its fifth
     * input.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 aU;
    private com.google.android.libraries.navigation.internal.aes.k_2 aV;
    /**
     * nk.a_2 of c, aH, aL, aP, aU and aV. aX wraps it in p_2, and ba takes aX.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 aW;
    private com.google.android.libraries.navigation.internal.aes.k_2 aX;
    private com.google.android.libraries.navigation.internal.aes.k_2 aY;
    private com.google.android.libraries.navigation.internal.aes.k_2 aZ;
    /**
     * zo.g_2 of eight inputs. Three of them are the same p_2.a and two are the same aZ. These are
     * still separate parameter slots, so their order must be kept.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ba;
    /**
     * je.f_2 of i and bb. It is one of the two entries of the set stored in bf.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bb;
    private com.google.android.libraries.navigation.internal.aes.k_2 bc;
    /**
     * je.h_2 of i and bd; the other entry of bf.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bd;
    private com.google.android.libraries.navigation.internal.aes.k_2 be;
    /**
     * Set built from bc and be. zo.n_2 combines it with ba to form bg.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bf;
    /**
     * zo.n_2 of ba and bf. bh, tileLoaderHub, bR, bZ, ca, cb and dQ receive this same bg.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bg;
    /**
     * gm.d_2 of bg and gm.h_2.a. bi, bP and bU take it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bh;
    /**
     * cj_2 of aC, bh and d. tileLoaderHub and cd take it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bi;
    private com.google.android.libraries.navigation.internal.aes.k_2 bj;
    /**
     * ik.g_2 of c and bj through q_2.b. bl, bD, bF and dc all take this same bk.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bk;
    private com.google.android.libraries.navigation.internal.aes.k_2 bl;
    private com.google.android.libraries.navigation.internal.aes.k_2 bm;
    private com.google.android.libraries.navigation.internal.aes.k_2 bn;
    private com.google.android.libraries.navigation.internal.aes.k_2 bo;
    private com.google.android.libraries.navigation.internal.aes.k_2 bp;
    /**
     * gh.j_2 of c, bo, i and bp. v() returns its a() cast to gi.a_2, and bD, dc and C take n.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 n;
    private com.google.android.libraries.navigation.internal.aes.k_2 bq;
    private com.google.android.libraries.navigation.internal.aes.k_2 br_2;
    /**
     * gc.p_2 of c and br_2. bv, cn and cE take it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bs;
    private com.google.android.libraries.navigation.internal.aes.k_2 bt;
    private com.google.android.libraries.navigation.internal.aes.k_2 bu;
    /**
     * gc.m_2 of c, bs and bu. bD and cA both take it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bv;
    private com.google.android.libraries.navigation.internal.aes.k_2 bw;
    private com.google.android.libraries.navigation.internal.aes.k_2 bx;
    /**
     * gx.d_2.a through e_2.d. This field is unrelated to the classes named by in this package and
     * in is.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 by_2;
    /**
     * Another link in the r_2.a alias chain; bA and cP are each built on it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bz;
    private com.google.android.libraries.navigation.internal.aes.k_2 bA;
    /**
     * Assigned together with the local displayOptions. bB, ct, dispatcherTarget and x read o.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 o;
    /**
     * gw.c_2 of d, o and Z. bD, bR and C take it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bB;
    private com.google.android.libraries.navigation.internal.aes.k_2 bC;
    /**
     * bn_2 of thirteen inputs. tileLoaderHub, cj and ck read bD.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bD;
    /**
     * ib.aa_2 built on R. It is passed to tileLoaderHub, bR, bZ, ca, cb, cC and cE, in each case
     * as the lazyExecutor local or in the same slot.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bE;
    private com.google.android.libraries.navigation.internal.aes.k_2 bF;
    private com.google.android.libraries.navigation.internal.aes.k_2 bG;
    private com.google.android.libraries.navigation.internal.aes.k_2 bH;
    /**
     * Stores the hi.k_2 object as built, with no wrapper, unlike most neighbouring fields; cc
     * takes it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bI;
    private com.google.android.libraries.navigation.internal.aes.k_2 bJ;
    /**
     * bf_2.a through e_2.d. Here bf_2 is this package's class, not the constructor parameter type
     * aal.bf_2 and not the field bf.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bK;
    /**
     * optionsModule after g_2.b, its only entry into the graph. bM and cf are built from bL.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bL;
    private com.google.android.libraries.navigation.internal.aes.k_2 bM;
    /**
     * cc_2 of bM. The method bH() returns bN.a(), so bH() reads bN while the field bH holds r_2.a.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bN;
    /**
     * ph.aq_2 of bJ, bK and bN; bJ is r_2.a through the alias chain. H() returns p.a() cast to
     * oa.p_2. bO, dB, A, C, D, v, dN, x and z all take p.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 p;
    /**
     * cd_2 of p. bP, bR and dg take it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bO;
    private com.google.android.libraries.navigation.internal.aes.k_2 bP;
    /**
     * hk.d_2 of g, av, af and bP. bR and cd both take it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bQ;
    /**
     * hk.s_2 of eleven inputs, with f in two adjacent slots and bG, an r_2.a alias, last. cc
     * consumes bR.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bR;
    private com.google.android.libraries.navigation.internal.aes.k_2 bS;
    private com.google.android.libraries.navigation.internal.aes.k_2 bT;
    private com.google.android.libraries.navigation.internal.aes.k_2 bU;
    private com.google.android.libraries.navigation.internal.aes.k_2 bV;
    /**
     * hk.s_2's sibling branch: ha.n_2 of bS, bU and f, consumed by cc.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 bW;
    private com.google.android.libraries.navigation.internal.aes.k_2 bX;
    private com.google.android.libraries.navigation.internal.aes.k_2 bY;
    private com.google.android.libraries.navigation.internal.aes.k_2 bZ;
    /**
     * wp.y_2 of bg, e, bE, bX, bY and c. bX was built from the same c reference, so the two share
     * it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ca;
    private com.google.android.libraries.navigation.internal.aes.k_2 cb;
    /**
     * hi.p_2 of ten inputs, starting with the static field i_2.b and bI. cE takes cc as its first
     * input.
     */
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
    /**
     * hh.aj_2 of sixteen inputs: the twelve hh-related fields cd to cq (cf and co are not among
     * them), then e, cr, the ib.u_2 object also stored in cs, and o. cE takes ct.
     */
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
    /**
     * hf.s_2 of thirteen inputs. cE is then combined with R in cF, da, de, dm and eb, and in
     * hm.d_2 for dO. Each of those is followed by a one-argument wrapper: cG, db, df, dn, ec and
     * dP.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 cE;
    private com.google.android.libraries.navigation.internal.aes.k_2 cF;
    private com.google.android.libraries.navigation.internal.aes.k_2 cG;
    private com.google.android.libraries.navigation.internal.aes.k_2 cH;
    private com.google.android.libraries.navigation.internal.aes.k_2 cI;
    /**
     * kd.m_2 of j, cG, i, cI, e, ao and kd.aa_2.a. cL takes it together with cK.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 cJ;
    private com.google.android.libraries.navigation.internal.aes.k_2 cK;
    private com.google.android.libraries.navigation.internal.aes.k_2 cL;
    private com.google.android.libraries.navigation.internal.aes.k_2 cM;
    /**
     * Created with no arguments so cO can take it before dispatcherTarget exists. C() and w() both
     * call q.a() and cast the result, one to ju.n_2 and the other to gn.p_2.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 q;
    /**
     * Another r_2.a alias. cO takes it as its last argument.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 cN;
    private com.google.android.libraries.navigation.internal.aes.k_2 cO;
    /**
     * ay.e_2 built on bz, the same r_2.a alias that bA uses.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 cP;
    private com.google.android.libraries.navigation.internal.aes.k_2 cQ;
    private com.google.android.libraries.navigation.internal.aes.k_2 cR;
    private com.google.android.libraries.navigation.internal.aes.k_2 cS;
    /**
     * jw.d_2 of cT, also kept in the local monitorStateProvider. dispatcherTarget takes it as its
     * last input.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 cT;
    private com.google.android.libraries.navigation.internal.aes.k_2 cU;
    private com.google.android.libraries.navigation.internal.aes.k_2 cV;
    private com.google.android.libraries.navigation.internal.aes.k_2 cW;
    /**
     * Set with one b entry, cX, and thirty-six c entries. cZ takes it as its last argument.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 cX;
    private com.google.android.libraries.navigation.internal.aes.k_2 cY;
    /**
     * gq.d_2 of ib.o_2.a, q, cW, e and cY. sessionTarget, dh and dk all take cZ.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 cZ;
    private com.google.android.libraries.navigation.internal.aes.k_2 da;
    /**
     * hl.i_2 wrapper of da. dh and dl take it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 db;
    /**
     * iu.y_2 of c, d, n, bk and ck_2.a. dg, dh and dl read it, dg and dh through the local
     * trackerClient.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dc;
    private com.google.android.libraries.navigation.internal.aes.k_2 dd;
    private com.google.android.libraries.navigation.internal.aes.k_2 de;
    /**
     * hl.v_2 wrapper of de. dg and dh take it through the local trackerHub.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 df;
    /**
     * is.cs_2 built on an. dg takes the cast local; dH, w and dZ later read the field. Z() calls
     * the static is.cs_2.c on f()'s result.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 r;
    /**
     * iu.w_2 of df, dc, bO, r, d and aj. dh and dk both take it, so it must be assigned before
     * them.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dg;
    private com.google.android.libraries.navigation.internal.aes.k_2 dh;
    private com.google.android.libraries.navigation.internal.aes.k_2 di;
    private com.google.android.libraries.navigation.internal.aes.k_2 dj;
    /**
     * iu.t_2 of twelve inputs, led by dh and di. trackerTarget takes it.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dk;
    private com.google.android.libraries.navigation.internal.aes.k_2 dl;
    private com.google.android.libraries.navigation.internal.aes.k_2 dm;
    /**
     * q_2.b over hl.aj_2 of dm. ae passes dn into x as its second input.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dn;
    private com.google.android.libraries.navigation.internal.aes.k_2 do__2;
    private com.google.android.libraries.navigation.internal.aes.k_2 dp;
    /**
     * nd.e_2 of do__2, an r_2.a alias, and dp. G() returns its a() cast to nd.a_2.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 s;
    private com.google.android.libraries.navigation.internal.aes.k_2 dq;
    private com.google.android.libraries.navigation.internal.aes.k_2 dr;
    private com.google.android.libraries.navigation.internal.aes.k_2 ds;
    private com.google.android.libraries.navigation.internal.aes.k_2 dt;
    /**
     * ib.ai_2 of R and U. ae wraps it in dR for dT.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 du;
    /**
     * ne.e_2 built from U; it is the third argument of dT.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dv;
    private com.google.android.libraries.navigation.internal.aes.k_2 dw;
    private com.google.android.libraries.navigation.internal.aes.k_2 dx;
    /**
     * ph.ak_2 of dy, an r_2.a alias, and fh.c_2.a. ae feeds dz into dN.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dy;
    private com.google.android.libraries.navigation.internal.aes.k_2 dz;
    private com.google.android.libraries.navigation.internal.aes.k_2 dA;
    /**
     * ph.aj_2 over dA, another r_2.a alias. J() returns t.a() cast to the mapcore renderer aj_2.
     * The method t() is a different member and builds a dp.c_2.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 t;
    private com.google.android.libraries.navigation.internal.aes.k_2 dB;
    private com.google.android.libraries.navigation.internal.aes.k_2 dC;
    /**
     * q_2.b over bq_2 of dC. dB, dC and dD each wrap the previous one, starting from p, and ae
     * wraps dD once more as ea.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dD;
    private com.google.android.libraries.navigation.internal.aes.k_2 dE;
    /**
     * bx_2 of dE, the wrapped extensionModule. d() returns its a() cast to dd_2.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 dF;
    private com.google.android.libraries.navigation.internal.aes.k_2 dG;
    private com.google.android.libraries.navigation.internal.aes.k_2 dH;
    private com.google.android.libraries.navigation.internal.aes.k_2 dI;
    /**
     * hl.aa_2 over eb, which ae assigns. C takes ec.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ec;
    /**
     * ph.am_2 of p. i() returns it. This field is a different member from the method A(), which
     * reads m. Likewise, fields B through N are different members from the methods B() through
     * N().
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 A;
    public com.google.android.libraries.navigation.internal.aes.k_2 B;
    private com.google.android.libraries.navigation.internal.aes.k_2 ed;
    private com.google.android.libraries.navigation.internal.aes.k_2 ee;
    /**
     * ph.as_2 of twenty-one inputs. n() returns its a() cast to qi.ce_2.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 C;
    /**
     * ph.av_2 of p. l() returns its a(), and E wraps it.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 D;
    public com.google.android.libraries.navigation.internal.aes.k_2 E;
    public com.google.android.libraries.navigation.internal.aes.k_2 F;
    /**
     * n_2 built with this component while the constructor is still running.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 ef;
    /**
     * ph.g_2 of ef, c and i; no method in this class reads it.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 G;
    /**
     * The last link of the r_2.a alias chain, so it holds the same reference as ar.
     */
    public com.google.android.libraries.navigation.internal.aes.k_2 H;
    public com.google.android.libraries.navigation.internal.aes.k_2 I;
    public com.google.android.libraries.navigation.internal.aes.k_2 J;
    public com.google.android.libraries.navigation.internal.aes.k_2 K;
    public com.google.android.libraries.navigation.internal.aes.k_2 L;
    public com.google.android.libraries.navigation.internal.aes.k_2 M;
    public com.google.android.libraries.navigation.internal.aes.k_2 N;

    /**
     * The three parameters are the only values that enter the graph from outside. rootModule goes
     * to ad, optionsModule becomes bL and extensionModule becomes dE, both through g_2.b. The body
     * is one ordered sequence, so a statement can be moved only if every field it reads is still
     * assigned above it.
     */
    public o_2(com.google.android.libraries.navigation.internal.aal.bf_2 rootModule,
            com.google.android.libraries.navigation.internal.aal.n_2 optionsModule, hy_2 extensionModule) {
        // Must come first. It assigns b to i and O to ae_2, and the next statements read ac, ad,
        // ae_2, i, Q, g and c, all of which would still be null without it.
        ad(rootModule);
        // ac and this.ad here are fields, not the methods ac() and ad(...). Together with ae_2
        // they make up the three parts of af.
        com.google.android.libraries.navigation.internal.aes.k_2 threadExecutor = ac;
        com.google.android.libraries.navigation.internal.aes.k_2 backgroundScheduler = this.ad;
        com.google.android.libraries.navigation.internal.aes.k_2 routeCache = this.ae_2;
        af = new com.google.android.libraries.navigation.internal.ne.g_2(threadExecutor, backgroundScheduler, routeCache);
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider = i;
        com.google.android.libraries.navigation.internal.aes.k_2 dataSourceProvider = Q;
        // Reads the field Q assigned in ad. The method Q() is a different member.
        j = new com.google.android.libraries.navigation.internal.dp.d_2(executorProvider, dataSourceProvider);
        ag = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.iq.j_2.a);
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusProvider = g;
        ah = new com.google.android.libraries.navigation.internal.iw.b_2(eventBusProvider, ag);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider = c;
        // c is copied into a fresh local before each use. The locals all hold the same field
        // value, so their differing names carry no meaning of their own.
        ai = com.google.android.libraries.navigation.internal.aes.e_2.d(new bu_2(contextProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider2 = c;
        aj = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.nj.g_2(contextProvider2));
        com.google.android.libraries.navigation.internal.ic.b_2 timeSource = com.google.android.libraries.navigation.internal.ic.a_2.a;
        ak = com.google.android.libraries.navigation.internal.aes.e_2.d(new bz_2(timeSource));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider3 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider = f;
        k = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gb.g_2(contextProvider3,
                ak, listenerProvider));
        // al and am are created with no arguments and handed to an on the next line. d_2.b
        // receives them only later. The wiring loops back on itself: sessionTarget takes cZ, cZ
        // takes q, q is passed to d_2.b with dispatcherTarget, dispatcherTarget takes ao, ao is
        // built on an, and an is built on al.
        al = new com.google.android.libraries.navigation.internal.aes.d_2();
        am = new com.google.android.libraries.navigation.internal.aes.d_2();
        this.an = new com.google.android.libraries.navigation.internal.ix.a_2(al, am);
        ao = new com.google.android.libraries.navigation.internal.is.aa_2(this.an);
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider = R;
        ap = new com.google.android.libraries.navigation.internal.ib.ak_2(taskExecutorProvider);
        aq = new q_2(ap);
        // Starts the chain that copies r_2.a through aw, aY, aZ, bz, bG, bH, bJ, co, cr, cN, cV,
        // di, do__2, dy, dA and H. Each link copies the reference at the moment it runs.
        ar = r_2.a;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource = e;
        as = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ne.o_2(clockSource));
        l = new com.google.android.libraries.navigation.internal.ne.h_2(aq, ar, as);
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider2 = i;
        at = new com.google.android.libraries.navigation.internal.iq.h_2(ag, executorProvider2);
        // Uses the static ir.d_2.b on at instead of new. at is read nowhere else.
        au = com.google.android.libraries.navigation.internal.ir.d_2.b(at);
        av = new com.google.android.libraries.navigation.internal.ir.e_2(au);
        com.google.android.libraries.navigation.internal.aes.k_2 routingProvider = l;
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusProvider2 = g;
        m = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hu.w_2(routingProvider,
                eventBusProvider2, av));
        // First copy of ar. dispatcherTarget receives aw directly.
        aw = ar;
        ax = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.js.b_2.a);
        ay = new com.google.android.libraries.navigation.internal.is.t_2(this.an);
        cf_2 fontSource = ce_2.a;
        az = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hq.e_2(fontSource));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider4 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 routingProvider2 = l;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider3 = i;
        com.google.android.libraries.navigation.internal.aes.k_2 clockProvider = m;
        aA = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.js.g_2(contextProvider4,
                routingProvider2, executorProvider3, clockProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider5 = c;
        aB = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.kb.ah_2(contextProvider5));
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider = d;
        aC = new com.google.android.libraries.navigation.internal.gk.q_2(networkMonitorProvider);
        aD = new com.google.android.libraries.navigation.internal.hc.b_2(networkMonitorProvider);
        // This one p_2.a value also fills three of ba's eight slots. ae uses its own local for the
        // same p_2.a in dQ.
        com.google.android.libraries.navigation.internal.aes.f_2 emptyProvider = com.google.android.libraries.navigation.internal.aes.p_2.a;
        aE = new com.google.android.libraries.navigation.internal.je.d_2(aC, aD, emptyProvider);
        // In each of this class's three uses, the two aes.o_2 constructor arguments equal the
        // number of c and b calls that follow. Here that is 0 c calls and 2 b calls; the next set
        // has 2 and 0, and the handler set has 36 and 1. Adding or removing an entry without
        // changing the counts would break that match.
        com.google.android.libraries.navigation.internal.aes.o_2 healthCheckSetBuilder = new com.google.android.libraries.navigation.internal.aes.o_2(0,
                2);
        healthCheckSetBuilder.b(com.google.android.libraries.navigation.internal.zo.e_2.a);
        healthCheckSetBuilder.b(aE);
        aF = healthCheckSetBuilder.a();
        com.google.android.libraries.navigation.internal.aes.k_2 rootModuleProvider = b;
        aG = com.google.android.libraries.navigation.internal.aes.e_2.d(new bo_2(rootModuleProvider));
        aH = new p_2(aG);
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider2 = f;
        aI = new com.google.android.libraries.navigation.internal.je.b_2(listenerProvider2);
        aJ = new p_2(aI);
        // br here is a class of this package, unrelated to the field br_2.
        bs_2 noopSource = br.a;
        aK = new p_2(noopSource);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider6 = c;
        aL = new com.google.android.libraries.navigation.internal.nk.e_2(contextProvider6, aG, aJ, aK);
        aM = new com.google.android.libraries.navigation.internal.is.bf_2(this.an);
        aN = new com.google.android.libraries.navigation.internal.it.a_2(aM);
        aO = new p_2(aN);
        aP = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.nf.j_2(aO));
        // aQ goes through q_2.b. aR takes it for the "QUIC" entry, and cD takes it after the cE
        // branch is built.
        aQ = com.google.android.libraries.navigation.internal.aes.q_2.b(new com.google.android.libraries.navigation.internal.nk.g_2(aP));
        aR = new com.google.android.libraries.navigation.internal.nk.b_2(aQ);
        aS = com.google.android.libraries.navigation.internal.aes.q_2.b(new com.google.android.libraries.navigation.internal.nk.i_2(aP));
        aT = new com.google.android.libraries.navigation.internal.nk.c_2(aS);
        // The map gets exactly two entries, "QUIC" to aR and "StaleDNS" to aT. The keys are plain
        // string literals, so a misspelled key would simply create a third entry.
        com.google.android.libraries.navigation.internal.aes.h_2 protocolMapBuilder = new com.google.android.libraries.navigation.internal.aes.h_2();
        protocolMapBuilder.b("QUIC", aR);
        protocolMapBuilder.b("StaleDNS", aT);
        aU = protocolMapBuilder.a();
        aV = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.nf.e_2.a);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider7 = c;
        aW = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.nk.a_2(contextProvider7,
                aH, aL, aP, aU, aV));
        aX = new p_2(aW);
        // aY, and then aZ, hold r_2.a through ar and aw. ba receives aZ in two consecutive slots.
        aY = aw;
        aZ = aY;
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider8 = c;
        // ba's fourth and fifth inputs, aX and aZ, come from the nk and alias branches. Its second
        // is aF, and its three p_2.a slots sit at positions three, seven and eight.
        ba = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.zo.g_2(contextProvider8,
                aF, emptyProvider, aX, aZ, aZ, emptyProvider, emptyProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider3 = f;
        bb = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gk.m_2(listenerProvider3));
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider4 = i;
        bc = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.je.f_2(executorProvider4,
                bb));
        bd = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.gk.g_2.a);
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider5 = i;
        be = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.je.h_2(executorProvider5,
                bd));
        // Two c calls and no b calls follow, matching the arguments 2 and 0.
        com.google.android.libraries.navigation.internal.aes.o_2 interceptorSetBuilder = new com.google.android.libraries.navigation.internal.aes.o_2(2,
                0);
        interceptorSetBuilder.c(bc);
        interceptorSetBuilder.c(be);
        bf = interceptorSetBuilder.a();
        // bg combines the ba branch with the bf set. Most later constructions in the gm, hi, hk,
        // wp and nl groups take it.
        bg = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.zo.n_2(ba,
                bf));
        com.google.android.libraries.navigation.internal.gm.i_2 cookieDefaults = com.google.android.libraries.navigation.internal.gm.h_2.a;
        bh = new com.google.android.libraries.navigation.internal.gm.d_2(bg, cookieDefaults);
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider2 = d;
        // d enters bi both through aC and directly as the third argument.
        bi = new cj_2(aC, bh, networkMonitorProvider2);
        bj = com.google.android.libraries.navigation.internal.aes.q_2.b(com.google.android.libraries.navigation.internal.ik.d_2.a);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider9 = c;
        bk = com.google.android.libraries.navigation.internal.aes.q_2.b(new com.google.android.libraries.navigation.internal.ik.g_2(contextProvider9,
                bj));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider10 = c;
        bl = com.google.android.libraries.navigation.internal.aes.q_2.b(new cg_2(contextProvider10, bk));
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider4 = f;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider6 = i;
        bm = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gh.e_2(listenerProvider4,
                executorProvider6));
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource2 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider7 = i;
        bn = new com.google.android.libraries.navigation.internal.gh.aa_2(clockSource2, executorProvider7, bm);
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider3 = d;
        bo = new com.google.android.libraries.navigation.internal.gh.y_2(networkMonitorProvider3, bn);
        bp = new com.google.android.libraries.navigation.internal.is.n_2(this.an);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider11 = c;
        // bo's executor input is the same i that is passed here as the local executorProvider7. bp
        // is is.n_2 on an.
        this.n = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gh.j_2(contextProvider11,
                bo, executorProvider7, bp));
        bq = com.google.android.libraries.navigation.internal.aes.q_2.b(com.google.android.libraries.navigation.internal.ik.h_2.a);
        br_2 = com.google.android.libraries.navigation.internal.aes.q_2.b(com.google.android.libraries.navigation.internal.gr.b_2.a);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider12 = c;
        bs = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gc.p_2(contextProvider12,
                br_2));
        bt = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.ld.a_2.a);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider13 = c;
        bu = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.nh.b_2(contextProvider13,
                bt));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider14 = c;
        bv = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gc.m_2(contextProvider14,
                bs, bu));
        com.google.android.libraries.navigation.internal.aes.k_2 rootModuleProvider2 = b;
        bw = com.google.android.libraries.navigation.internal.aes.e_2.d(new bk_2(rootModuleProvider2));
        bx = new com.google.android.libraries.navigation.internal.is.cp_2(this.an);
        by_2 = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.gx.d_2.a);
        bz = aZ;
        bA = new com.google.android.libraries.navigation.internal.ay.d_2(bz);
        // The assignment to o and the cast to displayOptions happen in one expression, so gw.c_2
        // receives exactly the object stored in o.
        com.google.android.libraries.navigation.internal.is.cg_2 displayOptions = (com.google.android.libraries.navigation.internal.is.cg_2) (o = new com.google.android.libraries.navigation.internal.is.cg_2(this.an));
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider4 = d;
        com.google.android.libraries.navigation.internal.aes.k_2 keyProvider = Z;
        bB = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gw.c_2(networkMonitorProvider4,
                displayOptions, keyProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider5 = f;
        bC = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gv.c_2(listenerProvider5));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider15 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider5 = d;
        com.google.android.libraries.navigation.internal.aes.k_2 serviceProvider = this.n;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider6 = f;
        // Thirteen inputs. by_2 is a field, distinct from the class by used for bM and the is.by
        // used for J. bB and bC were built on the lines above.
        this.bD = com.google.android.libraries.navigation.internal.aes.e_2.d(new bn_2(contextProvider15, networkMonitorProvider5, serviceProvider, bk, bq, bv, bw, bx,
                by_2, bA, bB, bC, listenerProvider6));
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider2 = R;
        this.bE = new com.google.android.libraries.navigation.internal.ib.aa_2(taskExecutorProvider2);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider16 = c;
        bF = com.google.android.libraries.navigation.internal.aes.e_2.d(new bh_2(contextProvider16, bk));
        // bG and bH continue the r_2.a chain. tileLoaderHub receives bH twice and bR receives bG.
        bG = bz;
        bH = bG;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource3 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider7 = f;
        com.google.android.libraries.navigation.internal.hi.k_2 tileLoaderHub;
        // Thirteen inputs, with f in two adjacent slots and bH in the eleventh and thirteenth.
        // These are separate parameters that happen to share values here.
        tileLoaderHub = new com.google.android.libraries.navigation.internal.hi.k_2(bi, bl, bg, this.bD, bd, clockSource3, listenerProvider7, listenerProvider7, this.bE,
                bF, bH, aj, bH);
        bI = tileLoaderHub;
        bJ = bH;
        // bf_2 here is this package's class, not the constructor parameter type aal.bf_2 and not
        // the field bf.
        bK = com.google.android.libraries.navigation.internal.aes.e_2.d(bf_2.a);
        // optionsModule enters only here. bM, then bN, and separately cf are built from bL.
        bL = com.google.android.libraries.navigation.internal.aes.g_2.b(optionsModule);
        bM = com.google.android.libraries.navigation.internal.aes.e_2.d(new by(bL));
        bN = com.google.android.libraries.navigation.internal.aes.e_2.d(new cc_2(bM));
        // p is stored and also kept in the local configHolderProvider so bO can take it. bJ, its
        // first input, is r_2.a through the chain.
        com.google.android.libraries.navigation.internal.aes.k_2 configHolderProvider = p = com.google.android.libraries.navigation.internal.aes.e_2.d(new aq_2(bJ,
                bK, bN));
        bO = new cd_2(configHolderProvider);
        com.google.android.libraries.navigation.internal.hk.w_2 routeStoreDefaults = com.google.android.libraries.navigation.internal.hk.v_2.a;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider6 = d;
        bP = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hk.e_2(routeStoreDefaults,
                bh, networkMonitorProvider6, bO));
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusProvider3 = g;
        bQ = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hk.d_2(eventBusProvider3,
                av, af, bP));
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource4 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider8 = f;
        // Eleven inputs. f fills the fifth and sixth slots, and bG is last.
        bR = new com.google.android.libraries.navigation.internal.hk.s_2(bQ, bg, bd, clockSource4, listenerProvider8, listenerProvider8, this.bE, bO, bF, bB,
                bG);
        com.google.android.libraries.navigation.internal.ha.d_2 fetcherCacheDefaults = com.google.android.libraries.navigation.internal.ha.c_2.a;
        bS = new com.google.android.libraries.navigation.internal.ha.e_2(fetcherCacheDefaults);
        com.google.android.libraries.navigation.internal.ha.k_2 fetcherPoolDefaults = com.google.android.libraries.navigation.internal.ha.j_2.a;
        bT = new com.google.android.libraries.navigation.internal.ha.l_2(fetcherPoolDefaults);
        com.google.android.libraries.navigation.internal.hc.j_2 fetchSchedulerDefaults = com.google.android.libraries.navigation.internal.hc.i_2.a;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider7 = d;
        // ha.i_2 of bh, hc.i_2.a, d and bT. bV combines it with bS and f.
        bU = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ha.i_2(bh,
                fetchSchedulerDefaults, networkMonitorProvider7, bT));
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider9 = f;
        bV = new com.google.android.libraries.navigation.internal.ha.n_2(bS, bU, listenerProvider9);
        com.google.android.libraries.navigation.internal.hj.d_2 featureFlagDefaults = com.google.android.libraries.navigation.internal.hj.c_2.a;
        bW = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hf.y_2(featureFlagDefaults));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider17 = c;
        bX = new com.google.android.libraries.navigation.internal.wp.n_2(contextProvider17);
        bY = new com.google.android.libraries.navigation.internal.is.bc_2(this.an);
        com.google.android.libraries.navigation.internal.aes.k_2 cookieProvider = bg;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource5 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 lazyExecutor = this.bE;
        // The local contextProvider17 is the field c. It is passed both to bX, built just above,
        // and as bZ's own last argument.
        bZ = new com.google.android.libraries.navigation.internal.wp.y_2(cookieProvider, clockSource5, lazyExecutor, bX, bY, contextProvider17);
        ca = new com.google.android.libraries.navigation.internal.hg.d_2(cookieProvider, lazyExecutor);
        cb = new com.google.android.libraries.navigation.internal.wp.i_2(cookieProvider, clockSource5, lazyExecutor);
        // i_2.b is a static field read directly, not a newly built object. It becomes cc's first
        // input.
        com.google.android.libraries.navigation.internal.aes.k_2 pathWatcher = com.google.android.libraries.navigation.internal.aes.i_2.b;
        com.google.android.libraries.navigation.internal.hc.f_2 loaderDefaults = com.google.android.libraries.navigation.internal.hc.e_2.a;
        com.google.android.libraries.navigation.internal.hc.h_2 loaderOptions = com.google.android.libraries.navigation.internal.hc.g_2.a;
        // Ten inputs: i_2.b, bI, two hc values, bR, bV, bW, bZ, ca and cb.
        cc = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hi.p_2(pathWatcher,
                bI, loaderDefaults, loaderOptions, bR, bV, bW, bZ, ca, cb));
        com.google.android.libraries.navigation.internal.hc.l_2 collectorDefaults = com.google.android.libraries.navigation.internal.hc.k_2.a;
        cd = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hh.w_2(bi,
                collectorDefaults, bQ));
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusProvider4 = g;
        ce = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hh.y_2(eventBusProvider4,
                av, af));
        // Second use of bL after bM. cg wraps cf and ct takes cg.
        cf = com.google.android.libraries.navigation.internal.aes.e_2.d(new bi_2(bL));
        cg = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hh.e_2(cf));
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusProvider5 = g;
        ch = new com.google.android.libraries.navigation.internal.hh.h_2(eventBusProvider5);
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource6 = e;
        ci = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hh.p_2(clockSource6,
                eventBusProvider5));
        com.google.android.libraries.navigation.internal.aes.k_2 mapLoaderProvider = this.bD;
        // an_2 is the imported cookies class, unrelated to the field an. Both cj and ck are built
        // on bD.
        cj = new an_2(mapLoaderProvider);
        ck = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hh.al_2(mapLoaderProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource7 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusProvider6 = g;
        cl = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hh.ab_2(clockSource7,
                eventBusProvider6));
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource8 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider8 = d;
        cm = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hh.k_2(clockSource8,
                networkMonitorProvider8));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider18 = c;
        cn = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hh.n_2(contextProvider18,
                bs));
        // co and cr extend the r_2.a chain. cp is built on co, and ct receives cr.
        co = bJ;
        cp = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hh.b_2(co));
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider8 = i;
        cq = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hh.t_2(executorProvider8));
        cr = co;
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider3 = R;
        com.google.android.libraries.navigation.internal.ib.u_2 lazyLoader;
        // cs and the local lazyLoader refer to the same ib.u_2. ct takes it through the local.
        cs = lazyLoader = new com.google.android.libraries.navigation.internal.ib.u_2(taskExecutorProvider3);
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource9 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 displayOptionsProvider = o;
        // Sixteen inputs in this order: cd, ce, cg, ch, ci, cj, ck, cl, cm, cn, cp, cq, e, cr,
        // lazyLoader and o.
        ct = new com.google.android.libraries.navigation.internal.hh.aj_2(cd, ce, cg, ch, ci, cj, ck, cl, cm, cn, cp,
                cq, clockSource9, cr, lazyLoader, displayOptionsProvider);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider19 = c;
        cu = new se.a_2(contextProvider19);
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider10 = f;
        cv = new com.google.android.libraries.navigation.internal.ad.b_2(listenerProvider10);
        cw = new com.google.android.libraries.navigation.internal.hf.af_2(cu, cv);
        cx = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hf.ai_2(cw));
        com.google.android.libraries.navigation.internal.hf.ax_2 configDefaults = com.google.android.libraries.navigation.internal.hf.aw_2.a;
        cy = new com.google.android.libraries.navigation.internal.hf.z_2(configDefaults, cx);
        cz = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.hf.ab_2.a);
        cA = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hf.ad_2(bv));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider20 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource10 = e;
        cB = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hf.aa_2(contextProvider20,
                cA, clockSource10));
        com.google.android.libraries.navigation.internal.aes.k_2 lazyExecutor2 = this.bE;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource11 = e;
        // lazyExecutor2 is bE. cE receives bE through the same local.
        cC = new com.google.android.libraries.navigation.internal.hf.au_2(lazyExecutor2, cz, clockSource11, cB);
        cD = new com.google.android.libraries.navigation.internal.hf.v_2(aQ, cC);
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider11 = f;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider9 = d;
        com.google.android.libraries.navigation.internal.aes.k_2 clockProvider2 = m;
        x_2 nameDefaults = com.google.android.libraries.navigation.internal.hf.w_2.a;
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusHostProvider = j;
        // Thirteen inputs. cc and ct lead, cD is twelfth and aM, the is.bf_2 on an, is last.
        cE = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.hf.s_2(cc,
                ct, listenerProvider11, clockSource11, networkMonitorProvider9, cy, clockProvider2, lazyExecutor2, bs, nameDefaults, eventBusHostProvider, cD, aM));
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider4 = R;
        cF = new com.google.android.libraries.navigation.internal.hl.ar_2(cE, taskExecutorProvider4);
        cG = new com.google.android.libraries.navigation.internal.hl.as_2(cF);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider21 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource12 = e;
        cH = new com.google.android.libraries.navigation.internal.kd.j_2(contextProvider21, clockSource12);
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider9 = i;
        com.google.android.libraries.navigation.internal.aes.k_2 clockProvider3 = m;
        com.google.android.libraries.navigation.internal.aes.k_2 accessProvider = ao;
        // cI takes e directly and again through cH, which was built on the same e.
        cI = new com.google.android.libraries.navigation.internal.kd.ad_2(clockSource12, executorProvider9, clockProvider3, accessProvider, cH);
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusHostProvider2 = j;
        com.google.android.libraries.navigation.internal.kd.ab_2 trackerDefaults = com.google.android.libraries.navigation.internal.kd.aa_2.a;
        cJ = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.kd.m_2(eventBusHostProvider2,
                cG, executorProvider9, cI, clockSource12, accessProvider, trackerDefaults));
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusHostProvider3 = j;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider12 = f;
        cK = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.kd.d_2(eventBusHostProvider3,
                listenerProvider12, ao));
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider10 = i;
        cL = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.kd.x_2(cJ,
                cK, executorProvider10, ao));
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider11 = i;
        cM = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.kb.n_2(executorProvider11,
                ao));
        // q is created with no arguments and cast into dispatcher so that cO can take it now.
        // d_2.b receives q together with dispatcherTarget only after dispatcherTarget, whose
        // inputs include cO, has been built.
        com.google.android.libraries.navigation.internal.aes.d_2 dispatcher = (com.google.android.libraries.navigation.internal.aes.d_2) (this.q = new com.google.android.libraries.navigation.internal.aes.d_2());
        // cN extends the r_2.a chain. cO takes it as its last input.
        cN = cr;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource13 = e;
        cO = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.kb.s_2(clockSource13,
                cM, ao, dispatcher, cN));
        cP = new com.google.android.libraries.navigation.internal.ay.e_2(bz);
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider12 = i;
        cQ = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.kb.ai_2(executorProvider12));
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider10 = d;
        cR = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.jw.b_2(networkMonitorProvider10));
        cS = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.jw.c_2(cR));
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider11 = d;
        com.google.android.libraries.navigation.internal.aes.k_2 routingProvider3 = l;
        cT = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.jw.f_2(cS,
                networkMonitorProvider11, routingProvider3));
        com.google.android.libraries.navigation.internal.aes.k_2 monitorStateProvider;
        // cU and the local monitorStateProvider hold the same value. dispatcherTarget takes the
        // local.
        cU = monitorStateProvider = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.jw.d_2(cT));
        com.google.android.libraries.navigation.internal.aes.k_2 dispatcherProvider = this.q;
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider22 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 locationProvider = k;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource14 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusProvider7 = g;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider12 = d;
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusHostProvider4 = j;
        com.google.android.libraries.navigation.internal.aes.k_2 clockProvider4 = m;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider13 = f;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider13 = i;
        com.google.android.libraries.navigation.internal.aes.k_2 keyProvider2 = Z;
        com.google.android.libraries.navigation.internal.aes.k_2 routingProvider4 = l;
        com.google.android.libraries.navigation.internal.aes.k_2 displayOptionsProvider2 = o;
        // Twenty-five inputs. aw (r_2.a), ao, bB, o and the jw, kb and kd values built above are
        // among them.
        com.google.android.libraries.navigation.internal.aes.k_2 dispatcherTarget = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.kb.ag_2(contextProvider22,
                locationProvider, clockSource14, eventBusProvider7, ao, networkMonitorProvider12, eventBusHostProvider4, clockProvider4, listenerProvider13, executorProvider13, aw, keyProvider2, ax, ay, az, aA, aB, cL, cO, cP, cQ, routingProvider4, bB, displayOptionsProvider2, monitorStateProvider));
        // The local dispatcherProvider is typed k_2, so it is cast back to d_2 for this call. cZ,
        // built after this call, reads q.
        com.google.android.libraries.navigation.internal.aes.d_2.b((com.google.android.libraries.navigation.internal.aes.d_2) dispatcherProvider,
                dispatcherTarget);
        cV = cN;
        cW = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gq.g_2(cV));
        com.google.android.libraries.navigation.internal.ix.c_2 interceptorDefaults = com.google.android.libraries.navigation.internal.ix.b_2.a;
        cX = new com.google.android.libraries.navigation.internal.gq.c_2(interceptorDefaults);
        // One b call and thirty-six c calls follow, matching the arguments 36 and 1.
        com.google.android.libraries.navigation.internal.aes.o_2 handlerSetBuilder = new com.google.android.libraries.navigation.internal.aes.o_2(36,
                1);
        handlerSetBuilder.b(cX);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.c_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.a_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.e_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.g_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.i_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.l_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.o_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.r_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.u_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.w_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.y_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.ae.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.ab_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.ah_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.ak_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.an_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.aq_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.as_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.ax_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.ba_2.a);
        // bd_2, and cq_2 further down, are the imported is classes, unrelated to the fields bd and
        // cq.
        handlerSetBuilder.c(bd_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.bg_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.bi_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.bl_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.bo_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.bq_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.bt_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.bw_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.bz_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.cb_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.ce_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.ch_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.ck_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.cn_2.a);
        handlerSetBuilder.c(cq_2.a);
        handlerSetBuilder.c(com.google.android.libraries.navigation.internal.is.cv_2.a);
        cY = handlerSetBuilder.a();
        com.google.android.libraries.navigation.internal.ib.p_2 sessionDefaults = com.google.android.libraries.navigation.internal.ib.o_2.a;
        com.google.android.libraries.navigation.internal.aes.k_2 dispatcherProvider2 = this.q;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource15 = e;
        // cZ takes q after q has been passed to d_2.b, and also takes cW, which is built on cV
        // (r_2.a), and the handler set cY.
        cZ = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gq.d_2(sessionDefaults,
                dispatcherProvider2, cW, clockSource15, cY));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider23 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider14 = i;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource16 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider13 = d;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider14 = f;
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusHostProvider5 = j;
        com.google.android.libraries.navigation.internal.aes.k_2 keyProvider3 = Z;
        com.google.android.libraries.navigation.internal.aes.k_2 sessionStore = this.aa;
        // Thirteen inputs, ending with cZ. Through cZ, q, dispatcherTarget, ao and an, this value
        // leads back to al, the field it is passed with on the next statement.
        com.google.android.libraries.navigation.internal.aes.k_2 sessionTarget = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gq.f_2(contextProvider23,
                executorProvider14, af, clockSource16, networkMonitorProvider13, listenerProvider14, eventBusHostProvider5, ah, ai, keyProvider3, aj, sessionStore, cZ));
        // Same cast-then-d_2.b pattern as for q. al and sessionTarget are passed together here.
        com.google.android.libraries.navigation.internal.aes.d_2.b((com.google.android.libraries.navigation.internal.aes.d_2) al,
                sessionTarget);
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider5 = R;
        da = new com.google.android.libraries.navigation.internal.hl.h_2(cE, taskExecutorProvider5);
        db = new com.google.android.libraries.navigation.internal.hl.i_2(da);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider24 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider14 = d;
        com.google.android.libraries.navigation.internal.aes.k_2 serviceProvider2 = this.n;
        cl_2 trackerOptions = ck_2.a;
        // this.dc is read by dg, dh and dl. It takes n and bk, both built earlier in the
        // constructor.
        this.dc = new com.google.android.libraries.navigation.internal.iu.y_2(contextProvider24, networkMonitorProvider14, serviceProvider2, bk, trackerOptions);
        dd = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gq.h_2(contextProvider24));
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider6 = R;
        de = new com.google.android.libraries.navigation.internal.hl.u_2(cE, taskExecutorProvider6);
        this.df = new com.google.android.libraries.navigation.internal.hl.v_2(de);
        // r is stored and cast in one expression. dg receives the cast local, while dH, w and dZ
        // read the field later.
        com.google.android.libraries.navigation.internal.is.cs_2 sessionConfig = (com.google.android.libraries.navigation.internal.is.cs_2) (this.r = new com.google.android.libraries.navigation.internal.is.cs_2(this.an));
        com.google.android.libraries.navigation.internal.aes.k_2 trackerHub = this.df;
        com.google.android.libraries.navigation.internal.aes.k_2 trackerClient = this.dc;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider15 = d;
        // dg is built from df and dc, both assigned above, and must come before dh and dk, which
        // take it.
        dg = new com.google.android.libraries.navigation.internal.iu.w_2(trackerHub, trackerClient, bO, sessionConfig, networkMonitorProvider15, aj);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider25 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider15 = f;
        // dh takes dg and cZ, both built earlier.
        dh = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.iu.s_2(contextProvider25,
                networkMonitorProvider15, db, listenerProvider15, trackerClient, dd, trackerHub, cZ, dg));
        di = cV;
        dj = new ch_2(bC);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider26 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider15 = i;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource17 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider16 = f;
        com.google.android.libraries.navigation.internal.aes.k_2 clockProvider5 = m;
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusHostProvider6 = j;
        // Twelve inputs. di is r_2.a, and dj is ch_2 built on bC.
        dk = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.iu.t_2(dh,
                di, contextProvider26, executorProvider15, clockSource17, listenerProvider16, clockProvider5, cZ, aj, eventBusHostProvider6, dj, dg));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider27 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource18 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider17 = f;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider16 = i;
        // dl takes db and dc, both built earlier.
        dl = new com.google.android.libraries.navigation.internal.iu.d_2(contextProvider27, clockSource18, db, this.dc, listenerProvider17, executorProvider16);
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider16 = d;
        com.google.android.libraries.navigation.internal.aes.k_2 sessionStore2 = this.aa;
        com.google.android.libraries.navigation.internal.aes.k_2 eventBusHostProvider7 = j;
        // Unlike sessionTarget, this takes al itself, which d_2.b has already received. It also
        // takes dk and dl.
        com.google.android.libraries.navigation.internal.aes.k_2 trackerTarget = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.iu.u_2(networkMonitorProvider16,
                sessionStore2, al, dk, eventBusHostProvider7, dl, aj));
        // am and trackerTarget are passed together to d_2.b, after which every no-argument field
        // has gone through d_2.b.
        com.google.android.libraries.navigation.internal.aes.d_2.b((com.google.android.libraries.navigation.internal.aes.d_2) am,
                trackerTarget);
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider7 = R;
        dm = new com.google.android.libraries.navigation.internal.hl.ai_2(cE, taskExecutorProvider7);
        dn = com.google.android.libraries.navigation.internal.aes.q_2.b(new com.google.android.libraries.navigation.internal.hl.aj_2(dm));
        do__2 = di;
        dp = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.nd.c_2.a);
        // do__2 is r_2.a from the alias chain. dp is nd.c_2.a through e_2.d.
        s = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.nd.e_2(do__2,
                dp));
        // The six ib a values are wired in the order g, a, k, c, i, e. K() to P() read them so
        // that the classes come out as a, c, e, g, i, k: K reads dr, L dt, M dv, N dq, O du and P
        // ds.
        dq = com.google.android.libraries.navigation.internal.aes.q_2.b(com.google.android.libraries.navigation.internal.ib.g_2.a);
        dr = com.google.android.libraries.navigation.internal.aes.q_2.b(com.google.android.libraries.navigation.internal.ib.a_2.a);
        ds = com.google.android.libraries.navigation.internal.aes.q_2.b(com.google.android.libraries.navigation.internal.ib.k_2.a);
        dt = com.google.android.libraries.navigation.internal.aes.q_2.b(com.google.android.libraries.navigation.internal.ib.c_2.a);
        du = com.google.android.libraries.navigation.internal.aes.q_2.b(com.google.android.libraries.navigation.internal.ib.i_2.a);
        dv = com.google.android.libraries.navigation.internal.aes.q_2.b(com.google.android.libraries.navigation.internal.ib.e_2.a);
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider8 = R;
        com.google.android.libraries.navigation.internal.aes.k_2 threadSourceProvider = U;
        // dw and dx both take U through the same threadSourceProvider local. ae combines them in
        // dT.
        dw = new com.google.android.libraries.navigation.internal.ib.ai_2(taskExecutorProvider8, threadSourceProvider);
        dx = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ne.e_2(threadSourceProvider));
        dy = do__2;
        com.google.android.libraries.navigation.internal.fh.d_2 renderDefaults = com.google.android.libraries.navigation.internal.fh.c_2.a;
        // dy is r_2.a. dz later feeds dN in ae.
        dz = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.ak_2(dy,
                renderDefaults));
        dA = dy;
        // dA is r_2.a. H copies dA at the very end of the constructor.
        t = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.aj_2(dA));
        com.google.android.libraries.navigation.internal.aes.k_2 configHolderProvider2 = p;
        dB = com.google.android.libraries.navigation.internal.aes.e_2.d(new ca_2(configHolderProvider2));
        dC = new bp_2(dB);
        dD = com.google.android.libraries.navigation.internal.aes.q_2.b(new bq_2(dC));
        // extensionModule enters only here. dF is built on dE.
        dE = com.google.android.libraries.navigation.internal.aes.g_2.b(extensionModule);
        dF = com.google.android.libraries.navigation.internal.aes.e_2.d(new bx_2(dE));
        dG = new com.google.android.libraries.navigation.internal.is.cd_2(this.an);
        com.google.android.libraries.navigation.internal.aes.k_2 sessionConfigProvider = this.r;
        // dH and dI must be assigned before ae, which passes both into dJ.
        dH = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.qi.bx_2(sessionConfigProvider,
                dG));
        com.google.android.libraries.navigation.internal.aes.k_2 serviceProvider3 = this.n;
        dI = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.qi.bw_2(serviceProvider3));
        // ae must run here. It reads dz, dD, dH, dI, dn, dw, dx, cE, r, p, o, k, l, af, bg and am,
        // all assigned above. It also assigns u, v, dJ, dK, w, dL, dN, x, y, dZ, z, ea and eb,
        // which the remaining statements read.
        ae();
        com.google.android.libraries.navigation.internal.aes.k_2 overlayFactory = this.eb;
        // eb was just assigned by ae. ec takes it and C takes ec.
        this.ec = new com.google.android.libraries.navigation.internal.hl.aa_2(overlayFactory);
        com.google.android.libraries.navigation.internal.aes.k_2 configHolderProvider3 = p;
        A = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.am_2(configHolderProvider3));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider28 = c;
        B = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.ap_2(contextProvider28));
        com.google.android.libraries.navigation.internal.aes.k_2 injectorBridge = this.an;
        // ed and ee are built on an, like the other is classes.
        ed = new com.google.android.libraries.navigation.internal.is.k_2(injectorBridge);
        com.google.android.libraries.navigation.internal.is.ap_2 sceneLoader;
        // ee and sceneLoader refer to the same is.ap_2. C receives it through the local.
        ee = sceneLoader = new com.google.android.libraries.navigation.internal.is.ap_2(injectorBridge);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider29 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 mapModelProvider = v;
        com.google.android.libraries.navigation.internal.aes.k_2 mapStateProvider = this.dJ;
        com.google.android.libraries.navigation.internal.aes.k_2 queueHolder = this.ea;
        com.google.android.libraries.navigation.internal.aes.k_2 overlayProvider = this.ec;
        com.google.android.libraries.navigation.internal.aes.k_2 locationProvider2 = k;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider18 = f;
        com.google.android.libraries.navigation.internal.aes.k_2 configHolderProvider4 = p;
        com.google.android.libraries.navigation.internal.aes.k_2 trackerProvider = this.dL;
        com.google.android.libraries.navigation.internal.aes.k_2 stateProvider = A;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource19 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 taskScheduler = this.y;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider17 = i;
        com.google.android.libraries.navigation.internal.aes.k_2 supplierProvider = B;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider17 = d;
        com.google.android.libraries.navigation.internal.aes.k_2 serviceProvider4 = this.n;
        com.google.android.libraries.navigation.internal.aes.k_2 styleProvider = this.dK;
        // Nine of the twenty-one inputs were assigned inside ae or just after it: v, dJ, ea, ec,
        // dL, A, y, B and dK. That fixes C's place below the call to ae.
        C = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.as_2(contextProvider29,
                mapModelProvider, mapStateProvider, queueHolder, overlayProvider, locationProvider2, listenerProvider18, configHolderProvider4, trackerProvider, stateProvider, clockSource19, taskScheduler, executorProvider17, supplierProvider, networkMonitorProvider17, serviceProvider4, dI, bp, ed, sceneLoader, styleProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 configHolderProvider5 = p;
        // D is stored and also kept in routeStateProvider so E can wrap it on the next line.
        com.google.android.libraries.navigation.internal.aes.k_2 routeStateProvider = D = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.av_2(configHolderProvider5));
        E = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.ar_2(routeStateProvider));
        F = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.ph.at_2.a);
        // At this point G through N are still null. Any read of those fields through this
        // reference before the constructor finishes would see null.
        ef = new n_2(this);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider30 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider18 = i;
        G = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.g_2(ef,
                contextProvider30, executorProvider18));
        // H copies dA, which copies dy, which copies do__2, and so on back to ar, so H holds
        // r_2.a.
        H = dA;
        // bv_2 is this package's class, unrelated to the field bv.
        I = com.google.android.libraries.navigation.internal.aes.e_2.d(bv_2.a);
        J = new com.google.android.libraries.navigation.internal.is.by(this.an);
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider9 = R;
        // ac() calls the static ib.q_2.c on R.a() for each call instead of reading K.
        K = new com.google.android.libraries.navigation.internal.ib.q_2(taskExecutorProvider9);
        // Reuses the local timeSource, which is ic.a_2.a, declared near the start of the
        // constructor. R() uses ic.b_2.b() instead.
        L = new com.google.android.libraries.navigation.internal.ib.s_2(timeSource);
        com.google.android.libraries.navigation.internal.aes.k_2 clockProvider6 = m;
        M = com.google.android.libraries.navigation.internal.aes.e_2.d(new cb_2(clockProvider6));
        N = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.qu.f_2.a);
    }

    /**
     * Builds the base layer that the rest of the constructor reads: b to i, plus O to ae_2. Each
     * statement reads only fields assigned above it in this method. U is shared by V, Y, ab and
     * ae_2, and R is shared by V, ab and g.
     */
    private final void ad(com.google.android.libraries.navigation.internal.aal.bf_2 rootModule) {
        // b is assigned and cast to aes.f_2 in one expression. The cast local goes to ci_2 for O,
        // while c is built from the field b.
        com.google.android.libraries.navigation.internal.aes.f_2 rootModuleInstance = (com.google.android.libraries.navigation.internal.aes.f_2) (b = com.google.android.libraries.navigation.internal.aes.g_2.b(rootModule));
        O = com.google.android.libraries.navigation.internal.aes.e_2.d(new ci_2(rootModuleInstance));
        com.google.android.libraries.navigation.internal.aes.k_2 rootModuleProvider = b;
        // c and d are each assigned and kept in a local so the next statement can take the same
        // value.
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider = c = com.google.android.libraries.navigation.internal.aes.e_2.d(new bj_2(rootModuleProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider = d = com.google.android.libraries.navigation.internal.aes.e_2.d(new bt_2(contextProvider));
        P = new com.google.android.libraries.navigation.internal.dq.b_2(networkMonitorProvider);
        // e uses q_2.b rather than e_2.d. F() reads it, and Q, R and h take it here.
        e = com.google.android.libraries.navigation.internal.aes.q_2.b(com.google.android.libraries.navigation.internal.mg.c_2.a);
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider = f = com.google.android.libraries.navigation.internal.aes.e_2.d(bl_2.a);
        com.google.android.libraries.navigation.internal.aes.k_2 eventEmitter = P;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider2 = d;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource = e;
        // Q takes P, d, e and f, so all four must be assigned before this statement.
        Q = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.dn.b_2(eventEmitter,
                networkMonitorProvider2, clockSource, listenerProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider2 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource2 = e;
        com.google.android.libraries.navigation.internal.ic.b_2 timeSource = com.google.android.libraries.navigation.internal.ic.a_2.a;
        // The timeSource local here is separate from the constructor's local of the same name,
        // though both read ic.a_2.a.
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider = R = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ib.ad_2(contextProvider2,
                clockSource2, timeSource));
        // One local r_2.a fills S, T, X and ad, and is also passed to g and to U.
        com.google.android.libraries.navigation.internal.aes.k_2 absentProvider = r_2.a;
        S = absentProvider;
        g = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ja.j_2(taskExecutorProvider,
                absentProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource3 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider2 = f;
        h = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.kc.e_2(clockSource3,
                listenerProvider2));
        T = absentProvider;
        // U is stored and cast in one expression so V receives exactly the stored object.
        com.google.android.libraries.navigation.internal.mi.b_2 threadSource = (com.google.android.libraries.navigation.internal.mi.b_2) (U = new com.google.android.libraries.navigation.internal.mi.b_2(absentProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider2 = R;
        // V is stored and cast in one expression. W wraps the cast local.
        com.google.android.libraries.navigation.internal.ib.ah_2 threadFactory = (com.google.android.libraries.navigation.internal.ib.ah_2) (V = new com.google.android.libraries.navigation.internal.ib.ah_2(taskExecutorProvider2,
                threadSource));
        W = new q_2(threadFactory);
        X = absentProvider;
        com.google.android.libraries.navigation.internal.aes.k_2 threadSourceProvider = U;
        com.google.android.libraries.navigation.internal.aes.k_2 executorSupplier = Y = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ne.d_2(threadSourceProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 wrappedThreadFactory = W;
        com.google.android.libraries.navigation.internal.aes.k_2 betaSource = X;
        // Q() mirrors this shape, passing V through yg.ao_2.i and using yg.a_2.a in place of X.
        i = new com.google.android.libraries.navigation.internal.ne.b_2(wrappedThreadFactory, betaSource, executorSupplier);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider3 = c;
        // Z is stored and cast in one expression. aa receives the cast local.
        com.google.android.libraries.navigation.internal.hy.r_2 keyHolder = (com.google.android.libraries.navigation.internal.hy.r_2) (Z = new com.google.android.libraries.navigation.internal.hy.r_2(contextProvider3));
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource4 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider3 = f;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider = i;
        aa = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.gq.e_2(contextProvider3,
                clockSource4, listenerProvider3, executorProvider, keyHolder));
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider3 = R;
        com.google.android.libraries.navigation.internal.aes.k_2 threadSourceProvider2 = U;
        // ab is stored and cast in one expression. ac wraps the cast local.
        com.google.android.libraries.navigation.internal.ib.aj_2 threadPoolBridge = (com.google.android.libraries.navigation.internal.ib.aj_2) (ab = new com.google.android.libraries.navigation.internal.ib.aj_2(taskExecutorProvider3,
                threadSourceProvider2));
        ac = new q_2(threadPoolBridge);
        ad = absentProvider;
        com.google.android.libraries.navigation.internal.aes.k_2 threadSourceProvider3 = U;
        // ae_2 is the last field ad assigns. It completes the inputs of af.
        ae_2 = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ne.f_2(threadSourceProvider3));
    }

    /**
     * Assigns the fields that need inputs built in the constructor, such as p, dz, dD, dH, dI, cE
     * and am, and that the constructor's last statements read. Inside, u comes before dJ, dN
     * before x, dZ and z, x and y before dZ, and dZ before z.
     */
    private final void ae() {
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider = i;
        this.u = new com.google.android.libraries.navigation.internal.qo.b_2(executorProvider);
        com.google.android.libraries.navigation.internal.aes.k_2 configHolderProvider = p;
        // v is stored and kept in a local so dJ receives the same value.
        com.google.android.libraries.navigation.internal.aes.k_2 mapModelProvider = v = com.google.android.libraries.navigation.internal.aes.q_2.b(new com.google.android.libraries.geo.mapcore.api.model.bc_2(configHolderProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider = c;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource = e;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider = f;
        com.google.android.libraries.navigation.internal.aes.k_2 sessionRenderer = this.dH;
        com.google.android.libraries.navigation.internal.aes.k_2 localeSupplier = this.aj;
        com.google.android.libraries.navigation.internal.aes.k_2 serviceRenderer = this.dI;
        com.google.android.libraries.navigation.internal.aes.k_2 queueProvider = this.u;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider2 = i;
        // Nine inputs, including the just-built u and v and the constructor's dH and dI.
        this.dJ = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.qi.bv_2(contextProvider,
                clockSource, listenerProvider, sessionRenderer, localeSupplier, serviceRenderer, queueProvider, mapModelProvider, executorProvider2));
        com.google.android.libraries.navigation.internal.aes.k_2 injectorBridge = this.an;
        // dK is stored and cast in one expression so w receives the stored object. C later reads
        // the field.
        az_2 styleSource = (az_2) (dK = new az_2(injectorBridge));
        com.google.android.libraries.navigation.internal.aes.k_2 locationProvider = k;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource2 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider2 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 sessionConfigProvider = this.r;
        w = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.al_2(locationProvider,
                clockSource2, contextProvider2, sessionConfigProvider, styleSource));
        com.google.android.libraries.navigation.internal.aes.k_2 trackerDeferred = this.am;
        // dL is built on am, which d_2.b has already received by the time ae runs.
        this.dL = new com.google.android.libraries.navigation.internal.gq.i_2(trackerDeferred);
        com.google.android.libraries.navigation.internal.aes.k_2 absentProvider = r_2.a;
        dM = absentProvider;
        com.google.android.libraries.navigation.internal.aes.k_2 renderSource = this.dz;
        com.google.android.libraries.navigation.internal.aes.k_2 configHolderProvider2 = p;
        // dN takes dz, r_2.a and p. x, dZ and z all take it.
        this.dN = new com.google.android.libraries.navigation.internal.fi.b_2(renderSource, absentProvider, configHolderProvider2);
        com.google.android.libraries.navigation.internal.aes.k_2 routeService = this.cE;
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider = R;
        // dO is stored and cast in one expression. dP wraps the cast local.
        com.google.android.libraries.navigation.internal.hm.d_2 routeBinding = (com.google.android.libraries.navigation.internal.hm.d_2) (dO = new com.google.android.libraries.navigation.internal.hm.d_2(routeService,
                taskExecutorProvider));
        this.dP = new com.google.android.libraries.navigation.internal.hm.e_2(routeBinding);
        com.google.android.libraries.navigation.internal.aes.k_2 scopeProvider = af;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider3 = i;
        com.google.android.libraries.navigation.internal.aes.k_2 cookieProvider = bg;
        com.google.android.libraries.navigation.internal.aes.f_2 emptyProvider = com.google.android.libraries.navigation.internal.aes.p_2.a;
        // This p_2.a local is separate from the constructor's emptyProvider but holds the same
        // static value.
        this.dQ = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.nl.a_2(scopeProvider,
                executorProvider3, cookieProvider, emptyProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 threadBridge = this.dw;
        // dR is stored and cast in one expression so dT takes the stored object.
        q_2 wrappedThreadBridge = (q_2) (dR = new q_2(threadBridge));
        dS = absentProvider;
        com.google.android.libraries.navigation.internal.aes.k_2 threadSourceExecutor = this.dx;
        // Same three-part shape as i, af and l: a q_2 wrapper of something built on R, then r_2.a,
        // then dx.
        this.dT = new com.google.android.libraries.navigation.internal.ne.c_2(wrappedThreadBridge, absentProvider, threadSourceExecutor);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider3 = c;
        this.dU = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.jd.a_2(contextProvider3));
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider = d;
        this.dV = new com.google.android.libraries.navigation.internal.ql.e_2(networkMonitorProvider);
        com.google.android.libraries.navigation.internal.aes.k_2 injectorBridge2 = this.an;
        this.dW = new com.google.android.libraries.navigation.internal.is.au_2(injectorBridge2);
        com.google.android.libraries.navigation.internal.aes.k_2 defaultsProvider;
        dX = defaultsProvider = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.ga.b_2.a);
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider4 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 overlayChannel = this.dn;
        com.google.android.libraries.navigation.internal.aes.k_2 routeBindingProvider = this.dP;
        com.google.android.libraries.navigation.internal.aes.k_2 networkCollector = this.dQ;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource3 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 locationProvider2 = k;
        com.google.android.libraries.navigation.internal.aes.k_2 configHolderProvider3 = p;
        com.google.android.libraries.navigation.internal.aes.k_2 routingProvider = l;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider4 = i;
        com.google.android.libraries.navigation.internal.aes.k_2 threadExecutorProvider = this.dT;
        com.google.android.libraries.navigation.internal.aes.k_2 renderBridge = this.dN;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider2 = f;
        com.google.android.libraries.navigation.internal.aes.k_2 mapStateProvider = this.dJ;
        com.google.android.libraries.navigation.internal.aes.k_2 contextLoader = this.dU;
        com.google.android.libraries.navigation.internal.aes.k_2 monitorBridge = this.dV;
        com.google.android.libraries.navigation.internal.aes.k_2 networkMonitorProvider2 = d;
        com.google.android.libraries.navigation.internal.aes.k_2 injectorView = this.dW;
        com.google.android.libraries.navigation.internal.aes.k_2 displayOptionsProvider = o;
        // Nineteen inputs, including dn, dP, dQ, dT, dN, dJ, dU, dV, dW and dX. dY holds the
        // ql.y_2 object, and x holds the result of e_2.d.
        x = com.google.android.libraries.navigation.internal.aes.e_2.d(dY = new com.google.android.libraries.navigation.internal.ql.y_2(contextProvider4,
                overlayChannel, routeBindingProvider, networkCollector, clockSource3, locationProvider2, configHolderProvider3, routingProvider, executorProvider4, threadExecutorProvider, renderBridge, listenerProvider2, mapStateProvider, contextLoader, monitorBridge, networkMonitorProvider2, injectorView, displayOptionsProvider, defaultsProvider));
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider2 = R;
        // y is stored and cast to ib.ae so dZ receives the same object. C reads the field later.
        com.google.android.libraries.navigation.internal.ib.ae taskScheduler = (com.google.android.libraries.navigation.internal.ib.ae) (y = new com.google.android.libraries.navigation.internal.ib.ae(taskExecutorProvider2));
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource4 = e;
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider5 = c;
        com.google.android.libraries.navigation.internal.aes.k_2 mapControllerProvider = x;
        com.google.android.libraries.navigation.internal.aes.k_2 renderBridge2 = this.dN;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider3 = f;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider5 = i;
        com.google.android.libraries.navigation.internal.aes.k_2 mapStateProvider2 = this.dJ;
        com.google.android.libraries.navigation.internal.aes.k_2 sessionConfigProvider2 = this.r;
        // dZ is stored and also kept in viewportProvider so z can take it.
        com.google.android.libraries.navigation.internal.aes.k_2 viewportProvider = dZ = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.ao_2(clockSource4,
                contextProvider5, mapControllerProvider, renderBridge2, listenerProvider3, taskScheduler, executorProvider5, mapStateProvider2, sessionConfigProvider2));
        com.google.android.libraries.navigation.internal.aes.k_2 trackerProvider = this.dL;
        com.google.android.libraries.navigation.internal.aes.k_2 configHolderProvider4 = p;
        com.google.android.libraries.navigation.internal.aes.k_2 renderBridge3 = this.dN;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerProvider4 = f;
        com.google.android.libraries.navigation.internal.aes.k_2 executorProvider6 = i;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource5 = e;
        z = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.an_2(trackerProvider,
                configHolderProvider4, renderBridge3, listenerProvider4, executorProvider6, viewportProvider, clockSource5));
        com.google.android.libraries.navigation.internal.aes.k_2 hubQueue = this.dD;
        // ea wraps dD, which the constructor assigned before calling ae.
        ea = new p_2(hubQueue);
        com.google.android.libraries.navigation.internal.aes.k_2 routeService2 = this.cE;
        com.google.android.libraries.navigation.internal.aes.k_2 taskExecutorProvider3 = R;
        // eb takes cE and R. The constructor wraps it in hl.aa_2 as ec.
        eb = new com.google.android.libraries.navigation.internal.hl.z_2(routeService2, taskExecutorProvider3);
    }

    // Resolves both deferred session and tracker instances before deriving the shared state from the session.
    private final com.google.android.libraries.navigation.internal.gn.h_2 f() {
        // The cast to gq.a_2 throws ClassCastException if al.a() yields anything else. W, Y and Z
        // each call f(), so each of those calls goes through al.a() and am.a() again.
        com.google.android.libraries.navigation.internal.gq.a_2 session = (com.google.android.libraries.navigation.internal.gq.a_2) al.a();
        // The result of am.a() must also cast to iv.a_2, or f() throws before it reaches the
        // return.
        com.google.android.libraries.navigation.internal.iv.a_2 tracker = (com.google.android.libraries.navigation.internal.iv.a_2) am.a();
        // Calls the static c of ix.a_2, the class used for the field an, with only session.
        return com.google.android.libraries.navigation.internal.ix.a_2.c(session);
    }

    /**
     * Reads m, not the field A.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.hu.v_2 A() {
        return (com.google.android.libraries.navigation.internal.hu.v_2) m.a();
    }

    /**
     * Reads g; B() and the field B are different members.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ja.e_2 B() {
        return (com.google.android.libraries.navigation.internal.ja.e_2) g.a();
    }

    /**
     * Reads q, the same field that w() reads with a different cast.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ju.n_2 C() {
        return (com.google.android.libraries.navigation.internal.ju.n_2) q.a();
    }

    /**
     * Reads h, which only this method uses.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.kc.d_2 D() {
        return (com.google.android.libraries.navigation.internal.kc.d_2) h.a();
    }

    /**
     * Reads f.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.kh.b_2 E() {
        return (com.google.android.libraries.navigation.internal.kh.b_2) f.a();
    }

    /**
     * Reads e.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.mg.b_2 F() {
        return (com.google.android.libraries.navigation.internal.mg.b_2) e.a();
    }

    /**
     * Reads s, built on r_2.a and dp.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.nd.a_2 G() {
        return (com.google.android.libraries.navigation.internal.nd.a_2) s.a();
    }

    /**
     * Reads p, not the field H.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.oa.p_2 H() {
        return (com.google.android.libraries.navigation.internal.oa.p_2) p.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qm.f_2 I() {
        throw null;
    }

    /**
     * Reads the field t, not the method t().
     */
    @Override
    public final com.google.android.libraries.geo.mapcore.renderer.aj_2 J() {
        return (com.google.android.libraries.geo.mapcore.renderer.aj_2) t.a();
    }

    /**
     * Reads dr, which holds ib.a_2.a.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 K() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) dr.a();
    }

    /**
     * Reads dt, which holds ib.c_2.a.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 L() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) dt.a();
    }

    /**
     * Reads dv, which holds ib.e_2.a.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 M() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) dv.a();
    }

    /**
     * Reads dq, which holds ib.g_2.a.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 N() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) dq.a();
    }

    /**
     * Reads du, which holds ib.i_2.a.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 O() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) du.a();
    }

    /**
     * Reads ds, which holds ib.k_2.a.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vw.c_2 P() {
        return (com.google.android.libraries.navigation.internal.vw.c_2) ds.a();
    }

    /**
     * Calls ne.b_2.c on each invocation, with V through yg.ao_2.i, the b() constant and Y. This
     * mirrors field i's inputs W, X and Y but is computed on every call instead of read from a
     * field.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.zk.bl_2 Q() {
        return com.google.android.libraries.navigation.internal.ne.b_2.c(com.google.android.libraries.navigation.internal.yg.ao_2.i(V),
                com.google.android.libraries.navigation.internal.yg.a_2.a, Y);
    }

    /**
     * Calls ib.s_2.b with ic.b_2.b() on every invocation. Field L is built from the same ib.s_2
     * class, but with ic.a_2.a.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.zk.bl_2 R() {
        return com.google.android.libraries.navigation.internal.ib.s_2.b(com.google.android.libraries.navigation.internal.ic.b_2.b());
    }

    /**
     * Calls R.a() on every invocation and hands the result to ib.ae.c. Field y instead wraps R
     * itself in ib.ae.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.zk.bl_2 S() {
        return com.google.android.libraries.navigation.internal.ib.ae.c((com.google.android.libraries.navigation.internal.ia.aj_2) R.a());
    }

    /**
     * Same shape as Q(), over ap and as, matching the inputs aq, ar and as of field l.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.zk.bl_2 T() {
        return com.google.android.libraries.navigation.internal.ne.h_2.c(com.google.android.libraries.navigation.internal.yg.ao_2.i(ap),
                com.google.android.libraries.navigation.internal.yg.a_2.a, as);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.abj.k_2 U() {
        throw null;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.abj.m_2 V() {
        throw null;
    }

    /**
     * Goes through f(), and so through al.a() and am.a(), then calls the static b of is.cg_2, the
     * class of field o.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.abj.da_2 W() {
        return com.google.android.libraries.navigation.internal.is.cg_2.b(f());
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aem.cc_2 X() {
        throw null;
    }

    /**
     * Goes through f(), then calls the static b of is.by, the class of field J.
     */
    @Override
    public final gg_2 Y() {
        return com.google.android.libraries.navigation.internal.is.by.b(f());
    }

    /**
     * Goes through f(), then calls the static c of is.cs_2, the class of field r.
     */
    @Override
    public final md_2 Z() {
        return com.google.android.libraries.navigation.internal.is.cs_2.c(f());
    }

    /**
     * Returns this, the same reference as field a. The return compiles because o_2 implements only
     * bc_2, so nv.a_2 must be bc_2 or one of its supertypes.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.nv.a_2 a() {
        return this;
    }

    @Override
    public final Runnable aa() {
        throw null;
    }

    @Override
    public final Map ab() {
        throw null;
    }

    /**
     * Calls R.a() on every invocation, casts it to ia.aj_2 and passes it to ib.q_2.c. Field K
     * wraps R with the same ib.q_2 class.
     */
    @Override
    public final Executor ac() {
        return com.google.android.libraries.navigation.internal.ib.q_2.c((com.google.android.libraries.navigation.internal.ia.aj_2) R.a());
    }

    /**
     * Returns the constant yg.a_2.a, the same value Q() and T() pass as their middle argument.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.yg.ao_2 b() {
        return com.google.android.libraries.navigation.internal.yg.a_2.a;
    }

    /**
     * Reads bN, not the field bH, which holds r_2.a.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.yg.ao_2 bH() {
        return (com.google.android.libraries.navigation.internal.yg.ao_2) bN.a();
    }

    /**
     * Reads dF, built from the extension module.
     */
    @Override
    public final dd_2 d() {
        return (dd_2) dF.a();
    }

    @Override
    public final void e() {}

    /**
     * Reads v, not the method v().
     */
    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.ba_2 g() {
        return (com.google.android.libraries.geo.mapcore.api.model.ba_2) v.a();
    }

    /**
     * Reads E, which wraps D. l() reads D itself.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ot.e_2 h() {
        return (com.google.android.libraries.navigation.internal.ot.e_2) E.a();
    }

    /**
     * Reads the field A, not the method A().
     */
    @Override
    public final com.google.android.libraries.navigation.internal.oz.c_2 i() {
        return (com.google.android.libraries.navigation.internal.oz.c_2) A.a();
    }

    /**
     * Reads w.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ps.d_2 j() {
        return (com.google.android.libraries.navigation.internal.ps.d_2) w.a();
    }

    /**
     * Reads z.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.px.x_2 k() {
        return (com.google.android.libraries.navigation.internal.px.x_2) z.a();
    }

    /**
     * Reads D.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.px.cm_2 l() {
        return (com.google.android.libraries.navigation.internal.px.cm_2) D.a();
    }

    /**
     * Reads F.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.qh.a_2 m() {
        return (com.google.android.libraries.navigation.internal.qh.a_2) F.a();
    }

    /**
     * Reads C, the twenty-one-input ph.as_2.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.qi.ce_2 n() {
        return (com.google.android.libraries.navigation.internal.qi.ce_2) C.a();
    }

    /**
     * Reads x, not dY.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.qm.h_2 o() {
        return (com.google.android.libraries.navigation.internal.qm.h_2) x.a();
    }

    /**
     * Calls Q() and wraps the result with new qo.a_2, so every call returns a distinct object.
     * Field u wraps i in qo.b_2 instead.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.qo.a_2 p() {
        com.google.android.libraries.navigation.internal.zk.bl_2 executor = Q();
        return new com.google.android.libraries.navigation.internal.qo.a_2(executor);
    }

    /**
     * Reads B.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.yg.bs_2 q() {
        return (com.google.android.libraries.navigation.internal.yg.bs_2) B.a();
    }

    /**
     * Reads c.
     */
    @Override
    public final Context r() {
        return (Context) c.a();
    }

    /**
     * Reads O.
     */
    @Override
    public final Resources s() {
        return (Resources) O.a();
    }

    /**
     * Builds a new dp.c_2 on every call from the method Q() and the field Q's a(), two different
     * members that share a name. Field j is built from dp.d_2 over i and the field Q.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.do_.c_2 t() {
        com.google.android.libraries.navigation.internal.zk.bl_2 executor = Q();
        com.google.android.libraries.navigation.internal.do_.d_2 dataSource = (com.google.android.libraries.navigation.internal.do_.d_2) Q.a();
        com.google.android.libraries.navigation.internal.dp.c_2 eventBusHost = new com.google.android.libraries.navigation.internal.dp.c_2(executor,
                dataSource);
        // h() is called before the object is returned, so callers receive it only after that call
        // has completed.
        eventBusHost.h();
        return eventBusHost;
    }

    /**
     * Reads k.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.gb.f_2 u() {
        return (com.google.android.libraries.navigation.internal.gb.f_2) k.a();
    }

    /**
     * Reads n, not the field v.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.gi.a_2 v() {
        return (com.google.android.libraries.navigation.internal.gi.a_2) n.a();
    }

    /**
     * Reads q, the same field C() reads with a different cast.
     */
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
     * Reads d.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.hr.f_2 z() {
        return (com.google.android.libraries.navigation.internal.hr.f_2) d.a();
    }
}
