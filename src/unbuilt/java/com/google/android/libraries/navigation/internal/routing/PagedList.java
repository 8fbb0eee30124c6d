/*
 * Holds items with page count, page size and total count ints and an Object cursor, and answers
 * integer-coded requests through a. Its dm_2 table for code 3 names the RoutePoint, StatusProto,
 * EntryList and PageCursor classes. Code 1 returns memoizedIsInitialized, and codes 4 to 7 return
 * a new instance, a PagedListBuilder, DEFAULT_INSTANCE and the shared PARSER. Other codes set
 * memoizedIsInitialized and return null.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.paging.PageCursor;

public final class PagedList extends bk_2 implements db_2 {
    public static final PagedList DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    /**
     * Typed as Object, so readers must check and cast it before use.
     */
    public Object cursor;
    public cb_2 items;
    public int pageCount;
    public int pageSize;
    public int totalCount;
    private byte memoizedIsInitialized = 2;

    static {
        PagedList pagedList = new PagedList();
        DEFAULT_INSTANCE = pagedList;
        bk_2.E(PagedList.class, pagedList);
    }

    /**
     * items starts as dl_2.a and pageSize as 0. The other ints keep Java's default of 0, and
     * cursor stays null.
     */
    private PagedList() {
        cb_2 mutableInstance = dl_2.a;
        this.pageSize = 0;
        this.items = mutableInstance;
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            default:
                // For i = 2 or any unlisted code, a null obj stores 0 and a non-null one stores 1.
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", RoutePoint.class, StatusProto.class, EntryList.class, "", PageCursor.class});
            case 3:
                return new PagedList();
            case 4:
                return new PagedListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is built at most once under the class lock and then reused.
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (PagedList.class) {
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
