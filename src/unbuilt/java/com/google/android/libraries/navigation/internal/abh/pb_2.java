/*
 * Keeps one shared instance, a, built when the class loads and passed with the class to bk_2.E,
 * and exposes public fields b and c. Its dispatch method a returns, by method number, a constant
 * byte, a dm_2 over a with three string entries, a new pb_2 or pa_2, a itself, or a be_2 cached in
 * d.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class pb_2 extends bk_2 implements db_2 {
    private static volatile di_2 d;
    private nz_2 e;
    public int b;
    /**
     * Never null on a new instance; b starts at 0.
     */
    public z_2 c = z_2.b;
    public static final pb_2 a = new pb_2();

    private pb_2() {
    }

    static {
        bk_2.E(pb_2.class, a);
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Unlike the other classes here, pb_2 has no status field, so method 1 always
                // returns 1 whatever came before.
                return (byte) 1;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", ""});
            case 3:
                return new pb_2();
            case 4:
                return new pa_2();
            case 5:
                return a;
            case 6:
                // Created once, on first request, with double-checked locking.
                di_2 parser = d;
                // Checked outside the lock first, so calls after the first skip synchronizing on
                // pb_2.class.
                if (parser == null) {
                    synchronized (pb_2.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new be_2(a);
                            d = parser;
                        }
                    }
                }
                return parser;
            default:
                // Method 2 and any value outside 1 to 7 return null, with no state changed.
                return null;
        }
    }
}
