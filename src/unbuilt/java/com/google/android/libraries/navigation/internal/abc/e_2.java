/*
 * Defines e_2, which holds a public b_2 field b and a private int d, with one shared instance a
 * behind a private constructor. Its a(int, Object) dispatches numbered requests the same way as
 * the sibling b_2, but hands out d_2 objects for request 5 and keeps its own be_2 cache for
 * request 7.
 */
package com.google.android.libraries.navigation.internal.abc;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class e_2 extends bk_2 implements db_2 {
    private static volatile di_2 c;
    public static final e_2 a = new e_2();
    public b_2 b;
    private int d;

    static {
        // a is assigned by its field initializer before this block runs, so E never receives null.
        bk_2.E(e_2.class, a);
    }

    private e_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        // Requests 1 to 7 map to cases 0 to 6. Request 3 uses a two-entry array, and request 2 or
        // any unknown number gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", ""};
                e_2 defaultInstance = a;
                return new dm_2(defaultInstance, "", objects);
            case 3:
                return new e_2();
            case 4:
                return new d_2();
            case 5:
                return a;
            case 6:
                di_2 parser = c;
                if (parser == null) {
                    synchronized (e_2.class) {
                        parser = c;
                        if (parser == null) {
                            parser = new be_2(a);
                            c = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
