/*
 * Defines f_2, which holds an int b and two floats c and d, with a shared instance a behind a
 * private constructor. Its a(int, Object) returns a constant flag, a dm_2 built from a with no
 * object array, a new f_2 or e_2, a itself, or one be_2 created lazily and reused.
 */
package com.google.android.libraries.navigation.internal.abg;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class f_2 extends bk_2 implements db_2 {
    public static final f_2 a = new f_2();
    private static volatile di_2 e;
    public int b;
    public float d;
    public float c;

    static {
        // Static initializers run in source order, so a is already set when E receives it.
        bk_2.E(f_2.class, a);
    }

    private f_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                f_2 defaultInstance = a;
                // null is passed where the sibling classes pass an array.
                return new dm_2(defaultInstance, "", null);
            case 3:
                return new f_2();
            case 4:
                return new e_2();
            case 5:
                return a;
            case 6:
                // Double-checked locking on the volatile e ensures racing first callers share one
                // be_2.
                di_2 parser = e;
                if (parser == null) {
                    synchronized (f_2.class) {
                        parser = e;
                        if (parser == null) {
                            parser = new be_2(a);
                            e = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
