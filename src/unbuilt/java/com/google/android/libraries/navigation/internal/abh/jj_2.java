/*
 * Gives jj_2 one shared default instance a, made and registered with the inherited E during class
 * initialisation, and answers coded requests through the dispatch method a. By code, that method
 * returns the byte e, a dm_2 schema over a, a new jj_2, a new ji_2, the instance a, or a be_2
 * parser that is created once and cached in b.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class jj_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final jj_2 a;
    /**
     * Volatile so the double-checked creation below publishes a fully built parser.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private an_2 d;
    private byte e = 2;

    static {
        jj_2 instance = new jj_2();
        a = instance;
        E(jj_2.class, instance);
    }

    private jj_2() {}

    // Dispatches the message operation chosen by method: init flag, schema, new instance, builder, default instance or parser.
    @Override
    protected final Object a(int method, Object arg) {
        // For example, code 8 gives 7, which no test matches, so it is treated like code 2.
        int code = method - 1;
        if (code != 0) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            if (code != 6) {
                                e = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                            if (protoType == null) {
                                // A second read under the class lock keeps one parser even when
                                // threads race.
                                synchronized (jj_2.class) {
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
                    return new ji_2();
                }
                return new jj_2();
            }
            Object[] objArr = {"", ""};
            return new dm_2(a, "", objArr);
        }
        return Byte.valueOf(e);
    }
}
