/*
 * Keeps one shared instance, a, built when the class loads and passed with the class to bk_2.E.
 * Its dispatch method a returns, by method number, the status byte f, a dm_2 over a with three
 * string entries, a new ov or ou_2, a itself, or a be_2 made once and cached in b.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ov extends bk_2 implements db_2 {
    private static volatile di_2 b;
    /**
     * Starts at 2 on each new instance; only the default branch changes it, to 0 or 1.
     */
    private byte f = 2;
    private int c;
    private nx_2 e;
    private an_2 d;
    public static final ov a = new ov();

    private ov() {
    }

    static {
        bk_2.E(ov.class, a);
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Method 1 lands on case 0; method 2 has no case of its own and lands on default.
        switch (method - 1) {
            case 0:
                return f;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", ""});
            case 3:
                return new ov();
            case 4:
                return new ou_2();
            case 5:
                return a;
            case 6:
                // Created once, on first request, with double-checked locking.
                di_2 parser = b;
                // Checked outside the lock first, so calls after the first skip synchronizing on
                // ov.class.
                if (parser == null) {
                    synchronized (ov.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new be_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
            default:
                f = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
