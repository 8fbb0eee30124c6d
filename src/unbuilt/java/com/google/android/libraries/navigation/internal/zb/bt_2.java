/*
 * Record type with no data fields. Its static instance a is registered with ado.bk_2 at load. Its
 * dispatch method a(int, Object) yields a byte flag, a dm_2 with a null array, new bt_2 or bs_2
 * objects, a, or an ado.be_2 made once and stored in b.
 */
package com.google.android.libraries.navigation.internal.zb;

public final class bt_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    /**
     * Volatile, so a reader that sees it non-null also sees the ado.be_2 constructed in full.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;

    public static final bt_2 a = new bt_2();

    static {
        com.google.android.libraries.navigation.internal.ado.bk_2.E(bt_2.class, a);
    }

    private bt_2() {
    }

    @Override
    protected final Object a(int method, Object args) {
        // Case numbers are the code minus one; code 2 and unmatched codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                bt_2 instance = a;
                return new com.google.android.libraries.navigation.internal.ado.dm_2(instance, "", null);
            case 3:
                return new bt_2();
            case 4:
                return new bs_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the parser shared by all instances.
                com.google.android.libraries.navigation.internal.ado.di_2 currentParser = b;
                if (currentParser == null) {
                    synchronized (bt_2.class) {
                        currentParser = b;
                        // Second check under the class lock: only the thread that still finds b
                        // null builds and stores the object.
                        if (currentParser == null) {
                            currentParser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            b = currentParser;
                        }
                    }
                }
                return currentParser;
            default:
                return null;
        }
    }
}
