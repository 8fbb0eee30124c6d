/*
 * Holds one record type with a shared default instance a, created and registered at class load,
 * and routes every framework request through the single dispatcher a(int, Object). The dispatcher
 * subtracts one from the request code and replies with one of these: the memo byte f, a dm_2 built
 * from a and a three-entry array, a fresh ki_2, a fresh kh_2, the default instance, or a be_2
 * parser that is built lazily and shared across threads.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;

public final class ki_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final ki_2 a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private com.google.android.libraries.navigation.internal.act.an_2 e;
    private int c;
    private nx_2 d;
    /**
     * Starts at 2, a value the dispatcher's setter path never stores, since that path writes only
     * 0 or 1.
     */
    private byte f = 2;

    private ki_2() {
        com.google.android.libraries.navigation.internal.ado.z_2 emptyValue = com.google.android.libraries.navigation.internal.ado.z_2.b;
    }

    @Override
    protected final Object a(int method, Object other) {
        com.google.android.libraries.navigation.internal.ado.di_2 parser;
        // Codes are one-based: a(1, x) gives op 0 and returns f, and a(7, x) gives op 6 and
        // returns the parser. a(2, x) and any code with no branch fall through to the setter at
        // the end.
        int op = method - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op == 5) {
                            return a;
                        }
                        if (op == 6) {
                            parser = b;
                            if (parser == null) {
                                synchronized (ki_2.class) {
                                    parser = b;
                                    if (parser == null) {
                                        parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                                        b = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        this.f = other == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return new kh_2();
                }
                return new ki_2();
            }
            Object[] objects = {"", "", ""};
            return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", objects);
        }
        return this.f;
    }

    static {
        ki_2 instance = new ki_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(ki_2.class, instance);
    }
}
