/*
 * Data type extending bg_2 that holds a done flag and a LocationRequest2, neither touched in this
 * file. The rest is the a(int, Object) dispatch, the static DEFAULT_INSTANCE passed to bk_2.E, and
 * a lazily created parser. ResponseBuilder starts from that default instance.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Response extends bg_2 implements bh_2 {
    private static volatile di_2 PARSER;
    public static final Response DEFAULT_INSTANCE;
    private int bitField0;
    private boolean done;
    private LocationRequest2 request;
    /**
     * Starts at 2. Case 1 writes only 0 for a null arg or 1 otherwise, so 2 means nothing has been
     * stored.
     */
    private byte memoizedIsInitialized = 2;

    static {
        Response defaultInstance = new Response();
        DEFAULT_INSTANCE = defaultInstance;
        bk_2.E(Response.class, defaultInstance);
    }

    private Response() {
    }

    @Override
    protected final Object a(int what, Object arg) {
        switch (what - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Response defaultInstance = DEFAULT_INSTANCE;
                // Unlike the sibling types, no object table is passed here: dm_2 gets null as its
                // third argument.
                return new dm_2(defaultInstance, "", null);
            case 3:
                return new Response();
            case 4:
                return new ResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking keeps PARSER to one be_2 even when several threads ask at
                // once.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Response.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
