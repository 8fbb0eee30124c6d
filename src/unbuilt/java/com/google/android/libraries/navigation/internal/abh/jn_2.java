/*
 * Holds one shared instance, built during class initialization, and answers numbered requests
 * through a single method: reading or setting a byte state, handing out the shared instance, fresh
 * copies, a companion object, or a lazily built object cached for every thread.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class jn_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final jn_2 a;
    /**
     * Null until code 7 first runs; volatile so readers see the cached object fully built.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private com.google.android.libraries.navigation.internal.act.an_2 d;
    /**
     * 2 until codes 2 or 8 store 0 for a null argument or 1 otherwise.
     */
    private byte e = 2;

    static {
        jn_2 defaultMessage = new jn_2();
        a = defaultMessage;
        // Runs after a is set, so this call gets the same object.
        com.google.android.libraries.navigation.internal.ado.bk_2.E(jn_2.class, defaultMessage);
    }

    private jn_2() {
    }

    // Dispatches on the operation code; code 1 returns the cached initialization state.
    @Override
    protected final Object a(int i, Object o) {
        switch (i - 1) {
            case 0:
                return e;
            case 1:
            default:
                // Unlisted codes land here too; a(2, null) sets e to 0, so a(1, null) then returns
                // 0.
                e = o == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] infoStrings = {"", ""};
                jn_2 instance = a;
                return new com.google.android.libraries.navigation.internal.ado.dm_2(instance, "", infoStrings);
            case 3:
                return new jn_2();
            case 4:
                return new jm_2();
            case 5:
                return a;
            case 6:
                com.google.android.libraries.navigation.internal.ado.di_2 localParser = b;
                if (localParser == null) {
                    synchronized (jn_2.class) {
                        localParser = b;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            b = localParser;
                        }
                    }
                }
                return localParser;
            case 7:
                e = o == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
