/*
 * Defines a message type holding an hn_2 value, whose shared default instance `a` is registered
 * through bk_2.E during class initialization. The base classes reach it through the dispatcher
 * `a`. The operation code chooses one of these: read or set a memoized flag, build a dm_2
 * descriptor, create an instance or an o_2 object, return the default, or hand back one parser
 * created on first request.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.messages.hn_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class p_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {

    private static volatile di_2 b;
    public static final p_2 a = new p_2();
    private int c;
    private hn_2 d;
    /**
     * Holds 2 until the default branch stores 0 for a null argument or 1 for any other.
     */
    private byte e = 2;

    static {
        // Needs `a` already assigned, which the earlier declaration guarantees.
        com.google.android.libraries.navigation.internal.ado.bk_2.E(p_2.class, a);
    }

    private p_2() {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Shifted by one: code 1 returns the flag, 7 the parser, and unmapped codes set the flag.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.e);
            default:
                this.e = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(a, "", new Object[]{"", ""});
            case 3:
                return new p_2();
            case 4:
                return new o_2();
            case 5:
                return a;
            case 6:
                // Shared instance, created once under double-checked locking.
                di_2 parser = b;
                if (parser == null) {
                    synchronized (p_2.class) {
                        // Read again inside the lock because another thread may have published a
                        // parser meanwhile.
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
