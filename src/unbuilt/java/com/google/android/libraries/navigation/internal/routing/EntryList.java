/*
 * Holds a list of Route entries in the cb_2 field entries, plus private flags and anchor fields,
 * and answers integer-coded requests through the switch in a. Routes reach entries through
 * EntryListBuilder.addEntry, and the dm_2 table for code 3 names Route.class. Code 1 returns
 * memoizedIsInitialized. Codes 4 to 7 return a new instance, an EntryListBuilder, DEFAULT_INSTANCE
 * and the shared PARSER.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.routes.Route;

public final class EntryList extends bk_2 implements db_2 {
    public static final EntryList DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int flags;
    /**
     * Starts as dl_2.a in the constructor. Before appending, EntryListBuilder.addEntry swaps it
     * through bk_2.y whenever c() returns false.
     */
    public cb_2 entries;
    private RequestMessage anchor;
    /**
     * Starts at 2, apart from the 0 and 1 written by the fallback case.
     */
    private byte memoizedIsInitialized = 2;

    static {
        EntryList entryList = new EntryList();
        DEFAULT_INSTANCE = entryList;
        bk_2.E(EntryList.class, entryList);
    }

    private EntryList() {
        this.entries = dl_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            // Case 1 shares the default branch. So i = 2 and any unlisted code, such as 9, store 0
            // for a null obj or 1 otherwise, and return null.
            case 1:
            default:
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", Route.class, ""});
            case 3:
                return new EntryList();
            case 4:
                return new EntryListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The locked re-read keeps two threads from each building a be_2 on first use.
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (EntryList.class) {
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
}
