/*
 * Backs jf_2 with one default instance a, constructed and handed to the inherited E when the class
 * is first initialised. Its dispatch method a reads a code and gives back the byte e, a two-entry
 * dm_2 schema, a new jf_2, a new je builder, the instance a, or a be_2 parser that b caches after
 * the first request.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class jf_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final jf_2 a;
    /**
     * Parser cache; stays null until code 7 is first dispatched.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private an_2 d;
    /**
     * Code 1 reports the initial 2 until the set branch stores 0 or 1.
     */
    private byte e = 2;

    static {
        jf_2 instance = new jf_2();
        a = instance;
        E(jf_2.class, instance);
    }

    private jf_2() {
        dl_2 dlVar = dl_2.a;
    }

    // Dispatches the message operation chosen by method: init flag, schema, new instance, builder, default instance or parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Code 4 gives 3 and yields a new jf_2; code 5 gives 4 and yields a new je.
        int methodType = method - 1;
        if (methodType != 0) {
            if (methodType != 2) {
                if (methodType != 3) {
                    if (methodType != 4) {
                        if (methodType != 5) {
                            if (methodType != 6) {
                                e = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                            if (protoType == null) {
                                // Re-reading b under the class lock lets only the first racing
                                // thread create the parser.
                                synchronized (jf_2.class) {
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
                    return new je();
                }
                return new jf_2();
            }
            Object[] names = {"", ""};
            return new dm_2(a, "", names);
        }
        return Byte.valueOf(e);
    }
}
