/*
 * Message type for a route update, served through a(n, o) by switching on n - 1, like its sibling
 * types. Unlike them, it keeps a memoized byte. A request n of 1 returns that byte, and any
 * unlisted n (including 2) stores 0 or 1 into it depending on whether o is null. An n of 7 gives a
 * be_2 parser created once under the class lock, 6 the default, 5 a new RouteUpdateBuilder, 4 a
 * new instance, and 3 a dm_2 table. The static block sets and registers the default.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.messages8.Coordinate;
import com.google.android.libraries.navigation.internal.messages8.OptionalCheck;
import com.google.android.libraries.navigation.internal.protos.Route;
import com.google.android.libraries.navigation.internal.protos.RouteState;

public final class RouteUpdate extends bk_2 implements db_2
{
    private static volatile di_2 parser;
    public static final RouteUpdate defaultInstance;
    public LocationHint hint;
    public String label;
    public RouteState config;
    public long timestampMillis;
    public int flags;
    public boolean active;
    public Route status;
    public Coordinate location;
    public int version;
    /**
     * Holds 2 until the default branch of a() stores 0 or 1, and a request n of 1 reads it back.
     */
    private byte memoizedInitialized;

    private RouteUpdate() {
        // Starts at 2, distinct from the 0 and 1 that a() may later store, so an unset state stays
        // recognisable.
        this.memoizedInitialized = 2;
        this.label = "";
        final dl_2 emptyList = dl_2.a;
    }
    
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                // For example, a(2, null) stores 0 and a(2, x) with non-null x stores 1; either
                // way the call returns null.
                this.memoizedInitialized = ((o == null) ? (byte) 0 : (byte) 1);
                return null;
            }
            case 6: {
                // The volatile read and the locked recheck together ensure only one be_2 is ever
                // stored for this class.
                di_2 gpt = RouteUpdate.parser;
                if (gpt == null) {
                    synchronized (RouteUpdate.class) {
                        gpt = RouteUpdate.parser;
                        if (gpt == null) {
                            gpt = new be_2(RouteUpdate.defaultInstance);
                            RouteUpdate.parser = gpt;
                        }
                    }
                }
                return gpt;
            }
            case 5: {
                return RouteUpdate.defaultInstance;
            }
            case 4: {
                return new RouteUpdateBuilder();
            }
            case 3: {
                return new RouteUpdate();
            }
            case 2: {
                // Among the strings, the table carries OptionalCheck.DEFAULT as its sixth entry.
                return new dm_2(RouteUpdate.defaultInstance, "", new Object[] { "", "", "", "", "", OptionalCheck.DEFAULT, "", "" });
            }
            case 0: {
                // Returns the memoized byte (2, 0 or 1) in place of the constant 1 that the
                // sibling types return.
                return this.memoizedInitialized;
            }
        }
    }
    
    static {
        bk_2.E(RouteUpdate.class, defaultInstance = new RouteUpdate());
    }
}
