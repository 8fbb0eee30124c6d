/*
 * Record type with nineteen public int, long, boolean and fd_2 fields, b through t. Its static
 * instance a is registered with ado.bk_2 at class load. The dispatch method a(int, Object) returns
 * a byte flag, a dm_2 over a 22-entry array, a new bh_2, a new bg_2 seeded with a, a itself, or an
 * ado.be_2 that is created once and cached in u.
 */
package com.google.android.libraries.navigation.internal.zb;

public final class bh_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    /**
     * Volatile so the double-checked creation in case 6 publishes a fully constructed object to
     * other threads.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 u;

    public static final bh_2 a = new bh_2();

    public int b;

    public int c;

    public boolean d;

    public long e;

    public int f;

    public int g;

    public long h;

    public int i;

    public int j;

    public int k;

    public boolean l;

    public int m;

    public int n;

    public int o;

    public int p;

    public int q;

    public int r;

    public fd_2 s;

    public int t;

    static {
        // The static initializer runs after a is assigned, so registration always receives the
        // non-null shared instance.
        com.google.android.libraries.navigation.internal.ado.bk_2.E(bh_2.class, a);
    }

    private bh_2() {
    }

    @Override
    protected final Object a(int method, Object args) {
        // Only codes 1 and 3 through 7 map to cases; code 2 and any other value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Slot 2 holds cm_2.a, slot 10 adb.ak_2.a and slot 15 be_2.a, the value check
                // defined in this package; the rest are strings. dm_2 receives the array in this
                // order, so entries keep their positions.
                Object[] objects = {
                    "",
                    "",
                    cm_2.a,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    com.google.android.libraries.navigation.internal.adb.ak_2.a,
                    "",
                    "",
                    "",
                    "",
                    be_2.a,
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                };
                bh_2 instance = a;
                return new com.google.android.libraries.navigation.internal.ado.dm_2(instance, "", objects);
            case 3:
                return new bh_2();
            case 4:
                // Each call returns a new bg_2, whose constructor passes it this class's shared a.
                return new bg_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the parser shared by all instances.
                com.google.android.libraries.navigation.internal.ado.di_2 currentParser = u;
                if (currentParser == null) {
                    synchronized (bh_2.class) {
                        currentParser = u;
                        // Re-reading u under the class lock means only the first thread to get
                        // here builds the ado.be_2; later threads return the stored one.
                        if (currentParser == null) {
                            currentParser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            u = currentParser;
                        }
                    }
                }
                return currentParser;
            default:
                return null;
        }
    }
}
