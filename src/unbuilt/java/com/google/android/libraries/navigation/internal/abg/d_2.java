/*
 * Defines d_2, which holds three doubles (c, d, e) and an int b, with a shared instance a behind a
 * private constructor. Its a(int, Object) returns a constant flag, a dm_2 over a and a four-entry
 * array, a new d_2 or c_2, a itself, or one be_2 created on first request and cached.
 */
package com.google.android.libraries.navigation.internal.abg;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class d_2 extends bk_2 implements db_2 {
    public static final d_2 a = new d_2();
    private static volatile di_2 f;
    public double e;
    public int b;
    public double c;
    public double d;

    static {
        // a is assigned by its field initializer before this block runs, so E never receives null.
        bk_2.E(d_2.class, a);
    }

    private d_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        // Requests 1 to 7 map to cases 0 to 6. For example, request 5 gives a new c_2, while
        // request 2 or request 9 gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                d_2 defaultInstance = a;
                return new dm_2(defaultInstance, "", objects);
            case 3:
                return new d_2();
            case 4:
                return new c_2();
            case 5:
                return a;
            case 6:
                // Double-checked locking on the volatile f means only one be_2 is built, even
                // under concurrent first calls.
                di_2 parser = f;
                if (parser == null) {
                    synchronized (d_2.class) {
                        parser = f;
                        if (parser == null) {
                            parser = new be_2(a);
                            f = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
