/*
 * Holds a flags word, an int value and six object fields of types StepList, RouteOptions,
 * LocationUpdate, Polyline2, Preferences and ViewportBounds. Its a method uses the shifted
 * operation-code dispatch of RequestHeader, with RouteConfigBuilder as the builder for code 5 and
 * one shared be_2 parser for code 7.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteConfig extends bg_2 implements bh_2 {
    private static volatile di_2 defaultParser;
    public static final RouteConfig defaultInstance = new RouteConfig();
    public int flags;
    public int value;
    /**
     * The six object fields start null, and nothing in this class substitutes a default for them.
     */
    public StepList waypoint;
    public RouteOptions landmark;
    public LocationUpdate lane;
    public Polyline2 polyline;
    public Preferences speed;
    public ViewportBounds heading;

    /**
     * 2 means no value recorded yet; the default branch of a later writes 0 for a null
     * fieldsHolder and 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;

    static {
        // Runs after defaultInstance is assigned, since static initializers run in textual order.
        bk_2.E(RouteConfig.class, defaultInstance);
    }

    /**
     * Private, so apart from defaultInstance new instances come only from operation code 4 of a.
     */
    private RouteConfig() {
    }

    @Override
    protected final Object a(int operationId, Object fieldsHolder) {
        switch (operationId - 1) {
            case 0:
                return memoizedIsInitialized;
            default:
                memoizedIsInitialized = fieldsHolder == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] fieldNumbers = {
                    "", "", "", "",
                    "", "", "", ""
                };
                return new dm_2(defaultInstance, "", fieldNumbers);
            case 3:
                return new RouteConfig();
            case 4:
                return new RouteConfigBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Checked once without the lock and again under it, so only one be_2 is ever
                // stored and later calls skip synchronization.
                di_2 localParser = defaultParser;
                if (localParser == null) {
                    synchronized (RouteConfig.class) {
                        localParser = defaultParser;
                        if (localParser == null) {
                            localParser = new be_2(defaultInstance);
                            defaultParser = localParser;
                        }
                    }
                }
                return localParser;
        }
    }
}
