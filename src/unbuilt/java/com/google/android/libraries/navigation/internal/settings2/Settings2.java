/*
 * Defines a message with two int fields, level_ and mode_, plus a default instance registered at
 * class load and a dispatch method a. Its dm_2 array carries SettingsVerifier.instance, which
 * accepts only ints that Level.forNumber maps to nonzero. Builders come from SettingsBuilder,
 * which starts from this default instance.
 */
package com.google.android.libraries.navigation.internal.settings2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Settings2 extends bk_2 implements db_2 {
    public static final Settings2 defaultInstance;
    public int level_;
    public int mode_;
    private static volatile di_2 parser_;

    static {
        Settings2 settings2 = new Settings2();
        defaultInstance = settings2;
        // Called after defaultInstance is assigned, so that field is already set while bk_2.E
        // runs.
        bk_2.E(Settings2.class, settings2);
    }

    private Settings2() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Offset dispatch: i = 1 gives the byte 1, i = 5 a SettingsBuilder, i = 6 the default
        // instance; i = 2 falls to default and gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", "", SettingsVerifier.instance});
            case 3:
                return new Settings2();
            case 4:
                return new SettingsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Only one be_2 is ever stored: the second null check runs under the
                // Settings2.class lock.
                di_2 protoType = parser_;
                if (protoType == null) {
                    synchronized (Settings2.class) {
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
