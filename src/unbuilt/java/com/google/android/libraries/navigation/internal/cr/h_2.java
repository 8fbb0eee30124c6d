/*
 * Mutable builder for i_2: fields are assigned directly, then a() checks them and builds.
 */
package com.google.android.libraries.navigation.internal.cr;

final class h_2 extends c_2 {
    public ay_2 a;
    public ax_2 b;
    public az_2 c;
    public boolean d;
    public boolean e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean l;
    public String m;
    public com.google.android.libraries.navigation.internal.nz.am_2 n;
    public com.google.android.libraries.navigation.internal.nz.am_2 o;
    public com.google.android.libraries.navigation.internal.nz.am_2 p;
    public boolean q;
    public short r;

    public h_2() {}

    @Override
    public final d_2 a() {
        // r must equal 1023, the low ten bits set, and a, b and c must be non-null; otherwise
        // IllegalStateException is thrown.
        if (r == 1023) {
            ay_2 a = this.a;
            if (a != null) {
                ax_2 b = this.b;
                if (b != null) {
                    az_2 c = this.c;
                    if (c != null) {
                        // Arguments line up with i_2's parameters by position, not by name: e here
                        // becomes i_2's s, h becomes t, q becomes r, and i_2's m, o and q receive
                        // null.
                        return new i_2(a, b, c, d, e, f, g, h, i, j, k, l, m, n, null, o, null, p, null, q);
                    }
                }
            }
        }
        throw new IllegalStateException();
    }
}
