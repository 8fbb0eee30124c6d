/*
 * Declares jd_2 and keeps its single default instance in a, which the static block fills and
 * passes to the inherited E. Requests to a(int, Object) are picked by a code: the byte e, a dm_2
 * schema, a new jd_2, a new jc_2, the shared a, or a be_2 parser built once and then held in the
 * volatile b.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class jd_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final jd_2 a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private an_2 d;
    /**
     * Holds 2 until the set branch first runs, after which it is 0 or 1.
     */
    private byte e = 2;

    static {
        jd_2 instance = new jd_2();
        a = instance;
        E(jd_2.class, instance);
    }

    private jd_2() {
        dl_2 dlVar = dl_2.a;
    }

    // Dispatches the message operation chosen by method: init flag, schema, new instance, builder, default instance or parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Code 6 gives 5 and returns the shared a; code 7 gives 6 and returns the parser.
        int mask = method - 1;
        if (mask != 0) {
            if (mask != 2) {
                if (mask != 3) {
                    if (mask != 4) {
                        if (mask != 5) {
                            if (mask != 6) {
                                e = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                            if (protoType == null) {
                                // A second check inside the lock avoids building two parsers when
                                // callers race.
                                synchronized (jd_2.class) {
                                    protoType = b;
                                    if (protoType == null) {
                                        protoType = new be_2(a);
                                        b = protoType;
                                    }
                                }
                            }
                            return protoType;
                        }
                        return a;
                    }
                    return new jc_2();
                }
                return new jd_2();
            }
            Object[] objects = {"", ""};
            return new dm_2(a, "", objects);
        }
        return Byte.valueOf(e);
    }
}
