/*
 * Message type n_2 holds four ints, two booleans and a bs_2 list, answering numbered requests
 * through a like its sibling message types. Its descriptor table includes l_2.a, which accepts
 * only the numbers 0 to 3 that m_2.b maps to an image format.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class n_2 extends bk_2 implements db_2 {
    public static final n_2 a;
    private static volatile di_2 i;
    /**
     * Starts as the shared bl_2.a object, not a per-instance list.
     */
    public bs_2 f = bl_2.a;
    public int b;
    public int c;
    public int d;
    /**
     * Defaults to true, unlike g, which stays false until set.
     */
    public boolean h = true;
    public int e;
    public boolean g;

    private n_2() {
    }

    // Handles the generated-message operation selected by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        // Example: request 5 gives ordinal 4 and returns a new k_2, whose constructor passes n_2.a
        // to bd_2; request 4 gives ordinal 3 and a fresh n_2.
        int ordinal = methodToInvoke - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                return null;
                            }
                            // The lock is taken only while i is still null; re-reading inside it
                            // prevents building a second be_2.
                            di_2 parser = i;
                            if (parser == null) {
                                synchronized (n_2.class) {
                                    parser = i;
                                    if (parser == null) {
                                        parser = new be_2(a);
                                        i = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return a;
                    }
                    return new k_2();
                }
                return new n_2();
            }
            Object[] objects = new Object[]{"", "", "", "", "", l_2.a, "", ""};
            n_2 defaultInstance = a;
            return new dm_2(defaultInstance, "", objects);
        }
        return (byte) 1;
    }

    static {
        n_2 defaultInstance;
        a = defaultInstance = new n_2();
        bk_2.E(n_2.class, defaultInstance);
    }
}
