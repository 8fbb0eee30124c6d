/*
 * Combines a RouteResponse, a CacheStats, a Waypoint2, a count and a cb_2 segment list with a bit
 * field, and answers requests through one integer-coded method a. Case 0 returns
 * memoizedIsInitialized, which the default branch sets to 0 or 1 depending on whether arg is null.
 * Case 2 wraps the shared default instance in a dm_2 whose entries include ResourceInfo.class and
 * StatusVerifier.INSTANCE. Case 6 builds one be_2 lazily and reuses it.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.messages.TokenMessage;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteSummary extends bg_2
        implements bh_2 {
    public static final RouteSummary DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        // Runs once at class load, so the default instance is stored and passed to bk_2.E before
        // RouteSummaryBuilder or case 5 can read it.
        RouteSummary instance = new RouteSummary();
        DEFAULT_INSTANCE = instance;
        bk_2.E(RouteSummary.class, instance);
    }

    public int bitField;
    public RouteResponse anchor;
    public CacheStats stats;
    public Waypoint2 waypoint;
    public int count;
    public cb_2 segments;
    private TokenMessage unknownFields;
    private byte memoizedIsInitialized;

    {
        // Starts at 2, which the default branch never writes, so case 0 returns 2 until such a
        // call has run.
        memoizedIsInitialized = 2;
        // segments begins as the dl_2.a object that every instance shares, so adding to it in
        // place would reach every RouteSummary.
        cb_2 emptyList = dl_2.a;
        segments = emptyList;
    }

    private RouteSummary() {
    }

    @Override
    protected final Object a(int methodToImplement, Object arg) {
        switch (methodToImplement - 1) {
            case 0: {
                return memoizedIsInitialized;
            }
            case 2: {
                Object[] objects = {
                        "",
                        "",
                        "",
                        ResourceInfo.class,
                        "",
                        StatusVerifier.INSTANCE,
                        "",
                        "",
                        ""
                };
                RouteSummary defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            }
            case 3: {
                return new RouteSummary();
            }
            case 4: {
                return new RouteSummaryBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                di_2 parser = PARSER;
                // The unlocked read comes first so the lock is skipped once PARSER is set. The
                // read under the lock stops two racing threads from storing different be_2
                // objects.
                if (parser == null) {
                    synchronized (RouteSummary.class) {
                        {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new be_2(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                }
                return parser;
            }
            default: {
                // For example, a(2, null) gets here as 2 - 1 = 1 and stores 0, while a(8, obj)
                // gets here as 7 and stores 1.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
