/*
 * Preferences holds a private metadata value and an int version, and answers the shared dispatch
 * method a with a memoizedIsInitialized byte that the default branch sets. Code 5 returns a
 * TransitSummaryBuilder. The remaining codes give a dm_2, a new instance, the default or the
 * lazily made be_2.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Preferences extends bk_2
        implements db_2 {

    public static final Preferences defaultInstance = new Preferences();
    private static volatile di_2 parser;
    private com.google.android.libraries.navigation.internal.adw.b_2 metadata;
    private int version;

    /**
     * Stays 2 until the default branch first runs; after that it is 0 for a null arg and 1
     * otherwise.
     */
    private byte memoizedIsInitialized = 2;

    private Preferences() {
        dl_2 defaultValue = dl_2.a;
        bl_2 defaultValue2 = bl_2.a;
    }

    @Override
    protected final Object a(
            int methodToInvoke,
            Object arg) {
        // There is no case 1, so code 2 goes to default: for example, a(2, new Object()) sets the
        // memoized byte to 1, and a later a(1, null) returns 1.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = {
                        "", "",};
                Preferences instance = defaultInstance;
                return new dm_2(instance, "", objects);
            case 3:
                return new Preferences();
            case 4:
                return new TransitSummaryBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 parser = Preferences.parser;
                if (parser == null) {
                    synchronized (Preferences.class) {
                        parser = Preferences.parser;
                        if (parser == null) {
                            // Built only while holding the Preferences class lock and after a
                            // second null check, so concurrent first calls share one be_2.
                            parser = new be_2(defaultInstance);
                            Preferences.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        bk_2.E(Preferences.class, defaultInstance);
    }
}
