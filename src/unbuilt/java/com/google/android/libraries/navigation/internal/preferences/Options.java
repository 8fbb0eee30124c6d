/*
 * Options follows the same pattern as Listing. It has a private constructor and one static default
 * that is passed to bk_2.E. Its dispatch method a maps an integer code to the default, a new
 * Options, an OptionsBuilder, the memo byte, or a parser created once and reused.
 */
package com.google.android.libraries.navigation.internal.preferences;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Options extends bk_2 implements db_2 {
    public static final Options DEFAULT_INSTANCE;
    private int bitField0;
    private Profile profile;
    private byte memoizedIsInitialized = 2;
    private static volatile di_2 PARSER;

    private Options() {
    }

    static {
        Options options = new Options();
        DEFAULT_INSTANCE = options;
        bk_2.E(Options.class, options);
    }

    @Override
    protected final Object a(int n, Object object) {
        switch (n - 1) {
            default: {
                // Runs for n - 1 = 1 and for codes outside 0..6, storing 1 if an argument was
                // given and 0 if it was null, then returning null.
                this.memoizedIsInitialized = object == null ? (byte) 0 : (byte) 1;
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new OptionsBuilder();
            }
            case 3: {
                return new Options();
            }
            case 2: {
                Object[] objects = new Object[]{"", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            // Code 6 has no body and leaves the switch, so it takes the parser path below.
            case 6:
        }
        di_2 protoType = PARSER;
        // PARSER is volatile, so a parser built under the lock is fully visible to threads that
        // take this unlocked fast path.
        if (protoType == null) {
            synchronized (Options.class) {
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
