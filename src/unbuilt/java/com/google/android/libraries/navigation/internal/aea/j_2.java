/*
 * Exposes one shared default j_2, a lazily built ado.be_2 and a byte starting at 2 through the
 * dispatch method a. Operation 1 reads the byte, 3 gives a dm_2 built from the default instance
 * and two array entries, 4 a fresh j_2, 5 an i_2, 6 the default and 7 the cached ado.be_2. Any
 * other number records the nullness of arg in the byte.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class j_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
    public static final j_2 a;
    private static volatile di_2 b;
    private int c;
    private h_2 d;
    private byte e = 2;

    static {
        j_2 defaultInstance = new j_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(j_2.class, defaultInstance);
    }

    private j_2() {
        dl_2 registry = dl_2.a;
    }

    // Handles the generated-message operation selected by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        di_2 parser;
        int i = methodToInvoke - 1;
        if (i == 0) {
            return this.e;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i != 6) {
                            // Only this branch writes e: null arg gives 0, any other arg gives 1,
                            // replacing the starting value 2.
                            this.e = arg == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        di_2 currentParser = b;
                        if (currentParser != null) {
                            return currentParser;
                        }
                        // The class-level lock plus a recheck of volatile b guarantees a single
                        // ado.be_2 even when several threads request operation 7 at once.
                        synchronized (j_2.class) {
                            parser = b;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                                b = parser;
                            }
                        }
                        return parser;
                    }
                    return a;
                }
                return new i_2();
            }
            return new j_2();
        }
        Object[] objArr = {"", ""};
        j_2 instance = a;
        return new dm_2(instance, "", objArr);
    }
}
