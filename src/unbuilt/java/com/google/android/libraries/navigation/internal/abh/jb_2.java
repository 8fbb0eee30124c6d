/*
 * Sets up jb_2 with one shared default instance a, created and registered through the inherited E
 * in the static block. The dispatch method a maps codes to results: the byte e, a dm_2 schema
 * built from a and a two-element array, a new jb_2, a new ja_2 builder, the instance a itself, or
 * a be_2 parser that is created lazily and cached in b.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class jb_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final jb_2 a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private an_2 d;
    /**
     * Starts as 2, a value the set branch never stores, so a read before any set still returns 2.
     */
    private byte e = 2;

    static {
        jb_2 instance = new jb_2();
        a = instance;
        E(jb_2.class, instance);
    }

    private jb_2() {
        dl_2 dlVar = dl_2.a;
    }

    // Dispatches the message operation chosen by method: init flag, schema, new instance, builder, default instance or parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Subtracting one maps code 7 to 6, the parser branch, and code 2 to 1, which no test
        // matches.
        int invokeType = method - 1;
        if (invokeType != 0) {
            if (invokeType != 2) {
                if (invokeType != 3) {
                    if (invokeType != 4) {
                        if (invokeType != 5) {
                            if (invokeType != 6) {
                                e = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                            if (protoType == null) {
                                // The inner recheck keeps the cache to a single parser when
                                // threads race.
                                synchronized (jb_2.class) {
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
                    return new ja_2();
                }
                return new jb_2();
            }
            Object[] fields = {"", ""};
            return new dm_2(a, "", fields);
        }
        return Byte.valueOf(e);
    }
}
