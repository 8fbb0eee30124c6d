/*
 * Describes jh_2, keeping one shared default instance a that the static block builds and passes
 * with the class to the inherited E. The dispatch method a returns, by code, the byte e, a dm_2
 * schema, a new jh_2, a new jg_2, the instance a, or a be_2 parser made on first use and reused
 * from b.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class jh_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final jh_2 a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private an_2 d;
    /**
     * Begins at 2; the set branch turns it into 0 for a null argument and 1 for any other.
     */
    private byte e = 2;

    static {
        jh_2 instance = new jh_2();
        a = instance;
        E(jh_2.class, instance);
    }

    private jh_2() {}

    // Dispatches the message operation chosen by method: init flag, schema, new instance, builder, default instance or parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Code 3 gives 2 and returns a fresh schema object on every call, not a cached one.
        int type = method - 1;
        if (type != 0) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            if (type != 6) {
                                e = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                            if (protoType == null) {
                                // Without this locked recheck, two threads that both saw null
                                // could each store a parser.
                                synchronized (jh_2.class) {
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
                    return new jg_2();
                }
                return new jh_2();
            }
            Object[] values = {"", ""};
            return new dm_2(a, "", values);
        }
        return Byte.valueOf(e);
    }
}
