/*
 * Defines a record with booleans b, c and f and an int e; b starts true and the others start
 * false. The dispatcher maps one-based codes to a constant 1, null for code 2 and unknown codes, a
 * three-entry dm_2, fresh kw_2 or kv_2 objects, the default instance a, or a lazily created be_2
 * parser.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class kw_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final kw_2 a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 d;
    public boolean c;
    private int e;
    private boolean f;
    /**
     * Starts true in every instance, including a, unlike c and f, which start false.
     */
    public boolean b = true;

    private kw_2() {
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
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", ""});
            case 3:
                return new kw_2();
            case 4:
                return new kv_2();
            case 5:
                return a;
            case 6:
                // The lock is taken only while d is still null; rereading inside it keeps the
                // parser unique.
                com.google.android.libraries.navigation.internal.ado.di_2 cached = d;
                if (cached == null) {
                    synchronized (kw_2.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            d = parser;
                        }
                    }
                    return parser;
                }
                return cached;
        }
    }

    static {
        kw_2 instance = new kw_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(kw_2.class, instance);
    }
}
