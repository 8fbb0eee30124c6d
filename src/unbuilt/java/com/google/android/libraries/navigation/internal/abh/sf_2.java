/*
 * Keeps one shared sf_2, built in the static block, and routes every request through a(int,
 * Object), which switches on a numbered code. Depending on the code, it returns or sets a byte
 * flag, builds a dm_2 over the shared instance, makes a new sf_2 or se_2, returns the shared
 * instance, or returns a be_2 that is created once and cached. Nothing in this class reads or
 * writes the public fields b through k or the private m; other code uses them directly.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.acx.ak_2;
import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ada.b_2;
import com.google.android.libraries.navigation.internal.adf.d_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class sf_2 extends bk_2 implements db_2 {
    public static final sf_2 a;
    private static volatile di_2 l;

    public int b;
    public an_2 c;
    public int d;
    public int e;
    public int f;
    public long g;
    public long h;
    public ak_2 i;
    public d_2 j;
    public b_2 k;
    private nx_2 m;
    private byte n;

    static {
        // a is assigned before E is called, so E gets the finished shared instance and not null.
        a = new sf_2();
        E(sf_2.class, a);
    }

    private sf_2() {
        // The only other writes to n store 0 or 1, so the starting value 2 shows that the
        // flag-setting path has not yet run on this instance.
        this.n = 2;
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Subtracting one maps code 1 to case 0, code 3 to case 2, and so on up to code 7. Any
        // other code, such as 0 or 9, falls into default and overwrites n.
        switch (method - 1) {
            case 0:
                return this.n;
            case 1:
            default:
                this.n = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        com.google.android.libraries.navigation.internal.acx.v_2.a,
                        "",
                        com.google.android.libraries.navigation.internal.acx.t_2.a,
                        "",
                        "",
                        "",
                        "",
                        com.google.android.libraries.navigation.internal.acx.x_2.a,
                        "",
                        "",
                        ""
                };
                return new dm_2(a, "", objects);
            case 3:
                return new sf_2();
            case 4:
                return new se_2();
            case 5:
                return a;
            case 6:
                // The volatile field is read once without the lock and again while holding it, so
                // threads that call at the same time share a single be_2.
                di_2 p = l;
                if (p == null) {
                    synchronized (sf_2.class) {
                        p = l;
                        if (p == null) {
                            p = new be_2(a);
                            l = p;
                        }
                    }
                }
                return p;
        }
    }
}
