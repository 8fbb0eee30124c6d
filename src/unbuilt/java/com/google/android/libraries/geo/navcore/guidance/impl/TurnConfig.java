/*
 * Holds two int fields and, through a, gives bk_2 by number its default instance, new instances,
 * TurnConfigBuilder objects, a dm_2 table and one lazily built be_2 parser. The dm_2 table wires
 * in TurnValueChecker. The static block sets DEFAULT_INSTANCE at class load, and both the builder
 * and the parser start from it.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TurnConfig extends bk_2 implements db_2 {
    public static final TurnConfig DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int primaryValue_;
    public int secondaryValue_;

    static {
        TurnConfig turnConfig = new TurnConfig();
        DEFAULT_INSTANCE = turnConfig;
        bk_2.E(TurnConfig.class, turnConfig);
    }

    private TurnConfig() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        di_2 created;
        // The selector minus one picks the branch: i of 1 gives byte 1, 3 the dm_2 table, 4 a new
        // TurnConfig, 5 a builder, 6 the default and 7 the parser. An i of 2, or any other value,
        // falls through to null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            // Read once without locking, then again under the class lock, so
                            // concurrent first calls create a single be_2 and later calls skip the
                            // lock.
                            di_2 parser = PARSER;
                            if (parser == null) {
                                synchronized (TurnConfig.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        created = new be_2(DEFAULT_INSTANCE);
                                        PARSER = created;
                                        return created;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new TurnConfigBuilder();
                }
                return new TurnConfig();
            }
            // Rebuilt per call; the array ends with the shared TurnValueChecker, so dm_2 receives
            // that checker with the default instance.
            Object[] objArr = {"", "", TurnValueChecker.INSTANCE};
            TurnConfig turnConfig = DEFAULT_INSTANCE;
            return new dm_2(turnConfig, "", objArr);
        }
        return (byte) 1;
    }
}
