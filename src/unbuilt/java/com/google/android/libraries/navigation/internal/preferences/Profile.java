/*
 * Profile groups theme, color, layout and unit option objects behind a private constructor. Its
 * single default is built in the static block and registered through bk_2.E. By integer code, the
 * dispatch method a returns that default, a new Profile, a ProfileBuilder, the memo byte or a
 * lazily built parser. Listing, Options and Settings2 each hold a Profile field.
 */
package com.google.android.libraries.navigation.internal.preferences;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.display.ColorOptions;
import com.google.android.libraries.navigation.internal.display.LayoutOptions;
import com.google.android.libraries.navigation.internal.display.ThemeOptions;
import com.google.android.libraries.navigation.internal.units.UnitOptions;

public final class Profile extends bk_2 implements db_2 {
    public static final Profile DEFAULT_INSTANCE;
    private int bitField0;
    private ThemeOptions themeOptions;
    private ColorOptions colorOptions;
    private LayoutOptions layoutOptions;
    private UnitOptions unitOptions;
    private byte memoizedIsInitialized = 2;
    private static volatile di_2 PARSER;

    private Profile() {
        // Reads the shared default so its class loads along with this one.
        Object object = dl_2.a;
    }

    static {
        // Building the default runs the constructor, which makes dl_2 load before DEFAULT_INSTANCE
        // is set.
        Profile profile = new Profile();
        DEFAULT_INSTANCE = profile;
        bk_2.E(Profile.class, profile);
    }

    @Override
    protected final Object a(int n, Object object) {
        switch (n - 1) {
            default: {
                this.memoizedIsInitialized = object == null ? (byte) 0 : (byte) 1;
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProfileBuilder();
            }
            case 3: {
                return new Profile();
            }
            case 2: {
                // The array has five entries where Listing's has two, and a new array and dm_2 are
                // built on every call with this code.
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6:
        }
        // Only code 6, through its empty case, gets here, because every other branch returns
        // inside the switch.
        di_2 protoType = PARSER;
        if (protoType == null) {
            synchronized (Profile.class) {
                protoType = PARSER;
                if (protoType == null) {
                    protoType = new be_2(DEFAULT_INSTANCE);
                    PARSER = protoType;
                }
            }
        }
        return protoType;
    }
}
