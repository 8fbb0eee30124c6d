/*
 * Record type with an int b and booleans c and d. Its static instance a is registered at class
 * load. The dispatch method a(int, Object) returns a byte flag, a dm_2 over three strings, a new
 * bv_2, a new bu_2, a, or an ado.be_2 that is created lazily and cached in e.
 */
package com.google.android.libraries.navigation.internal.zb;

public final class bv_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    /**
     * Volatile and set only under the class lock, so the double-checked read in case 6 sees either
     * null or the finished object.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 e;

    public static final bv_2 a = new bv_2();

    public int b;

    public boolean c;

    public boolean d;

    static {
        com.google.android.libraries.navigation.internal.ado.bk_2.E(bv_2.class, a);
    }

    private bv_2() {
    }

    @Override
    protected final Object a(int method, Object args) {
        // Code 1 selects case 0; code 2 has no case and, like any other unmatched code, returns
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Three entries, one per declared field, handed to dm_2 together with a.
                Object[] objects = {
                    "",
                    "",
                    ""
                };
                bv_2 instance = a;
                return new com.google.android.libraries.navigation.internal.ado.dm_2(instance, "", objects);
            case 3:
                return new bv_2();
            case 4:
                return new bu_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the parser shared by all instances.
                com.google.android.libraries.navigation.internal.ado.di_2 currentParser = e;
                // Skips locking after the first creation. The synchronized re-check prevents
                // racing threads from each storing their own object.
                if (currentParser == null) {
                    synchronized (bv_2.class) {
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
