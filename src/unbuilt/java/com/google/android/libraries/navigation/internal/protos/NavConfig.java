/*
 * NavConfig is a bk_2 subclass exposing two public ints, bitField0 and value, which callers may
 * read or write directly. Its a(int, Object) turns a request code into a result. Code 2 builds a
 * dm_2 whose array carries BdValidator.INSTANCE as its third entry, code 3 a fresh NavConfig and
 * code 4 a ConversationErrorAdapter. Code 5 returns the DEFAULT_INSTANCE made at class load, and
 * code 6 a be_2 parser built on first demand.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class NavConfig extends bk_2 implements db_2 {
    public static final NavConfig DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int bitField0;
    public int value;

    static {
        NavConfig navConfig = new NavConfig();
        DEFAULT_INSTANCE = navConfig;
        bk_2.E(NavConfig.class, navConfig);
    }

    private NavConfig() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Code 0 returns the constant 1 without looking at any field, so a(1, null) and a(1, x)
        // both give 1.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            // Copying to a local means the volatile field is read only once on the
                            // fast path.
                            di_2 protoType = PARSER;
                            if (protoType == null) {
                                synchronized (NavConfig.class) {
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
                    return new ConversationErrorAdapter();
                }
                return new NavConfig();
            }
            Object[] objArr = {"", "", BdValidator.INSTANCE};
            NavConfig navConfig = DEFAULT_INSTANCE;
            return new dm_2(navConfig, "", objArr);
        }
        return (byte) 1;
    }
}
