/*
 * Message type holding a count and four LatLng2 points, answered through a(n, o) by switching on n
 * - 1. An n of 7 gives a be_2 parser created once under the class lock, 6 the default, 5 a new
 * RouteStepBuilder, 4 a new empty RouteStep, 3 a dm_2 table, and 1 the byte 1. Any other n yields
 * null. The static block sets and registers the default instance.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.geo.LatLng2;

public final class RouteStep extends bk_2 implements db_2
{
    private static volatile di_2 parser;
    public static final RouteStep defaultInstance;
    private int count;
    private LatLng2 startPoint;
    private LatLng2 endPoint;
    private LatLng2 midPoint;
    private LatLng2 arrivalPoint;

    /**
     * Sets nothing, so in a new instance count is 0 and all four LatLng2 fields are null.
     */
    private RouteStep() {
    }
    
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                // The unlocked read skips the lock once the parser exists, and the locked recheck
                // stops a second be_2 from being stored.
                di_2 gpt = RouteStep.parser;
                if (gpt == null) {
                    synchronized (RouteStep.class) {
                        gpt = RouteStep.parser;
                        if (gpt == null) {
                            gpt = new be_2(RouteStep.defaultInstance);
                            RouteStep.parser = gpt;
                        }
                    }
                }
                return gpt;
            }
            case 5: {
                return RouteStep.defaultInstance;
            }
            case 4: {
                return new RouteStepBuilder();
            }
            case 3: {
                return new RouteStep();
            }
            case 2: {
                // The table holds five string entries and no class or defaults objects.
                return new dm_2(RouteStep.defaultInstance, "", new Object[] { "", "", "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    static {
        bk_2.E(RouteStep.class, defaultInstance = new RouteStep());
    }
}
