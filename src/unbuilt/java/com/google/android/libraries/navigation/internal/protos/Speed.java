/*
 * Speed is a bk_2 subclass with no fields. Its class load also creates speedExtension, a bj_2
 * obtained from bk_2.J with Route.DEFAULT_INSTANCE, number 330, eu_2.INT32 and Integer.class. Its
 * a(int, Object) returns 1 for code 0, a dm_2 with a null array for code 2 and a fresh Speed for
 * 3. Code 4 gives a WarningBuilder, 5 the shared default and 6 a be_2 parser.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

public final class Speed extends bk_2 implements db_2 {
    public static final Speed DEFAULT_INSTANCE;
    public static final bj_2 speedExtension;
    private static volatile di_2 PARSER;

    static {
        Speed speed = new Speed();
        DEFAULT_INSTANCE = speed;
        bk_2.E(Speed.class, speed);
        // Reading Route.DEFAULT_INSTANCE here makes Java initialize Route first if it has not been
        // initialized already.
        speedExtension = bk_2.J(Route.DEFAULT_INSTANCE, null, 330, eu_2.INT32, Integer.class);
    }

    private Speed() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Unknown codes, including i2 = 1 from a(2, x), return null with no side effect.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            // Only the first caller to find PARSER null under the lock creates the
                            // be_2; the others reuse it.
                            di_2 protoType = PARSER;
                            if (protoType == null) {
                                synchronized (Speed.class) {
                                    protoType = PARSER;
                                    if (protoType == null) {
                                        protoType = new be_2(DEFAULT_INSTANCE);
                                        PARSER = protoType;
                                    }
                                }
                            }
                            return protoType;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new WarningBuilder();
                }
                return new Speed();
            }
            Speed speed = DEFAULT_INSTANCE;
            return new dm_2(speed, "", null);
        }
        return (byte) 1;
    }
}
