/*
 * Creates its shared instance a in a field initializer; one method maps request codes 1 to 8 onto
 * reading or setting the byte f, returning a, new instances or a new js_2, and an object built
 * from a on first demand and kept in b.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class jt_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private com.google.android.libraries.navigation.internal.act.an_2 d;
    private nx_2 e;
    /**
     * Holds 2 until a store; code 1 reports it as a Byte.
     */
    private byte f = 2;
    /**
     * Declared after b, so static initialization assigns a before the block below uses it.
     */
    public static final jt_2 a = new jt_2();

    static {
        com.google.android.libraries.navigation.internal.ado.bk_2.E(jt_2.class, a);
    }

    private jt_2() {
    }

    // Dispatches on the operation code; code 1 returns the cached initialization state.
    @Override
    protected final Object a(int i, Object o) {
        switch (i - 1) {
            case 0:
                return f;
            case 1:
            default:
                f = o == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Built anew on every code 3 call; nothing is cached here.
                Object[] infoStrings = {"", "", ""};
                jt_2 instance = a;
                return new com.google.android.libraries.navigation.internal.ado.dm_2(instance, "", infoStrings);
            case 3:
                return new jt_2();
            case 4:
                return new js_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 localParser = b;
                if (localParser == null) {
                    // Guards creation so racing threads share one object.
                    synchronized (jt_2.class) {
                        localParser = b;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            b = localParser;
                        }
                    }
                }
                return localParser;
            case 7:
                f = o == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
