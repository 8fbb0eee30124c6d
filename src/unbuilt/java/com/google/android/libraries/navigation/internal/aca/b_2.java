package com.google.android.libraries.navigation.internal.aca;

import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class b_2 extends bk_2 implements db_2 {
    private static volatile di_2 c;
    public static final b_2 a = new b_2();
    public static final bj_2 b;

    static {
        bk_2.E(b_2.class, a);
        b = bk_2.t(ed_2.a, a, a, null, 259960600, eu_2.MESSAGE, b_2.class);
    }

    private b_2() {
        z_2 emptyBytes = z_2.b;
    }

    /** Dispatches the generated message operation with the given number. */
    @Override
    protected final Object a(int methodId, Object arg) {
        int index = methodId - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                return null;
                            }
                            di_2 parser = b_2.c;
                            if (parser == null) {
                                synchronized (b_2.class) {
                                    parser = b_2.c;
                                    if (parser == null) {
                                        parser = new be_2(b_2.a);
                                        b_2.c = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return b_2.a;
                    }
                    return new a_2();
                }
                return new b_2();
            }
            b_2 defaultInstance = b_2.a;
            return new dm_2(defaultInstance, "\u0001\0", null);
        }
        return (byte) 1;
    }
}
