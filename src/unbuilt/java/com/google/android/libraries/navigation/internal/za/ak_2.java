/*
 * A bk_2 subclass with no fields of its own beyond the shared instance a and cached parser b.
 * a(int, Object) answers the same request codes as the other za classes, creating ak_2 or aj_2
 * objects for codes 4 and 5.
 */
package com.google.android.libraries.navigation.internal.za;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ak_2 extends bk_2 implements db_2 {
    public static final ak_2 a;
    private static volatile di_2 b;

    private ak_2() {
    }

    // Dispatches on the operation code passed by the base class.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // With no fields to describe, dm_2 gets null in place of the entry array the other
                // classes pass.
                return new dm_2(a, "", null);
            case 3:
                return new ak_2();
            case 4:
                return new aj_2();
            case 5:
                return a;
            case 6:
                // Lazy parser creation with double-checked locking on the volatile b.
                di_2 parser = b;
                if (parser == null) {
                    synchronized (ak_2.class) {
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
        ak_2 instance = new ak_2();
        a = instance;
        bk_2.E(ak_2.class, instance);
    }
}
