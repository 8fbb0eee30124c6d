/*
 * Groups a Route, a LocationUpdate, a RouteOptions2, three booleans and two bs_2 lists with a bit
 * field, and answers requests through one integer-coded method a. Case 0 returns a cached
 * memoizedIsInitialized byte, which the default branch records from whether arg is null. Case 2
 * wraps the shared default instance in a dm_2 whose entries include CacheTypeVerifier and
 * FlagVerifier instances, and case 6 builds one be_2 lazily and reuses it.
 * RouteStateBuilder.addFlag is the code here that writes into flags.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.messages.HeaderMessage;
import com.google.android.libraries.navigation.internal.adv.Route;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteState extends bg_2
        implements bh_2 {
    public static final RouteState DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        // Runs once at class load, so DEFAULT_INSTANCE exists and has been passed to bk_2.E before
        // RouteStateBuilder or case 5 reads it.
        RouteState instance = new RouteState();
        DEFAULT_INSTANCE = instance;
        bk_2.E(RouteState.class, instance);
    }

    public Route location;
    public int bitField;
    public LocationUpdate options;
    public RouteOptions2 origin;
    public boolean isEnabled;
    public boolean isActive;
    public boolean isPaused;
    public bs_2 codes;
    public bs_2 flags;
    private HeaderMessage unknownFields;
    private byte memoizedIsInitialized;

    {
        // Starts at 2, a value the default branch never stores, so case 0 returns 2 until a call
        // has reached that branch.
        memoizedIsInitialized = 2;
        // Both codes and flags start as the one bl_2.a object that every instance shares, so
        // adding to it in place would show up in every RouteState. For that reason addFlag swaps
        // in a new list first whenever c() is false.
        bs_2 emptyList = bl_2.a;
        codes = emptyList;
        flags = emptyList;
    }

    private RouteState() {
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
                        CacheTypeVerifier.INSTANCE,
                        "",
                        FlagVerifier.INSTANCE,
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                RouteState defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            }
            case 3: {
                return new RouteState();
            }
            case 4: {
                return new RouteStateBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                di_2 parser = PARSER;
                // Locking happens only while PARSER is still null. Re-reading PARSER under the
                // lock keeps racing first calls on a single be_2.
                if (parser == null) {
                    synchronized (RouteState.class) {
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
                // Worked example: a(2, null) lands here because 2 - 1 = 1, which has no case, and
                // it stores 0, so a later a(1, x) returns 0. A call a(2, obj) stores 1 instead.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
