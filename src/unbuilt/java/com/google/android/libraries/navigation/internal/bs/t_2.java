/*
 * Immutable record of an r_2 plus a long and two ints, produced by s_2; equals compares against
 * any ci_2 through its accessors, and a d of zero is treated as unset in equality, hashing and
 * text.
 */
package com.google.android.libraries.navigation.internal.bs;

import com.google.android.libraries.navigation.internal.guidance2.ld_2;

final class t_2 extends ci_2 {
    public final com.google.android.libraries.geo.mapcore.api.model.r_2 a;
    private final long b;
    private final int c;
    private final int d;

    public t_2(com.google.android.libraries.geo.mapcore.api.model.r_2 a, long b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final int a() {
        return c;
    }

    @Override
    public final long b() {
        return b;
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.r_2 c() {
        return a;
    }

    @Override
    public final int d() {
        return d;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ci_2) {
            ci_2 other = (ci_2) o;
            // a is dereferenced without a null check; s_2 only builds a t_2 with a non-null a.
            if (a.equals(other.c()) && b == other.b() && c == other.a()) {
                int d = this.d;
                if (d == 0 ? other.d() == 0 : d == other.d()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = a.hashCode() ^ 0xf4243;
        int d = this.d;
        // Zero hashes as 0; any other d goes through ld_2.a.
        int dHash = d == 0 ? 0 : ld_2.a(d);
        long b = this.b;
        // (int) (b ^ b >>> 32) folds the long into an int as Long.hashCode does; for example b =
        // 1L << 32 gives (int) (2^32 + 1) = 1.
        return ((hash * 1000003 ^ (int) (b ^ b >>> 32)) * 1000003 ^ c) * 1000003 ^ dHash;
    }

    @Override
    public final String toString() {
        int d = this.d;
        String aText = String.valueOf(a);
        String dText = String.valueOf(d != 0 ? ld_2.toString$ar$edu$badbf1e6_0(d) : "null");
        return "{" + aText + ", " + b + ", " + c + ", " + dText + "}";
    }
}
