/*
 * Record type holding an int b and a boolean c. Its static instance a is registered with ado.bk_2
 * at class load. The dispatch method a(int, Object) returns a byte flag, a dm_2 built over two
 * strings, a new br, a new bq_2, a, or an ado.be_2 that is built on first request and cached in d.
 */
package com.google.android.libraries.navigation.internal.zb;

public final class br extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 d;

    public static final br a = new br();

    public int b;

    public boolean c;

    static {
        // Executes once after a is assigned, so the registered object is never null.
        com.google.android.libraries.navigation.internal.ado.bk_2.E(br.class, a);
    }

    private br() {
    }

    @Override
    protected final Object a(int method, Object args) {
        // Shifted by one: code 1 reaches case 0, code 3 reaches case 2, and code 2 or any value
        // outside 1 to 7 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two entries, passed to dm_2 with a in this order.
                Object[] objects = {
                    "",
                    ""
                };
                br instance = a;
                return new com.google.android.libraries.navigation.internal.ado.dm_2(instance, "", objects);
            case 3:
                return new br();
            case 4:
                return new bq_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the parser shared by all instances.
                com.google.android.libraries.navigation.internal.ado.di_2 currentParser = d;
                // The fast path returns the cached d without locking. Otherwise the class lock and
                // second check let exactly one thread create it.
                if (currentParser == null) {
                    synchronized (br.class) {
                        currentParser = d;
                        if (currentParser == null) {
                            currentParser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            d = currentParser;
                        }
                    }
                }
                return currentParser;
            default:
                return null;
        }
    }
}
