/*
 * Message type with seven boolean flags, an int retry count and a flags bitmask, served by the
 * bk_2 base through a(). a() dispatches on methodId like the other messages here. It returns byte
 * 1 for 1, a new dm_2 whose object array ends with PreferenceChecker.instance for 3, a fresh
 * instance for 4, a PreferencesBuilder for 5, the shared default for 6 and the lazily built parser
 * for 7, and null for anything else.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Preferences extends bk_2 implements db_2 {
    private static volatile di_2 PARSER;
    public static final Preferences DEFAULT_INSTANCE = new Preferences();
    public boolean flag1_ = false;
    public int retries_ = 0;
    public int flags;
    public boolean flag2_;
    public boolean flag3_;
    public boolean flag4_;
    public boolean flag5_;
    /**
     * The only flag initialized true; instance initializers run in the constructor, so
     * DEFAULT_INSTANCE also reads true here.
     */
    public boolean flag6_ = true;
    public boolean flag7_;

    static {
        bk_2.E(Preferences.class, DEFAULT_INSTANCE);
    }

    private Preferences() {
    }

    public static void disableFlagThree(Preferences preferences) {
        // Sets bit 2 (value 4) beside the cleared field: flags 3 becomes 7, while flags 4 or 5
        // stays unchanged.
        preferences.flags |= 4;
        preferences.flag3_ = false;
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object arg) {
        int step = methodId - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            if (step != 6) {
                                return null;
                            }
                            di_2 parser = PARSER;
                            if (parser == null) {
                                // A second read under the class lock stops two threads that both
                                // saw null from creating two parsers.
                                synchronized (Preferences.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new be_2(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new PreferencesBuilder();
                }
                return new Preferences();
            }
            return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", PreferenceChecker.instance});
        }
        return (byte) 1;
    }
}
