/*
 * Defines a message type carrying an int height and width, with a single default instance created
 * at class load and registered through bk_2.E. Its a(n, o) answers six request codes after
 * subtracting one: a constant initialized byte, a dm_2 description built from the default and a
 * two-entry array, fresh instances, PromptDimensionsBuilder objects, the default itself, and a
 * lazily made shared be_2.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class PromptDimensions extends bk_2 implements db_2 {
    public static final PromptDimensions DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int height;
    public int width;

    private PromptDimensions() {
    }

    static {
        final PromptDimensions promptDimensions = new PromptDimensions();
        DEFAULT_INSTANCE = promptDimensions;
        bk_2.E(PromptDimensions.class, promptDimensions);
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0:
                // Constant 1 with no memoized state; n of 2 has no case here and returns null from
                // default.
                return (byte) 1;
            case 2:
                return new dm_2(PromptDimensions.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            case 3:
                return new PromptDimensions();
            case 4:
                return new PromptDimensionsBuilder();
            case 5:
                return PromptDimensions.DEFAULT_INSTANCE;
            case 6:
                // The fast path returns an existing be_2 without locking; on null the class lock
                // is taken and PARSER re-read, so when two threads race only the first stores a
                // be_2 and the second returns that one.
                di_2 parser = PromptDimensions.PARSER;
                if (parser != null) return parser;
                synchronized (PromptDimensions.class) {
                    parser = PromptDimensions.PARSER;
                    if (parser != null) {
                        return parser;
                    } else {
                        final be_2 be = new be_2(PromptDimensions.DEFAULT_INSTANCE);
                        PromptDimensions.PARSER = be;
                        return be;
                    }
                }
            default:
                return null;
        }
    }
}
