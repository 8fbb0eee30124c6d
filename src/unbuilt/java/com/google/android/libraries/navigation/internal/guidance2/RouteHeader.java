/*
 * Route header record holding a RouteHeaderInfo, answered through one dispatch method keyed by the
 * request number minus one. Unlike the always-1 types, method 0 reports the memoizedIsInitialized
 * byte, and any unlisted method number overwrites that byte, so a result recorded once can be read
 * back later. The static block builds and registers DEFAULT_INSTANCE, which RouteHeaderBuilder and
 * the cached be_2 both start from.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteHeader extends bk_2 implements db_2 {
    public static final RouteHeader DEFAULT_INSTANCE;
    public RouteHeaderInfo header;
    private static volatile di_2 PARSER;
    /**
     * A value of 2 means no result has been recorded yet; the fallback branch of a(int, Object)
     * replaces it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private int version;

    @Override
    protected final Object a(int i, Object obj) {
        int method = i - 1;
        if (method == 0) {
            // Returns the stored byte as-is, so the answer is 2 until some unlisted method has
            // written 0 or 1.
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        int initialized = 0;
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method != 6) {
                            // Any method number not handled above, such as method 1, stores 1 for
                            // a non-null obj and 0 for null; for example, a(2, null) gives method
                            // 1, writes 0 and returns null.
                            if (obj != null) {
                                initialized = 1;
                            }
                            this.memoizedIsInitialized = (byte) initialized;
                            return null;
                        }
                        // Double-checked locking: the volatile read avoids the lock once PARSER is
                        // set, and the re-read under the lock stops a second be_2 from being
                        // created.
                        di_2 protoType = PARSER;
                        if (protoType == null) {
                            synchronized (RouteHeader.class) {
                                protoType = PARSER;
                                if (protoType == null) {
                                    protoType = new be_2(DEFAULT_INSTANCE);
                                    PARSER = protoType;
                                }
                            }
                        }
                        return protoType;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new RouteHeaderBuilder();
            }
            return new RouteHeader();
        }
        // The table passed to dm_2 has two empty-string entries.
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }

    static {
        // The instance is built and assigned to DEFAULT_INSTANCE before bk_2.E receives it.
        RouteHeader routeHeader = new RouteHeader();
        DEFAULT_INSTANCE = routeHeader;
        bk_2.E(RouteHeader.class, routeHeader);
    }

    private RouteHeader() {
    }
}
