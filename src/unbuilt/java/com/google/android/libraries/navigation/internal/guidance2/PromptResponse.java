/*
 * Defines a message type with a PromptTiming header, a private bit field and a cached initialized
 * byte, plus one default instance built at class load and passed to bk_2.E. a(n, o) covers cases 0
 * through 6 of n - 1. These read and set the cached byte, give a dm_2 description over a two-entry
 * array, and make new instances and PromptResponseBuilder objects. They also return the default
 * instance, or a be_2 created once and reused.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class PromptResponse extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    private int bitField0;
    public PromptTiming header;
    /**
     * Starts at 2 for each instance, meaning case 1 has not run yet; case 0 returns it as is.
     */
    private byte memoizedIsInitialized = 2;

    private PromptResponse() {
    }

    public static final PromptResponse DEFAULT_INSTANCE;

    static {
        final PromptResponse promptResponse = new PromptResponse();
        DEFAULT_INSTANCE = promptResponse;
        bk_2.E(PromptResponse.class, promptResponse);
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // The flag only records whether o was null: null gives 0, anything else gives 1,
                // and the call returns null.
                this.memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(PromptResponse.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            case 3:
                return new PromptResponse();
            case 4:
                return new PromptResponseBuilder();
            case 5:
                return PromptResponse.DEFAULT_INSTANCE;
            case 6:
                // After the first successful call PARSER is non-null, so later calls return here
                // without taking the class lock; the re-read under the lock keeps creation to one
                // be_2.
                di_2 parser = PromptResponse.parser;
                if (parser != null) return parser;
                synchronized (PromptResponse.class) {
                    parser = PromptResponse.parser;
                    if (parser != null) {
                        return parser;
                    } else {
                        final be_2 be = new be_2(PromptResponse.DEFAULT_INSTANCE);
                        PromptResponse.parser = be;
                        return be;
                    }
                }
            default:
                return null;
        }
    }
}
