/*
 * Maneuver is a bk_2 subclass holding a bit field and a Guidance reference, both private and set
 * nowhere in this class. Its a(int, Object) dispatches on a code. The DEFAULT_INSTANCE made by the
 * static block is returned directly, described through a dm_2 with a two-entry array, or wrapped
 * by a lazily created be_2 parser. Code 3 makes a new Maneuver and code 4 a LaneBuilder.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Maneuver extends bk_2 implements db_2 {
    public static final Maneuver DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int bitField0;
    private Guidance guidance;

    static {
        Maneuver maneuver = new Maneuver();
        DEFAULT_INSTANCE = maneuver;
        bk_2.E(Maneuver.class, maneuver);
    }

    private Maneuver() {
        dl_2 emptyList = dl_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Each code is one less than i: a(4, x) gives 3 and a new Maneuver, and a(6, x) gives 5
        // and the shared default.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            // The lock is taken only while PARSER is still null; once it is set,
                            // the unlocked read returns it.
                            di_2 protoType = PARSER;
                            if (protoType == null) {
                                synchronized (Maneuver.class) {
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
                    return new LaneBuilder();
                }
                return new Maneuver();
            }
            Object[] objArr = {"", ""};
            Maneuver maneuver = DEFAULT_INSTANCE;
            return new dm_2(maneuver, "", objArr);
        }
        return (byte) 1;
    }
}
