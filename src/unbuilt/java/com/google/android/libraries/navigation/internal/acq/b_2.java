/*
 * Defines a message with no fields of its own, with one default instance built and registered at
 * class load. Dispatch answers with a descriptor given a null object array, new instances, a_2
 * builders, the default instance, or a parser built once and shared.
 */
package com.google.android.libraries.navigation.internal.acq;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;

public final class b_2 extends bk_2 implements db_2 {
    public static final b_2 a;
    private static volatile di_2 b;

    private b_2() {
    }

    // Answers the message runtime's requests, selected by method kind.
    @Override
    protected final Object a(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // A null array is passed where the other types pass their field entries, matching
                // that this class declares no fields.
                return new dm_2(a, "", null);
            case 3:
                return new b_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Built at most once under the class lock; later calls read the volatile field and
                // return it without locking.
                di_2 parser = b;
                if (parser == null) {
                    synchronized (b_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new be_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        // a is set before E registers it, and dispatch cases 2, 5 and 6 depend on it.
        b_2 instance = new b_2();
        a = instance;
        bk_2.E(b_2.class, instance);
    }
}
