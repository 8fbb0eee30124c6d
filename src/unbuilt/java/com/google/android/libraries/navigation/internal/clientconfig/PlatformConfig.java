/*
 * Defines a message type on the bk_2 base with an int version and a nested Settings2. The static
 * block creates one default instance and registers it with bk_2.E. The dispatch method a then
 * returns, by code, that default instance, a new empty instance, a PlatformConfigBuilder, a dm_2
 * over the default instance, a shared parser or the byte 1. The parser is created lazily, once,
 * and then shared by all callers.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class PlatformConfig extends bk_2 implements db_2 {
    private PlatformConfig() {}
    /**
     * Assigned exactly once, in the static block; the builder, the parser and the dm_2 are all
     * built from this instance.
     */
    public static final PlatformConfig DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int version;
    /**
     * Null until assigned, including on the default instance.
     */
    public Settings2 settings;
    // Answers the message operations selected by their 1-based code.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        // Worked codes: 1 gives i == 0 and returns byte 1; 3 returns a dm_2; 4 returns a new
        // PlatformConfig; 5 returns a builder; 6 returns DEFAULT_INSTANCE; 7 returns the parser.
        // Code 2 (i == 1), and any code outside 1 to 7, reaches the final return null.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i == 6) {
                                di_2 p = PARSER;
                                if (p == null) {
                                    // Double-checked locking: the field is volatile, and it is
                                    // read again under the class lock, so concurrent first calls
                                    // create only one be_2.
                                    synchronized (PlatformConfig.class) {
                                        p = PARSER;
                                        if (p == null) {
                                            p = new be_2(DEFAULT_INSTANCE);
                                            PARSER = p;
                                        }
                                    }
                                }
                                return p;
                            }
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new PlatformConfigBuilder();
                }
                return new PlatformConfig();
            }
            Object[] objects = {"", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
    static {
        PlatformConfig defaultInstance = new PlatformConfig();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is assigned before the instance is handed to bk_2.E.
        bk_2.E(PlatformConfig.class, defaultInstance);
    }
}
