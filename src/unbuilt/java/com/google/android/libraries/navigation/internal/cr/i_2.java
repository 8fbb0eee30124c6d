/*
 * Immutable value implementing d_2, built here by h_2.a(). The constructor stores every argument
 * except m, o and q, which are set to null whatever is passed, and i(), j() and k() likewise
 * return null. equals, hashCode and toString all go through the fields in constructor order, so a
 * new field has to be added to all three with matching accessor pairing. Several accessors return
 * a differently named field.
 */
package com.google.android.libraries.navigation.internal.cr;

final class i_2 extends d_2 {
    public final ay_2 a;
    public final ax_2 b;
    public final az_2 c;
    public final boolean d;
    /**
     * s and t are private and read only through q() and o().
     */
    private final boolean s;
    public final int e;
    public final int f;
    private final boolean t;
    public final boolean g;
    public final boolean h;
    public final boolean i;
    public final boolean j;
    public final String k;
    public final com.google.android.libraries.navigation.internal.nz.am_2 l;
    public final com.google.android.libraries.navigation.internal.oc.d_2 m;
    public final com.google.android.libraries.navigation.internal.nz.am_2 n;
    public final com.google.android.libraries.navigation.internal.oc.d_2 o;
    public final com.google.android.libraries.navigation.internal.nz.am_2 p;
    public final com.google.android.libraries.navigation.internal.oc.d_2 q;
    public final boolean r;

    /**
     * The m, o and q arguments are accepted but not stored.
     */
    public i_2(ay_2 a, ax_2 b, az_2 c, boolean d, boolean s, int e, int f, boolean t, boolean g, boolean h, boolean i,
            boolean j, String k, com.google.android.libraries.navigation.internal.nz.am_2 l,
            com.google.android.libraries.navigation.internal.oc.d_2 m,
            com.google.android.libraries.navigation.internal.nz.am_2 n,
            com.google.android.libraries.navigation.internal.oc.d_2 o,
            com.google.android.libraries.navigation.internal.nz.am_2 p,
            com.google.android.libraries.navigation.internal.oc.d_2 q, boolean r) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.s = s;
        this.e = e;
        this.f = f;
        this.t = t;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = null;
        this.n = n;
        this.o = null;
        this.p = p;
        this.q = null;
        this.r = r;
    }

    @Override
    public final int a() {
        return f;
    }

    @Override
    public final int b() {
        return e;
    }

    @Override
    public final ax_2 c() {
        return b;
    }

    @Override
    public final ay_2 d() {
        return a;
    }

    @Override
    public final az_2 e() {
        return c;
    }

    /**
     * Equal when o is any d_2 whose accessors match these fields; a, b and c are dereferenced
     * without null checks, which holds because h_2 only builds with them non-null, while k, l, n
     * and p are compared null-safely.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof d_2) {
            d_2 markerStyle = (d_2) o;
            // Each field is compared with the accessor that returns it here, for example d with
            // r(), s with q(), t with o() and g with t().
            if (a.equals(markerStyle.d()) && b.equals(markerStyle.c()) && c.equals(markerStyle.e())
                    && d == markerStyle.r() && s == markerStyle.q() && e == markerStyle.b()
                    && f == markerStyle.a() && t == markerStyle.o() && g == markerStyle.t() && h == markerStyle.n()
                    && i == markerStyle.m() && j == markerStyle.p()) {
                String k = this.k;
                if (k == null ? markerStyle.l() == null : k.equals(markerStyle.l())) {
                    com.google.android.libraries.navigation.internal.nz.am_2 l = this.l;
                    if (l == null ? markerStyle.f() == null : l.equals(markerStyle.f())) {
                        // The i(), k() and j() results are read but not compared, so the three
                        // null slots never affect equality.
                        markerStyle.i();
                        com.google.android.libraries.navigation.internal.nz.am_2 n = this.n;
                        if (n == null ? markerStyle.h() == null : n.equals(markerStyle.h())) {
                            markerStyle.k();
                            com.google.android.libraries.navigation.internal.nz.am_2 p = this.p;
                            if (p == null ? markerStyle.g() == null : p.equals(markerStyle.g())) {
                                markerStyle.j();
                                if (r == markerStyle.s()) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.am_2 f() {
        return l;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.am_2 g() {
        return p;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.am_2 h() {
        return n;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-1000003-and-xor chain; 0xf4243 equals 1000003, so this is a seed of 1
        // already multiplied once, and booleans add 1231 for true and 1237 for false as
        // Boolean.hashCode does. A null String or am_2 adds 0.
        int headHash = ((a.hashCode() ^ 0xf4243) * 1000003 ^ b.hashCode()) * 1000003 ^ c.hashCode();
        String k = this.k;
        int nullHash = 0;
        int kHash = k == null ? 0 : k.hashCode();
        boolean dValue = d;
        int trueHash = 1231;
        int dHash = true != dValue ? 1237 : 1231;
        // The following steps are interleaved but still mix d, s, e, f, t, g, h, i, j and k in
        // that order, multiplying by 1000003 after each.
        int beforeD = headHash * 1000003;
        int sHash = true != s ? 1237 : 1231;
        int withD = (beforeD ^ dHash) * 1000003;
        int e = this.e;
        int f = this.f;
        int withE = ((withD ^ sHash) * 1000003 ^ e) * 1000003;
        int tHash = true != t ? 1237 : 1231;
        int withF = (withE ^ f) * 1000003;
        int gHash = true != g ? 1237 : 1231;
        int withT = (withF ^ tHash) * 1000003;
        int hHash = true != h ? 1237 : 1231;
        int withG = (withT ^ gHash) * 1000003;
        int withK = ((((withG ^ hHash) * 1000003 ^ (true != i ? 1237 : 1231)) * 1000003 ^ (true != j ? 1237 : 1231)) * 1000003
                ^ kHash) * 1000003;
        com.google.android.libraries.navigation.internal.nz.am_2 l = this.l;
        // The multiply after l is deferred to the return statement.
        int withL = withK ^ (l == null ? 0 : l.hashCode());
        com.google.android.libraries.navigation.internal.nz.am_2 n = this.n;
        int nHash = n == null ? 0 : n.hashCode();
        com.google.android.libraries.navigation.internal.nz.am_2 p = this.p;
        // -721379959 is 1000003 * 1000003: the always-null m, o and q each add a zero hash
        return ((withL * -721379959 ^ nHash) * -721379959 ^ (p != null ? p.hashCode() : nullHash)) * -721379959
                ^ (true != r ? 1237 : trueHash);
    }

    /**
     * Returns null, as j() and k() do, since the constructor drops these values.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.oc.d_2 i() {
        return null;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.oc.d_2 j() {
        return null;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.oc.d_2 k() {
        return null;
    }

    @Override
    public final String l() {
        return k;
    }

    /**
     * The boolean accessors map m() to i, n() to h, o() to t, p() to j, q() to s, r() to d, s() to
     * r and t() to g, and equals relies on this exact pairing.
     */
    @Override
    public final boolean m() {
        return i;
    }

    @Override
    public final boolean n() {
        return h;
    }

    @Override
    public final boolean o() {
        return t;
    }

    @Override
    public final boolean p() {
        return j;
    }

    @Override
    public final boolean q() {
        return s;
    }

    @Override
    public final boolean r() {
        return d;
    }

    @Override
    public final boolean s() {
        return r;
    }

    @Override
    public final boolean t() {
        return g;
    }

    /**
     * Lists every field in constructor order inside braces with a literal null in the m, o and q
     * positions; a k of "x" prints as x unquoted, and a null k prints as null.
     */
    @Override
    public final String toString() {
        com.google.android.libraries.navigation.internal.nz.am_2 p = this.p;
        com.google.android.libraries.navigation.internal.nz.am_2 n = this.n;
        com.google.android.libraries.navigation.internal.nz.am_2 l = this.l;
        az_2 c = this.c;
        ax_2 b = this.b;
        String aText = String.valueOf(a);
        String bText = String.valueOf(b);
        String cText = String.valueOf(c);
        String lText = String.valueOf(l);
        String nText = String.valueOf(n);
        String pText = String.valueOf(p);
        return "{" + aText + ", " + bText + ", " + cText + ", " + d + ", " + this.s + ", " + e + ", " + f + ", " + t + ", " + g
                + ", " + h + ", " + i + ", " + j + ", " + k + ", " + lText + ", null, " + nText + ", null, " + pText + ", null, "
                + r + "}";
    }
}
