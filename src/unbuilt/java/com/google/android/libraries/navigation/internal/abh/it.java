/*
 * Keeps a single shared it, created and handed with its class to the inherited E during class
 * initialisation, and serves requests through the dispatch method a. By code, that method returns
 * the stored init byte, a dm_2 schema, a new it, a new is_2, that shared instance, or a be_2
 * parser that is built once and cached in b.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class it extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final it a;
    /**
     * Parser cache; volatile so a thread that reads it as non-null also sees the finished be_2.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private nx_2 d;
    private an_2 e;
    /**
     * Starts at 2, which the set branch never writes, so code 1 returns 2 until some set has run.
     */
    private byte f = 2;

    static {
        it instance = new it();
        a = instance;
        E(it.class, instance);
    }

    private it() {
        dl_2 dlVar = dl_2.a;
    }

    // Dispatches the message operation chosen by method: init flag, schema, new instance, builder, default instance or parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Example: method 7 gives 6 and reaches the parser; method 2 gives 1, fails every test and
        // stores the flag.
        int invokeIndex = method - 1;
        if (invokeIndex != 0) {
            if (invokeIndex != 2) {
                if (invokeIndex != 3) {
                    if (invokeIndex != 4) {
                        if (invokeIndex != 5) {
                            if (invokeIndex != 6) {
                                f = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                            if (protoType == null) {
                                // Rereading under the class lock keeps two threads that both saw
                                // null from each making a parser.
                                synchronized (it.class) {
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
                    return new is_2();
                }
                return new it();
            }
            Object[] raw = {"", "", ""};
            return new dm_2(a, "", raw);
        }
        return Byte.valueOf(f);
    }
}
