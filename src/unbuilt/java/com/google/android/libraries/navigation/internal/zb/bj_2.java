/*
 * Record type with an int b, a long d, and an ado.cb_2 field c that starts out pointing at the
 * shared dl_2.a. The dispatch method a(int, Object) serves codes 1 and 3 through 7: a byte flag, a
 * dm_2 over three strings, new bj_2 or bi_2 objects, the static instance a, or an ado.be_2 kept in
 * e after it is first built.
 */
package com.google.android.libraries.navigation.internal.zb;

public final class bj_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 e;

    public static final bj_2 a = new bj_2();

    public int b;

    public long d;

    /**
     * Every new instance, a included, starts with c referring to the same dl_2.a object rather
     * than one of its own.
     */
    public com.google.android.libraries.navigation.internal.ado.cb_2 c = com.google.android.libraries.navigation.internal.ado.dl_2.a;

    static {
        // Registration happens once, in the static initializer, after a is assigned.
        com.google.android.libraries.navigation.internal.ado.bk_2.E(bj_2.class, a);
    }

    private bj_2() {
    }

    @Override
    protected final Object a(int method, Object args) {
        // Subtracting one means code 1 hits case 0; code 2 and any value without a case return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                    "",
                    "",
                    ""
                };
                bj_2 instance = a;
                return new com.google.android.libraries.navigation.internal.ado.dm_2(instance, "", objects);
            case 3:
                return new bj_2();
            case 4:
                return new bi_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the parser shared by all instances.
                com.google.android.libraries.navigation.internal.ado.di_2 currentParser = e;
                // The unlocked read returns quickly once e is set; otherwise the synchronized
                // block decides which thread creates it.
                if (currentParser == null) {
                    synchronized (bj_2.class) {
                        currentParser = e;
                        if (currentParser == null) {
                            currentParser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            e = currentParser;
                        }
                    }
                }
                return currentParser;
            default:
                return null;
        }
    }
}
