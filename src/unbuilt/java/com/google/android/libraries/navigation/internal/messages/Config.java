/*
 * Holds a flat record of public mutable fields plus one shared default instance, built once in the
 * static block and passed to bk_2.E. Everything else goes through a, which turns an action code
 * into a constant byte 1, a dm_2 over the default, a new Config, a new ConfigBuilder, the default
 * itself, or a be_2 made on first request and then reused.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Config extends bk_2 implements db_2 {
    public int bitField;
    public long timestamp;
    public boolean active;
    public int minValue;
    public int maxValue;
    public int limit;
    public boolean enabled;
    public Object extra;
    public int priority;
    public boolean flagA;
    public boolean flagB;
    public int kind = 0;
    public static final Config defaultInstance;
    /**
     * volatile, so the be_2 stored under the lock is seen fully built by later unlocked reads.
     */
    private static volatile di_2 parser;

    private Config() {
    }

    static {
        Config config = new Config();
        defaultInstance = config;
        bk_2.E(Config.class, config);
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Codes are shifted by one: a(1, x) hits case 0 and a(7, x) hits case 6; code 2 and any
        // code outside 1..7 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", ""};
                Config config = defaultInstance;
                return new dm_2(config, "", objArr);
            case 3:
                return new Config();
            case 4:
                return new ConfigBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (Config.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}
