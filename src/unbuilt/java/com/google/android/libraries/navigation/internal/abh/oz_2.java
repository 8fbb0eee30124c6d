/*
 * Keeps one shared instance, a, built when the class loads and passed with the class to bk_2.E,
 * and exposes public fields b, c, d and e. Its dispatch method a returns, by method number, the
 * status byte i, a dm_2 over a with six string entries, a new oz_2 or oy_2, a itself, or a be_2
 * cached in f.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class oz_2 extends bk_2 implements db_2 {
    /**
     * Volatile, so the unlocked first read in case 6 never sees a be_2 that is only partly built.
     */
    private static volatile di_2 f;
    /**
     * Starts at 2 on each new instance; only the default branch changes it, to 0 or 1.
     */
    private byte i = 2;
    private an_2 g;
    /**
     * Public and never null on a new instance, as are e and c; b starts at 0.
     */
    public String d = "";
    public int b;
    private nx_2 h;
    public String e = "";
    public z_2 c = z_2.b;
    public static final oz_2 a = new oz_2();

    private oz_2() {
    }

    static {
        bk_2.E(oz_2.class, a);
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return i;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new oz_2();
            case 4:
                return new oy_2();
            case 5:
                return a;
            case 6:
                // Created once, on first request, with double-checked locking.
                di_2 parser = f;
                if (parser == null) {
                    synchronized (oz_2.class) {
                        parser = f;
                        if (parser == null) {
                            parser = new be_2(a);
                            f = parser;
                        }
                    }
                }
                return parser;
            default:
                // Method 2, or any number outside 1 to 7, stores 0 for a null arg and 1 otherwise.
                i = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
