/*
 * Groups int mode, level and count, two booleans and a nested IntQuad reference, which is null in
 * the default instance created by the static block and passed to bk_2.E. Every operation goes
 * through a, keyed on i - 1, which returns constants, new objects, the default, or one be_2 shared
 * after its first creation.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Settings2 extends bk_2 implements db_2 {
    public int mode;
    public boolean enabled;
    public boolean visible;
    public int level;
    public int count;
    public IntQuad quad;
    public static final Settings2 defaultInstance;
    private static volatile di_2 parser;

    private Settings2() {
    }

    static {
        Settings2 settings2 = new Settings2();
        defaultInstance = settings2;
        bk_2.E(Settings2.class, settings2);
    }

    @Override
    protected final Object a(int i, Object obj) {
        // No status is stored, so a(1, x) always yields 1 and a(2, x) does nothing but return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", "", ""};
                Settings2 settings2 = defaultInstance;
                return new dm_2(settings2, "", objArr);
            case 3:
                return new Settings2();
            case 4:
                return new SettingsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Two threads can both see null here; only the one that re-reads null under the
                // lock creates the be_2.
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (Settings2.class) {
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
