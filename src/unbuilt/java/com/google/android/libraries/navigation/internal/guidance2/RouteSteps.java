/*
 * Holds a single list of steps and answers requests through the dispatch method a(int, Object),
 * keyed by the request number minus one. Method 0 reads a memoized initialization byte, and any
 * unlisted method number overwrites it with 0 or 1 depending on whether obj is null. The static
 * block builds DEFAULT_INSTANCE and registers it with bk_2.E; RouteStepsBuilder and the lazily
 * cached be_2 both start from that instance, and RouteInfo refers to this type through its legs
 * field.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteSteps extends bk_2 implements db_2 {
    public static final RouteSteps DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    /**
     * A value of 2 means no result has been recorded yet.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Every new instance starts with the same dl_2.a list.
     */
    public cb_2 steps = dl_2.a;

    @Override
    protected final Object a(int i, Object obj) {
        int method = i - 1;
        if (method == 0) {
            // Returns 2 until an unlisted method has stored 0 or 1.
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        int initialized = 0;
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method != 6) {
                            // For example, a(2, someObject) gives method 1, stores 1 and returns
                            // null; a(2, null) stores 0.
                            if (obj != null) {
                                initialized = 1;
                            }
                            this.memoizedIsInitialized = (byte) initialized;
                            return null;
                        }
                        // Double-checked locking: one unlocked read of the volatile field, then a
                        // re-read under the class lock before creating the be_2.
                        di_2 protoType = PARSER;
                        if (protoType == null) {
                            synchronized (RouteSteps.class) {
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
                return new RouteStepsBuilder();
            }
            return new RouteSteps();
        }
        // The two-entry table names RouteStep.class as its element class.
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", RouteStep.class});
    }

    static {
        // DEFAULT_INSTANCE is assigned before bk_2.E registers it.
        RouteSteps routeSteps = new RouteSteps();
        DEFAULT_INSTANCE = routeSteps;
        bk_2.E(RouteSteps.class, routeSteps);
    }

    private RouteSteps() {
    }
}
