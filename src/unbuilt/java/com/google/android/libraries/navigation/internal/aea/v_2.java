/*
 * Defines a bg_2-based message type holding an aac b_2 value and a bh_2 value, with default
 * instance `a` registered through bk_2.E at class load. Calls reach the dispatcher `a` with an
 * operation code. The code selects flag access, a dm_2 descriptor, a new instance, a u_2 object,
 * the default instance, or a parser shared by all callers and built on first use.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class v_2 extends com.google.android.libraries.navigation.internal.ado.bg_2
        implements com.google.android.libraries.navigation.internal.ado.bh_2 {

    private static volatile di_2 b;
    public static final v_2 a = new v_2();
    private int c;
    private com.google.android.libraries.navigation.internal.aac.b_2 d;
    private bh_2 e;
    /**
     * Starts at 2; the default branch writes 0 when arg is null and 1 otherwise.
     */
    private byte f = 2;

    static {
        // Registration needs `a` assigned, which holds because its declaration precedes this
        // block.
        com.google.android.libraries.navigation.internal.ado.bk_2.E(v_2.class, a);
    }

    private v_2() {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // After subtracting one, code 1 reads the flag, 4 makes a new v_2, and 7 returns the
        // parser.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.f);
            default:
                this.f = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", ""});
            case 3:
                return new v_2();
            case 4:
                return new u_2();
            case 5:
                return a;
            case 6:
                // Shared instance, created once under double-checked locking.
                di_2 parser = b;
                if (parser == null) {
                    synchronized (v_2.class) {
                        // Reread under the lock so a parser another thread stored first is kept.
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
