/*
 * Models a message with one shared default instance a, set and passed to the inherited E in the
 * static block. The dispatch method a answers by code with the init byte e, a two-entry dm_2
 * schema, a new ix_2, a new iw_2, the instance a, or a be_2 parser that is created on first
 * request and then reused.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ix_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final ix_2 a;
    /**
     * Holds the parser after the first code-7 request; volatile so threads see it fully built.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private an_2 d;
    /**
     * Returned by code 1; starts at 2 and becomes 0 or 1 only through the set branch.
     */
    private byte e = 2;

    static {
        ix_2 instance = new ix_2();
        a = instance;
        E(ix_2.class, instance);
    }

    private ix_2() {}

    // Dispatches the message operation chosen by method: init flag, schema, new instance, builder, default instance or parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Code 5 yields 4 and returns a new iw_2; code 6 yields 5 and returns the shared a.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            if (methodIndex != 6) {
                                e = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                            if (protoType == null) {
                                // Locked recheck: without it, two callers racing past the null
                                // test would create separate parsers.
                                synchronized (ix_2.class) {
                                    protoType = b;
                                    if (protoType == null) {
                                        protoType = new be_2(a);
                                        b = protoType;
                                    }
                                }
                            }
                            return protoType;
                        }
                        return a;
                    }
                    return new iw_2();
                }
                return new ix_2();
            }
            Object[] names = {"", ""};
            return new dm_2(a, "", names);
        }
        return Byte.valueOf(e);
    }
}
