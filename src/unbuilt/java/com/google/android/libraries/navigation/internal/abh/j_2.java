/*
 * Provides j_2, whose shared default instance a is made and given to the inherited E while the
 * class initialises. Requests arrive as codes at the dispatch method a, which returns the flag
 * byte f, a dm_2 schema, a new j_2, a new i_2, the instance a, or a be_2 parser stored in b the
 * first time it is needed.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class j_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final j_2 a;
    /**
     * Volatile parser cache, so a be_2 that one thread builds is seen fully built by the others.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private an_2 d;
    private nx_2 e;
    private byte f = 2;

    static {
        j_2 instance = new j_2();
        a = instance;
        E(j_2.class, instance);
    }

    private j_2() {}

    // Dispatches the message operation chosen by method: init flag, schema, new instance, builder, default instance or parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Example: code 1 gives 0 and returns f boxed as a Byte.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                // For code 2, and any other untested code, stores 0 when arg is
                                // null and 1 when it is not.
                                f = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                            if (protoType == null) {
                                synchronized (j_2.class) {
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
                    return new i_2();
                }
                return new j_2();
            }
            Object[] args = {"", "", ""};
            return new dm_2(a, "", args);
        }
        return Byte.valueOf(f);
    }
}
