package com.google.android.libraries.navigation.internal.bs;

import com.google.android.libraries.navigation.internal.guidance2.lb_2;
import com.google.android.libraries.navigation.internal.guidance2.ld_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;

import java.util.Arrays;

public final class r_2 extends cg_2 {
    /**
     * Java serialization checks this value when reading a stored instance and rejects the stream
     * if it differs, so it must change only together with an incompatible field layout.
     */
    private static final long serialVersionUID = 5027661431752341498L;
    public final lb_2 a;
    public final String b;
    public final com.google.android.libraries.geo.mapcore.api.model.j_2 c;
    public final com.google.android.libraries.geo.mapcore.api.model.r_2 d;
    public final String e;
    public final com.google.android.libraries.navigation.internal.if_.b_2 f;
    public final com.google.android.libraries.navigation.internal.if_.b_2 g;
    public final com.google.android.libraries.navigation.internal.if_.b_2 h;
    public final boolean i;
    public final boolean j;
    public final int k;
    public final com.google.android.libraries.navigation.internal.pg.d_2 l;
    public final String m;
    public final boolean n;
    public final com.google.android.libraries.navigation.internal.act.at_2 o;
    public final com.google.android.libraries.navigation.internal.if_.b_2 p;
    public final com.google.android.libraries.navigation.internal.if_.b_2 q;
    public final er_2 r;
    /**
     * s and t are kept by reference from the constructor and handed out as-is by F() and E(), so
     * writing into either array later changes the results of equals, hashCode and toString.
     */
    public final byte[] s;
    public final byte[] t;
    public final String u;
    public final com.google.android.libraries.navigation.internal.if_.b_2 v;
    public final er_2 w;
    public final com.google.android.libraries.navigation.internal.if_.b_2 x;
    public final String y;
    public final String z;
    public final com.google.android.libraries.navigation.internal.if_.b_2 A;
    public final boolean B;
    /**
     * Unlike the primitive B, C can be null; it then hashes as 0 and prints as null, while true
     * and false hash as 1231 and 1237.
     */
    public final Boolean C;
    public final com.google.android.libraries.navigation.internal.if_.b_2 D;
    /**
     * Zero means unset: equals, hashCode and toString all treat 0 as absent, and only a nonzero
     * value is ever passed to ld_2.
     */
    public final int F;
    public final int E;

    /**
     * Stores each argument unchanged, with no checks or copies; a and o must be non-null for
     * equals, and a, o, r and w must be non-null for hashCode, because those are dereferenced
     * without a null test.
     */
    public r_2(lb_2 a, String b, com.google.android.libraries.geo.mapcore.api.model.j_2 c,
            com.google.android.libraries.geo.mapcore.api.model.r_2 d, String e,
            com.google.android.libraries.navigation.internal.if_.b_2 f,
            com.google.android.libraries.navigation.internal.if_.b_2 g,
            com.google.android.libraries.navigation.internal.if_.b_2 h, boolean i, boolean j, int k,
            com.google.android.libraries.navigation.internal.pg.d_2 l, String m, boolean n,
            com.google.android.libraries.navigation.internal.act.at_2 o,
            com.google.android.libraries.navigation.internal.if_.b_2 p,
            com.google.android.libraries.navigation.internal.if_.b_2 q, er_2 r, byte[] s, byte[] t, String u,
            com.google.android.libraries.navigation.internal.if_.b_2 v, er_2 w,
            com.google.android.libraries.navigation.internal.if_.b_2 x, String y, String z,
            com.google.android.libraries.navigation.internal.if_.b_2 A, boolean B, Boolean C,
            com.google.android.libraries.navigation.internal.if_.b_2 D, int F, int E) {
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
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.F = F;
        this.E = E;
    }

    /**
     * Accessor names differ from field names: A() reports field B, and equals pairs each field
     * with the accessor shown here, so adding a field means matching changes in equals, hashCode
     * and toString at the same position.
     */
    @Override
    public final boolean A() {
        return B;
    }

    @Override
    public final boolean B() {
        return j;
    }

    @Override
    public final boolean C() {
        return i;
    }

    @Override
    public final boolean D() {
        return n;
    }

    @Override
    public final byte[] E() {
        return t;
    }

    @Override
    public final byte[] F() {
        return s;
    }

    @Override
    public final void G() {}

    @Override
    public final void H() {}

    @Override
    public final void I() {}

    @Override
    public final int J() {
        return F;
    }

    @Override
    public final int a() {
        return E;
    }

    @Override
    public final int b() {
        return k;
    }

    @Override
    public final cf_2 c() {
        // Each call builds a fresh q_2 from this instance; this instance itself is never changed.
        return new q_2(this);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.if_.b_2 d() {
        return x;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.if_.b_2 e() {
        return v;
    }

    /**
     * Returns true for the same reference, false for null or any non-cg_2, and otherwise compares
     * field by field against the other object's accessors, so an r_2 can equal a different cg_2
     * type holding the same values. Nullable references match when both are null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof cg_2) {
            cg_2 other = (cg_2) o;
            // a is dereferenced without a null check, so a null a throws NullPointerException here
            // instead of returning false.
            if (a.equals(other.s())) {
                String b = this.b;
                if (b == null ? other.x() == null : b.equals(other.x())) {
                    com.google.android.libraries.geo.mapcore.api.model.j_2 c = this.c;
                    if (c == null ? other.m() == null : c.equals(other.m())) {
                        com.google.android.libraries.geo.mapcore.api.model.r_2 d = this.d;
                        if (d == null ? other.n() == null : d.equals(other.n())) {
                            String e = this.e;
                            if (e == null ? other.w() == null : e.equals(other.w())) {
                                com.google.android.libraries.navigation.internal.if_.b_2 f = this.f;
                                if (f == null ? other.f() == null : f.equals(other.f())) {
                                    com.google.android.libraries.navigation.internal.if_.b_2 g = this.g;
                                    if (g == null ? other.k() == null : g.equals(other.k())) {
                                        com.google.android.libraries.navigation.internal.if_.b_2 h = this.h;
                                        // The primitives i, j and k compare with ==, against the
                                        // other side's C(), B() and b() respectively.
                                        if ((h == null ? other.h() == null : h.equals(other.h())) && this.i == other.C()
                                                && j == other.B() && k == other.b()) {
                                            com.google.android.libraries.navigation.internal.pg.d_2 l = this.l;
                                            if (l == null ? other.o() == null : l.equals(other.o())) {
                                                String m = this.m;
                                                if ((m == null ? other.y() == null : m.equals(other.y())) && n == other.D()
                                                        && this.o.equals(other.r())) {
                                                    com.google.android.libraries.navigation.internal.if_.b_2 p = this.p;
                                                    if (p == null ? other.j() == null : p.equals(other.j())) {
                                                        com.google.android.libraries.navigation.internal.if_.b_2 q = this.q;
                                                        if ((q == null ? other.i() == null : q.equals(other.i()))
                                                                && ht_2.i(r, other.q())) {
                                                            byte[] s = this.s;
                                                            // Same class: read the arrays directly instead of through the accessors.
                                                            boolean sameType = other instanceof r_2;
                                                            // Arrays.equals compares contents, so two distinct
                                                            // arrays holding the same bytes match, and two null
                                                            // arrays match as well.
                                                            if (Arrays.equals(s, sameType ? ((r_2) other).s : other.F())
                                                                    && Arrays.equals(t, sameType ? ((r_2) other).t : other.E())) {
                                                                String u = this.u;
                                                                if (u == null ? other.u() == null : u.equals(other.u())) {
                                                                    com.google.android.libraries.navigation.internal.if_.b_2 v = this.v;
                                                                    if ((v == null ? other.e() == null : v.equals(other.e()))
                                                                            && ht_2.i(w, other.p())) {
                                                                        com.google.android.libraries.navigation.internal.if_.b_2 x = this.x;
                                                                        if (x == null ? other.d() == null
                                                                                : x.equals(other.d())) {
                                                                            // Called at the slot where toString prints false and
                                                                            // hashCode mixes in 0x4d5; r_2's own I() does
                                                                            // nothing.
                                                                            other.I();
                                                                            String y = this.y;
                                                                            if (y == null ? other.v() == null
                                                                                    : y.equals(other.v())) {
                                                                                String z = this.z;
                                                                                if (z == null ? other.z() == null
                                                                                        : z.equals(other.z())) {
                                                                                    com.google.android.libraries.navigation.internal.if_.b_2 A = this.A;
                                                                                    if ((A == null ? other.l() == null
                                                                                            : A.equals(other.l())) && B == other.A()) {
                                                                                        Boolean C = this.C;
                                                                                        if (C == null ? other.t() == null
                                                                                                : C.equals(other.t())) {
                                                                                            // G() here and H() below sit at the two slots that
                                                                                            // toString prints as null and hashCode steps over.
                                                                                            other.G();
                                                                                            com.google.android.libraries.navigation.internal.if_.b_2 D = this.D;
                                                                                            if (D == null ? other.g() == null
                                                                                                    : D.equals(other.g())) {
                                                                                                other.H();
                                                                                                int F = this.F;
                                                                                                // Both branches reduce to F == other.J(); the zero
                                                                                                // test mirrors how hashCode and toString treat zero
                                                                                                // as unset.
                                                                                                if ((F == 0 ? other.J() == 0 : F == other.J())
                                                                                                        && E == other.a()) {
                                                                                                return true;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first mismatching field, or when o is not a cg_2.
        return false;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.if_.b_2 f() {
        return f;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.if_.b_2 g() {
        return D;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.if_.b_2 h() {
        return h;
    }

    /**
     * Each step XORs one field's hash into the running value and then multiplies by 1000003, in
     * the same order that equals checks the fields; null references add 0, booleans add 1231 or
     * 1237, and arrays add Arrays.hashCode of their contents.
     */
    @Override
    public final int hashCode() {
        // 0xf4243 equals 1000003, so this is 1 * 1000003 XOR a's hash, the fold's first step; an a
        // hashing to 0 starts the fold at 1000003.
        int hash = a.hashCode() ^ 0xf4243;
        String b = this.b;
        int nullHash = 0;
        int hash2 = (hash * 1000003 ^ (b == null ? 0 : b.hashCode())) * 1000003;
        com.google.android.libraries.geo.mapcore.api.model.j_2 c = this.c;
        int hash3 = (hash2 ^ (c == null ? 0 : c.hashCode())) * 1000003;
        com.google.android.libraries.geo.mapcore.api.model.r_2 d = this.d;
        int hash4 = (hash3 ^ (d == null ? 0 : d.hashCode())) * 1000003;
        String e = this.e;
        int hash5 = (hash4 ^ (e == null ? 0 : e.hashCode())) * 1000003;
        com.google.android.libraries.navigation.internal.if_.b_2 f = this.f;
        int hash6 = (hash5 ^ (f == null ? 0 : f.hashCode())) * 1000003;
        com.google.android.libraries.navigation.internal.if_.b_2 g = this.g;
        int hash7 = (hash6 ^ (g == null ? 0 : g.hashCode())) * 1000003;
        com.google.android.libraries.navigation.internal.if_.b_2 h = this.h;
        int hash8 = (hash7 ^ (h == null ? 0 : h.hashCode())) * 1000003;
        boolean i = this.i;
        // 1231 and 1237 are the hash codes of true and false.
        int trueHash = 1231;
        // Worked example: with i true, j false and k = 5 this is (((hash8 ^ 1231) * 1000003 ^
        // 1237) * 1000003 ^ 5) * 1000003, every int multiplication wrapping on overflow.
        int hash9 = (((hash8 ^ (true != i ? 1237 : 1231)) * 1000003 ^ (true != j ? 1237 : 1231)) * 1000003 ^ k) * 1000003;
        com.google.android.libraries.navigation.internal.pg.d_2 l = this.l;
        int hash10 = (hash9 ^ (l == null ? 0 : l.hashCode())) * 1000003;
        String m = this.m;
        // m is null-guarded, n adds 1231 or 1237, and o's hash is taken with no null test.
        int hash11 = (((hash10 ^ (m == null ? 0 : m.hashCode())) * 1000003 ^ (true != n ? 1237 : 1231)) * 1000003
                ^ o.hashCode()) * 1000003;
        com.google.android.libraries.navigation.internal.if_.b_2 p = this.p;
        int hash12 = (hash11 ^ (p == null ? 0 : p.hashCode())) * 1000003;
        com.google.android.libraries.navigation.internal.if_.b_2 q = this.q;
        // r here and w below have no null guard, unlike the nullable fields, so both must be set
        // before hashing; Arrays.hashCode gives 0 for a null array.
        int hash13 = ((((hash12 ^ (q == null ? 0 : q.hashCode())) * 1000003 ^ r.hashCode()) * 1000003 ^ Arrays.hashCode(s))
                * 1000003 ^ Arrays.hashCode(t)) * 1000003;
        String u = this.u;
        int hash14 = (hash13 ^ (u == null ? 0 : u.hashCode())) * 1000003;
        com.google.android.libraries.navigation.internal.if_.b_2 v = this.v;
        int hash15 = ((hash14 ^ (v == null ? 0 : v.hashCode())) * 1000003 ^ w.hashCode()) * 1000003;
        com.google.android.libraries.navigation.internal.if_.b_2 x = this.x;
        // 0x4d5 stands for a property that is always false.
        int hash16 = ((hash15 ^ (x == null ? 0 : x.hashCode())) * 1000003 ^ 0x4d5) * 1000003;
        String y = this.y;
        int hash17 = (hash16 ^ (y == null ? 0 : y.hashCode())) * 1000003;
        String z = this.z;
        int hash18 = (hash17 ^ (z == null ? 0 : z.hashCode())) * 1000003;
        com.google.android.libraries.navigation.internal.if_.b_2 A = this.A;
        int hash19 = ((hash18 ^ (A == null ? 0 : A.hashCode())) * 1000003 ^ (true != B ? 1237 : trueHash)) * 1000003;
        Boolean C = this.C;
        int hash20 = hash19 ^ (C == null ? 0 : C.hashCode());
        com.google.android.libraries.navigation.internal.if_.b_2 D = this.D;
        int dHash = D == null ? 0 : D.hashCode();
        int F = this.F;
        // -721379959 is 1000003 squared, stepping over properties that are always null.
        return ((hash20 * -721379959 ^ dHash) * -721379959 ^ (F != 0 ? ld_2.a(F) : nullHash)) * 1000003 ^ E;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.if_.b_2 i() {
        return q;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.if_.b_2 j() {
        return p;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.if_.b_2 k() {
        return g;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.if_.b_2 l() {
        return A;
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.j_2 m() {
        return c;
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.r_2 n() {
        return d;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.pg.d_2 o() {
        return l;
    }

    @Override
    public final er_2 p() {
        return w;
    }

    @Override
    public final er_2 q() {
        return r;
    }

    @Override
    @Deprecated
    public final com.google.android.libraries.navigation.internal.act.at_2 r() {
        return o;
    }

    @Override
    public final lb_2 s() {
        return a;
    }

    @Override
    public final Boolean t() {
        return C;
    }

    /**
     * Prints every field in constructor order inside braces, comma-separated; objects go through
     * String.valueOf, so null prints as null, and arrays through Arrays.toString, so their bytes
     * are listed instead of an identity string.
     */
    @Override
    public final String toString() {
        int F = this.F;
        com.google.android.libraries.navigation.internal.if_.b_2 D = this.D;
        com.google.android.libraries.navigation.internal.if_.b_2 A = this.A;
        com.google.android.libraries.navigation.internal.if_.b_2 x = this.x;
        er_2 w = this.w;
        com.google.android.libraries.navigation.internal.if_.b_2 v = this.v;
        byte[] t = this.t;
        byte[] s = this.s;
        er_2 r = this.r;
        com.google.android.libraries.navigation.internal.if_.b_2 q = this.q;
        com.google.android.libraries.navigation.internal.if_.b_2 p = this.p;
        com.google.android.libraries.navigation.internal.act.at_2 o = this.o;
        com.google.android.libraries.navigation.internal.pg.d_2 l = this.l;
        com.google.android.libraries.navigation.internal.if_.b_2 h = this.h;
        com.google.android.libraries.navigation.internal.if_.b_2 g = this.g;
        com.google.android.libraries.navigation.internal.if_.b_2 f = this.f;
        com.google.android.libraries.geo.mapcore.api.model.r_2 d = this.d;
        com.google.android.libraries.geo.mapcore.api.model.j_2 c = this.c;
        String aText = String.valueOf(a);
        String cText = String.valueOf(c);
        String dText = String.valueOf(d);
        String fText = String.valueOf(f);
        String gText = String.valueOf(g);
        String hText = String.valueOf(h);
        String lText = String.valueOf(l);
        String oText = String.valueOf(o);
        String pText = String.valueOf(p);
        String qText = String.valueOf(q);
        String rText = String.valueOf(r);
        String sText = Arrays.toString(s);
        String tText = Arrays.toString(t);
        String vText = String.valueOf(v);
        String wText = String.valueOf(w);
        String xText = String.valueOf(x);
        String AText = String.valueOf(A);
        String DText = String.valueOf(D);
        // F of zero prints as null, matching how equals and hashCode treat zero as unset; any
        // other value is rendered by ld_2.
        String FText = String.valueOf(F != 0 ? ld_2.toString$ar$edu$badbf1e6_0(F) : "null");
        String b = this.b;
        String e = this.e;
        boolean i = this.i;
        boolean j = this.j;
        int k = this.k;
        String m = this.m;
        boolean n = this.n;
        String u = this.u;
        String y = this.y;
        String z = this.z;
        boolean B = this.B;
        Boolean C = this.C;
        int E = this.E;
        // The literal false after x and the two literal nulls after C and after D fill the same
        // fixed slots where equals calls I(), G() and H().
        return "{" + aText + ", " + b + ", " + cText + ", " + dText + ", " + e + ", " + fText + ", " + gText + ", " + hText + ", " + i
                + ", " + j + ", " + k + ", " + lText + ", " + m + ", " + n + ", " + oText + ", " + pText + ", " + qText + ", "
                + rText + ", " + sText + ", " + tText + ", " + u + ", " + vText + ", " + wText + ", " + xText + ", false, " + y
                + ", " + z + ", " + AText + ", " + B + ", " + C + ", null, " + DText + ", null, " + FText + ", " + E + "}";
    }

    @Override
    public final String u() {
        return u;
    }

    @Override
    public final String v() {
        return y;
    }

    @Override
    public final String w() {
        return e;
    }

    @Override
    public final String x() {
        return b;
    }

    @Override
    public final String y() {
        return m;
    }

    @Override
    public final String z() {
        return z;
    }
}
