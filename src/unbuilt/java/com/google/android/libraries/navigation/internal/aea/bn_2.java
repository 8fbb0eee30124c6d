/*
 * Provides one shared default bn_2, a lazily built ado.be_2 that wraps it, and a byte state, all
 * through the dispatch method a. Operation 1 returns the byte, 3 a dm_2 with a two-entry array, 4
 * a new bn_2, 5 a new bm_2, 6 the default instance and 7 the cached ado.be_2. Remaining numbers
 * set the byte to 0 when arg is null and to 1 otherwise.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.routing.ht_2;

public final class bn_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
    public static final bn_2 a;
    private static volatile di_2 b;
    private int c;
    private ht_2 d;
    private byte e = 2;

    static {
        bn_2 defaultInstance = new bn_2();
        a = defaultInstance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(bn_2.class, defaultInstance);
    }

    private bn_2() {
        dl_2 registry = dl_2.a;
    }

    // Handles the generated-message operation selected by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        di_2 parser;
        int i = methodToInvoke - 1;
        // The byte is boxed on return; before any write through a it is 2, afterwards 0 or 1.
        if (i == 0) {
            return this.e;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i != 6) {
                            this.e = arg == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        di_2 currentParser = b;
                        if (currentParser != null) {
                            return currentParser;
                        }
                        // Locking the class object serialises first-time creation, and the
                        // volatile field publishes the finished ado.be_2 to threads taking the
                        // unlocked path.
                        synchronized (bn_2.class) {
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
                return new bm_2();
            }
            return new bn_2();
        }
        Object[] objArr = {"", ""};
        bn_2 instance = a;
        return new dm_2(instance, "", objArr);
    }
}
