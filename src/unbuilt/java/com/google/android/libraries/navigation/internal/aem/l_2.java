/*
 * Defines a record with no fields of its own and one default instance a, created and registered
 * when the class loads. The dispatcher a(int, Object) subtracts one from the request code. Op 0
 * always answers 1, and op 1 and unknown codes answer null. Op 2 gives a dm_2 built from a with a
 * null array, op 3 a fresh l_2, op 4 a fresh k_2, op 5 the default instance, and op 6 the be_2
 * parser.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class l_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final l_2 a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;

    private l_2() {
        com.google.android.libraries.navigation.internal.ado.dl_2 emptyProtobufList = com.google.android.libraries.navigation.internal.ado.dl_2.a;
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
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", null);
            case 3:
                return new l_2();
            case 4:
                return new k_2();
            case 5:
                return a;
            case 6:
                // The fast path returns the cached parser without locking; otherwise the locked
                // reread ensures only one be_2 is stored in b.
                com.google.android.libraries.navigation.internal.ado.di_2 cached = b;
                if (cached == null) {
                    synchronized (l_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            b = parser;
                        }
                    }
                    return parser;
                }
                return cached;
        }
    }

    static {
        // Because the constructor is private, this block and op 3 are the only places new l_2
        // objects appear.
        l_2 instance = new l_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(l_2.class, instance);
    }
}
