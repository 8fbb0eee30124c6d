/*
 * Defines a message type on the bk_2 base with a version, an enabled flag, a retry limit and two
 * strings. The static block creates one default instance and registers it with bk_2.E. The
 * dispatch method a returns, by code, that default instance, a new empty instance, a
 * SettingsBuilder, a dm_2 over the default instance, a shared parser or the byte 1. The parser is
 * created lazily, once, and then shared. PlatformConfig holds one of these in its settings field.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Settings2 extends bk_2 implements db_2 {
    private Settings2() {}
    /**
     * Assigned exactly once, in the static block; the builder, the parser and the dm_2 are all
     * seeded from it.
     */
    public static final Settings2 DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int version;
    public boolean enabled;
    /**
     * Every new instance, the default one included, starts at 10 rather than zero.
     */
    public int retryLimit = 10;
    /**
     * Starts as an empty string rather than null, and so does label below.
     */
    public String endpoint = "";
    public String label = "";
    // Answers the message operations selected by their 1-based code.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        // Worked codes: 1 gives i == 0 and returns byte 1; 3 returns a dm_2; 4 returns a new
        // Settings2; 5 returns a SettingsBuilder; 6 returns DEFAULT_INSTANCE; 7 returns the
        // parser. Code 2, and any code outside 1 to 7, returns null.
        int i = methodToInvoke - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i == 6) {
                                di_2 p = PARSER;
                                if (p == null) {
                                    // Double-checked locking on the volatile field: the second
                                    // read under the lock makes concurrent first calls share a
                                    // single be_2.
                                    synchronized (Settings2.class) {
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
                    return new SettingsBuilder();
                }
                return new Settings2();
            }
            Object[] objects = {"", "", "", "", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
    static {
        Settings2 defaultInstance = new Settings2();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is assigned before the instance is handed to bk_2.E.
        bk_2.E(Settings2.class, defaultInstance);
    }
}
