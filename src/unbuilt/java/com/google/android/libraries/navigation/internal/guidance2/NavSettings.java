/*
 * Holds enable, verbose and debug switches, a flags bit set, a retry limit, a log level, a pending
 * marker and fallback and sensors references. The static block builds one DEFAULT_INSTANCE and
 * registers it through bk_2.E. The constructor is private, so other instances come only from the
 * dispatch method. Each dispatch request gets a fixed kind of answer: the init byte 1, a dm_2
 * description, a fresh instance, a builder, the default or one lazily created be_2. clearPending
 * is the only mutator shown.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.adb.ak_2;

public final class NavSettings extends bk_2 implements db_2 {
    public static final NavSettings DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public boolean enabled;
    private NavFallback fallback;
    public int flags;
    private boolean pending;
    private DradeLinAdapterRef sensors;
    public boolean verbose;
    /**
     * These non-zero starting values also hold in DEFAULT_INSTANCE, because the static block
     * builds it with this same constructor.
     */
    public int retryLimit = 6;
    public int logLevel = 1;
    public boolean debug = true;

    static {
        NavSettings NavSettings = new NavSettings();
        DEFAULT_INSTANCE = NavSettings;
        bk_2.E(NavSettings.class, NavSettings);
    }

    private NavSettings() {
    }

    public static void clearPending(NavSettings NavSettings) {
        // Sets the bit worth 16 in flags while clearing pending; the OR keeps every bit already
        // set, so flags 3 becomes 19.
        NavSettings.flags |= 16;
        NavSettings.pending = false;

    }

    // Protobuf-lite dispatch on the requested method kind.
    @Override
    protected final Object a(int i, Object obj) {
        // Subtracting one maps i to results: 1 gives the init byte, 3 the dm_2 description, 4 a
        // new instance, 5 a builder, 6 DEFAULT_INSTANCE and 7 the shared be_2; any other i returns
        // null.
        int switchint = i - 1;
        if (switchint != 0) {
            if (switchint != 2) {
                if (switchint != 3) {
                    if (switchint != 4) {
                        if (switchint != 5) {
                            if (switchint != 6) {
                                return null;
                            }
                            // The volatile field is read once outside the lock and again inside
                            // it, so concurrent first callers create a single be_2 and later
                            // callers skip the lock.
                            di_2 parserVar = parser;
                            if (parserVar == null) {
                                synchronized (NavSettings.class) {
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
                    return new NavSettingsBuilder();
                }
                return new NavSettings();
            }
            Object[] objects = {"", "", ak_2.a, "", NavSettingsVerifier.INSTANCE, "", "", "", "", "", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objects);
        }
        // Always reports 1, because this class keeps no memoized init state.
        return (byte) 1;
    }
}
