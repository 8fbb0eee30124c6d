/*
 * Defines a message type holding an int and an Options field, one default instance built at class
 * load, and a method a that answers numbered requests. It returns the byte 1, a new dm_2 over the
 * default instance, a fresh Config, a fresh ConfigBuilder, the default instance, or a parser built
 * once and shared. ConfigBuilder starts from defaultInstance, so the static block must have run
 * first.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.options.Options;

public final class Config extends bk_2 implements db_2 {
    public static final Config defaultInstance;
    public int version_;
    public Options options_;
    private static volatile di_2 parser_;

    static {
        Config config = new Config();
        defaultInstance = config;
        // defaultInstance is assigned before this call, so the field is already set while bk_2.E
        // runs.
        bk_2.E(Config.class, config);
    }

    private Config() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Dispatch is on i - 1, so i = 1 gives the byte 1 and i = 7 gives the parser; i = 2 and
        // any i outside 1 to 7 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new Config();
            case 4:
                return new ConfigBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The first read skips the lock once parser_ is set. The second read inside the
                // lock stops two threads from each making a be_2, and volatile makes the stored
                // parser visible to other threads.
                di_2 protoType = parser_;
                if (protoType == null) {
                    synchronized (Config.class) {
                        protoType = parser_;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser_ = protoType;
                        }
                    }
                }
                return protoType;
            default:
                return null;
        }
    }
}
