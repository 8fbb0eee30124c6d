/*
 * Defines a message type holding three v_2 references and an aac f_2 value, with one shared
 * default instance `a` registered through bk_2.E when the class loads. The inherited machinery
 * calls the dispatcher `a` with an operation code. The code picks one of these: read or set a
 * memoized flag, build a dm_2 descriptor, create an instance or an m_2 object, return the default,
 * or return one lazily built parser. Instances come only from this class.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class n_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
    private static volatile di_2 b;
    public static final n_2 a = new n_2();
    private int c;
    private v_2 d;
    private v_2 e;
    private v_2 f;
    private com.google.android.libraries.navigation.internal.aac.f_2 g;
    /**
     * Starts at 2, which differs from both values the default branch writes: 0 for a null argument
     * and 1 otherwise.
     */
    private byte h = 2;

    static {
        // Runs after `a` is assigned only because its declaration precedes this block; placing the
        // field below would pass null.
        com.google.android.libraries.navigation.internal.ado.bk_2.E(n_2.class, a);
    }

    private n_2() {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // The code is shifted down by one, so 1 reads the flag and 7 yields the parser. 2 and any
        // unmapped code, such as 0 or 8, lands in default.
        switch (methodToInvoke - 1) {
            case 0: {
                return this.h;
            }
            default: {
                this.h = arg == null ? (byte) 0 : (byte) 1;
                return null;
            }
            case 2: {
                return new dm_2(a, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new n_2();
            }
            case 4: {
                return new m_2();
            }
            case 5: {
                return a;
            }
            // Empty, so code 7 falls out of the switch into the parser code below.
            case 6: 
        }
        // Shared instance, created once under double-checked locking.
        di_2 parser = b;
        if (parser == null) {
            synchronized (n_2.class) {
                parser = b;
                // Re-checked under the lock so a parser stored by a racing thread is reused rather
                // than replaced.
                if (parser == null) {
                    parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                    b = parser;
                }
            }
        }
        return parser;
    }
}
