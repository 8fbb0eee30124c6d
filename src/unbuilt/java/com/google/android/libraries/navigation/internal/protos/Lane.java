/*
 * Lane is a bk_2 subclass with no fields of its own, and its a(int, Object) switches on a request
 * code. The static block creates and registers DEFAULT_INSTANCE once. Code 2 describes that
 * instance with a dm_2 given a null array, code 4 returns a new RouteStepBuilder, and code 6 hands
 * out a be_2 parser created on first use.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Lane extends bk_2 implements db_2 {
    public static final Lane DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        Lane lane = new Lane();
        DEFAULT_INSTANCE = lane;
        bk_2.E(Lane.class, lane);
    }

    private Lane() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // a(5, x) gives i2 = 4 and returns a RouteStepBuilder, while a(2, x) gives 1, which no
        // branch names, so it returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            // Double-checked: the unlocked read skips the lock once PARSER is set.
                            di_2 protoType = PARSER;
                            if (protoType == null) {
                                synchronized (Lane.class) {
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
                    return new RouteStepBuilder();
                }
                return new Lane();
            }
            Lane lane = DEFAULT_INSTANCE;
            return new dm_2(lane, "", null);
        }
        return (byte) 1;
    }
}
