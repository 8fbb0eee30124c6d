/*
 * Holds a WaypointSettings detail, an enabled switch, type and version ints and a memoized init
 * byte. Static setup builds DEFAULT_INSTANCE and registers it through bk_2.E. Instances otherwise
 * come only from the dispatch method, which also creates the builder, the be_2 and the dm_2
 * description. It records the init state in memoizedInit.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;

public final class RouteSettings extends bk_2 implements db_2 {
    public static final RouteSettings DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public WaypointSettings detail;
    public boolean enabled;
    private byte memoizedInit;
    public int type;
    public int version;

    static {
        RouteSettings RouteSettings = new RouteSettings();
        DEFAULT_INSTANCE = RouteSettings;
        bk_2.E(RouteSettings.class, RouteSettings);
    }

    private RouteSettings() {
        // memoizedInit 2 marks the state as not yet recorded, and type starts at 2 rather than 0;
        // DEFAULT_INSTANCE carries both values.
        this.memoizedInit = (byte) 2;
        this.type = 2;
    }

    // Protobuf-lite dispatch on the requested method kind.
    @Override
    protected final Object a(int i, Object obj) {
        // Subtracting one maps i: 1 returns memoizedInit, 3 a dm_2, 4 a new instance, 5 a builder,
        // 6 DEFAULT_INSTANCE and 7 the be_2. Any other i stores 0 for a null obj or 1 otherwise
        // and returns null.
        int switchint = i - 1;
        if (switchint != 0) {
            if (switchint != 2) {
                if (switchint != 3) {
                    if (switchint != 4) {
                        if (switchint != 5) {
                            if (switchint != 6) {
                                this.memoizedInit = obj == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // Double-checked under the class lock, so the volatile field is
                            // assigned one be_2 even when first calls race.
                            di_2 parserVar = parser;
                            if (parserVar == null) {
                                synchronized (RouteSettings.class) {
                                    parserVar = parser;
                                    if (parserVar == null) {
                                        parserVar = new be_2(DEFAULT_INSTANCE);
                                        parser = parserVar;
                                    }
                                }
                            }
                            return parserVar;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new RouteSettingsBuilder();
                }
                return new RouteSettings();
            }
            // RouteSettingsModeVerifier.INSTANCE is the only non-string entry handed to dm_2, at
            // the third position.
            Object[] objects = {"", "", RouteSettingsModeVerifier.INSTANCE, "", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objects);
        }
        return this.memoizedInit;
    }
}
