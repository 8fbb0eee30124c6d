/*
 * Profile holds three longs, four ints and an items field of type cb_2, and answers operation
 * numbers through one dispatch method. Its entry array is the only one in these message types that
 * names another message class, Header.class. Otherwise the method mirrors the rest: constant
 * initialization answers, a fresh Profile, a ProfileBuilder, the shared DEFAULT_INSTANCE or a
 * parser made on first use.
 */
package com.google.android.libraries.navigation.internal.dt;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Profile extends bk_2 implements db_2 {
    public long startTime;

    public long endTime;

    public long durationMillis;

    public int kind;

    public int width;

    public int height;

    public int depth;

    /**
     * Each new Profile, DEFAULT_INSTANCE included, starts with items referring to the same static
     * dl_2.a value.
     */
    public cb_2 items = dl_2.a;

    private Profile() { }
    public static final Profile DEFAULT_INSTANCE = new Profile();

    private static volatile di_2 PARSER;

    // Dispatches the generated-message operation selected by methodToCall.
    @Override
    protected final Object a(int methodToCall, Object arg0) {
        // Shifted by one, so methodToCall 3 reaches case 2 and builds the dm_2 from the nine-entry
        // array; numbers outside 1 to 7 reach the final return null.
        switch (methodToCall - 1) {
            case 0 :
                return (byte) 1;
            case 1 :
                return null;
            case 2 :
                Object[] objects = new Object[] {
                                   "",
                                   "",
                                   Header.class,
                                   "",
                                   "",
                                   "",
                                   "",
                                   "",
                                   "",
                };
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3 :
                return new Profile();
            case 4 :
                return new ProfileBuilder();
            case 5 :
                return DEFAULT_INSTANCE;
            case 6 :
                // Double-checked locking on the volatile PARSER ensures at most one be_2 is built,
                // even when several threads ask at once.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Profile.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new be_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
        }
        return null;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order.
        bk_2.E(Profile.class, DEFAULT_INSTANCE);
    }
}
