/*
 * Creates a single hn_2 in the static block, stores it in a and passes it to bk_2.E. Method a then
 * maps codes 1 to 7 onto actions: read the flag, set it, make a dm_2, make a new hn_2 or hm_2,
 * return a, or return the be_2 in b.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.an_2;

public final class hn_2 extends bk_2 implements db_2 {
    public static final hn_2 a;
    private static volatile di_2 b;
    private int c;
    private nx_2 e;
    private an_2 d;
    /**
     * Holds 2 until set; for instance, code 2 with a null arg followed by code 1 returns 0.
     */
    private byte f = 2;

    static {
        hn_2 defaultInstance = new hn_2();
        a = defaultInstance;
        bk_2.E(hn_2.class, defaultInstance);
    }

    private hn_2() {
    }

    // The requested operation arrives offset by one.
    @Override
    protected final Object a(int what, Object arg) {
        switch (what - 1) {
            case 0:
                return this.f;
            case 1:
            default:
                // Codes outside 1 to 7 fall through here too and overwrite the flag, storing 0 for
                // a null arg and 1 otherwise.
                this.f = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", ""});
            case 3:
                return new hn_2();
            case 4:
                return new hm_2();
            case 5:
                return a;
            case 6:
                di_2 p = b;
                if (p == null) {
                    synchronized (hn_2.class) {
                        p = b;
                        if (p == null) {
                            p = new be_2(a);
                            b = p;
                        }
                    }
                }
                return p;
        }
    }
}
