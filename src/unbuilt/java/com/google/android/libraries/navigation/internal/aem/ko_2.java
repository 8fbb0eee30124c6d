/*
 * Defines a record with a flag e that e() sets together with bit 1 of d, a nested nx_2 value f,
 * and a long list b that starts as the shared co_2.a; kn_2 appends to b. Its dispatcher a(int,
 * Object) answers one-based request codes. Op 0 gets a constant 1, and op 1 and unknown codes get
 * null. The others get a four-entry dm_2 descriptor, a fresh instance, a fresh kn_2, the default
 * instance a, or a shared be_2 parser.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;

public final class ko_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final ko_2 a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 c;
    private int d;
    private boolean e;
    private nx_2 f;
    /**
     * Every instance starts with the same static co_2.a object in b; kn_2.c replaces it through
     * bk_2.x before appending whenever c() reports false.
     */
    public com.google.android.libraries.navigation.internal.ado.bv_2 b = com.google.android.libraries.navigation.internal.ado.co_2.a;

    private ko_2() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        com.google.android.libraries.navigation.internal.ado.di_2 parser;
        switch (i - 1) {
            case 0:
                // There is no memo byte here: this case always answers 1, and case 1 stores
                // nothing.
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", objects);
            case 3:
                return new ko_2();
            case 4:
                return new kn_2();
            case 5:
                return a;
            case 6:
                // Volatile read first, then a locked reread, so at most one be_2 is ever stored in
                // c even when threads race.
                com.google.android.libraries.navigation.internal.ado.di_2 cached = c;
                if (cached == null) {
                    synchronized (ko_2.class) {
                        parser = c;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            c = parser;
                        }
                    }
                    return parser;
                }
                return cached;
        }
    }

    /**
     * Sets the flag by ORing 1 into d and setting e, and repeating the call changes nothing: a d
     * of 0 becomes 1 and stays 1.
     */
    public static void e(ko_2 list) {
        list.d |= 1;
        list.e = true;
    }

    static {
        ko_2 instance = new ko_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(ko_2.class, instance);
    }
}
