/*
 * Holds one instance made when the class initializes and answers eight numbered requests through a
 * single method; codes 1, 2 and 8 read or set the byte f, 3 to 6 return a new object built from a
 * and a string array, fresh jz or jy_2 instances, or the shared a, and 7 returns a lazily created
 * object cached in b.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class jz extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private com.google.android.libraries.navigation.internal.act.an_2 d;
    private nx_2 e;
    /**
     * Never returns to 2 once a store has run, since stores only write 0 or 1.
     */
    private byte f = 2;
    public static final jz a = new jz();

    static {
        // Static initialization assigns a first, so this call never sees null.
        com.google.android.libraries.navigation.internal.ado.bk_2.E(jz.class, a);
    }

    private jz() {
        // Reads a shared default; the value is not kept.
        com.google.android.libraries.navigation.internal.ado.dl_2 sharedDefault = com.google.android.libraries.navigation.internal.ado.dl_2.a;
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
                Object[] infoStrings = {"", "", ""};
                jz instance = a;
                return new com.google.android.libraries.navigation.internal.ado.dm_2(instance, "", infoStrings);
            case 3:
                // Each call makes a separate object; none is kept.
                return new jz();
            case 4:
                return new jy_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 localParser = b;
                if (localParser == null) {
                    // Lock and re-check keep b from being built twice.
                    synchronized (jz.class) {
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
