/*
 * Defines a record with an int b that starts at 120 and an int d, and answers framework requests
 * through a(int, Object). Op 0 always gives 1, and op 1 and unknown codes give null. The remaining
 * codes return a two-entry dm_2 descriptor, a fresh ks_2 or kr_2, the default instance a, or one
 * be_2 parser built on first demand.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class ks_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final ks_2 a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 c;
    private int d;
    /**
     * Defaults to 120, so fresh instances and the default a read 120 until it is changed.
     */
    public int b = 120;

    private ks_2() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        com.google.android.libraries.navigation.internal.ado.di_2 parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", ""});
            case 3:
                return new ks_2();
            case 4:
                return new kr_2();
            case 5:
                return a;
            case 6:
                // Double-checked creation: the volatile field makes the stored parser visible to
                // other threads, and the lock makes it unique.
                com.google.android.libraries.navigation.internal.ado.di_2 cached = c;
                if (cached == null) {
                    synchronized (ks_2.class) {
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

    static {
        ks_2 instance = new ks_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(ks_2.class, instance);
    }
}
