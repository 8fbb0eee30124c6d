/*
 * Listing has a private constructor, so outside code cannot call new on it, and the class itself
 * creates instances only in the static block and in the dispatch method a. That method turns an
 * integer code into one of several results: the static default, a fresh Listing, a ListingBuilder,
 * the memo byte, or one parser shared by all callers.
 */
package com.google.android.libraries.navigation.internal.preferences;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Listing extends bk_2 implements db_2 {
    public static final Listing DEFAULT_INSTANCE;
    private int bitField0;
    private Profile profile;
    /**
     * Starts at 2, which a never stores, so it marks that no 0-or-1 result has been recorded yet.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile di_2 PARSER;

    private Listing() {
    }

    static {
        Listing listing = new Listing();
        DEFAULT_INSTANCE = listing;
        bk_2.E(Listing.class, listing);
    }

    @Override
    protected final Object a(int n, Object object) {
        // Codes are shifted down by one: n = 6 yields DEFAULT_INSTANCE, n = 7 reaches the parser
        // below, and n = 1 returns this byte.
        switch (n - 1) {
            default: {
                this.memoizedIsInitialized = object == null ? (byte) 0 : (byte) 1;
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ListingBuilder();
            }
            case 3: {
                return new Listing();
            }
            case 2: {
                Object[] objects = new Object[]{"", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6:
        }
        di_2 protoType = PARSER;
        // Re-reading PARSER inside the lock stops two threads that both saw null from creating two
        // parsers.
        if (protoType == null) {
            synchronized (Listing.class) {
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
