/*
 * Represents iz with a single default instance a, built in the static initialiser and registered
 * via the inherited E. Its dispatch method a turns a numeric code into the stored byte f, a dm_2
 * schema over a, a new iz, a new iy_2, the default a, or a be_2 parser cached in the volatile
 * field b on first use.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class iz extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final iz a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private nx_2 d;
    private an_2 e;
    /**
     * Set to 2 here; the set branch later replaces it with 0 for a null argument or 1 otherwise.
     */
    private byte f = 2;

    static {
        iz instance = new iz();
        a = instance;
        E(iz.class, instance);
    }

    private iz() {}

    // Dispatches the message operation chosen by method: init flag, schema, new instance, builder, default instance or parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Code 3 becomes 2 and builds the schema; code 4 becomes 3 and makes a new iz.
        int methodId = method - 1;
        if (methodId != 0) {
            if (methodId != 2) {
                if (methodId != 3) {
                    if (methodId != 4) {
                        if (methodId != 5) {
                            if (methodId != 6) {
                                // Codes not tested above land here, for example 2 or 9.
                                f = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                            if (protoType == null) {
                                // Lock on the class and read b again so that a single parser is
                                // stored even when threads race.
                                synchronized (iz.class) {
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
                    return new iy_2();
                }
                return new iz();
            }
            Object[] fields = {"", "", ""};
            return new dm_2(a, "", fields);
        }
        return Byte.valueOf(f);
    }
}
