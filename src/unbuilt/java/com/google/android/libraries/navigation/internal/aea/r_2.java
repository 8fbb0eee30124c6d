/*
 * Defines a message type carrying a routing ci_2 value, with one default instance `a` registered
 * through bk_2.E at class load. Every operation goes through the dispatcher `a`. Its code selects
 * flag reading or setting, a dm_2 descriptor, a fresh instance, a q_2 object, the default
 * instance, or a parser that all callers share. The parser is built only on the first request.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.routing.ci_2;

public final class r_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {

    private static volatile di_2 b;
    public static final r_2 a = new r_2();
    private int c;
    private ci_2 d;
    /**
     * Begins at 2; the default branch later writes 0 when arg is null and 1 otherwise.
     */
    private byte e = 2;

    static {
        // Relies on `a` being declared, and so assigned, before this block runs.
        com.google.android.libraries.navigation.internal.ado.bk_2.E(r_2.class, a);
    }

    private r_2() {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Subtracting one maps code 1 to the flag read and 7 to the parser; any unlisted code,
        // such as 2, 0 or 8, sets the flag.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.e);
            default:
                this.e = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(a, "", new Object[]{"", ""});
            case 3:
                return new r_2();
            case 4:
                return new q_2();
            case 5:
                return a;
            case 6:
                // Shared instance, created once under double-checked locking.
                di_2 parser = b;
                if (parser == null) {
                    synchronized (r_2.class) {
                        // A second read under the lock keeps two threads from each storing their
                        // own parser.
                        parser = b;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
