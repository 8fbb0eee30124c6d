/*
 * RouteStep is a bk_2 subclass holding a private bit field and a StepDetails reference, neither of
 * them assigned in this class. Its a(int, Object) answers request codes. It reports or records
 * memoizedIsInitialized, builds a dm_2 over DEFAULT_INSTANCE with a two-entry array, or creates a
 * RouteStep or a RouteStateBuilder. It can also return the shared default or its lazily made be_2
 * parser.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteStep extends bk_2 implements db_2 {
    public static final RouteStep DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int bitField0;
    private StepDetails innerMessage;
    /**
     * Reads as 2 through code 0 until some call reaches the fallback branch.
     */
    private byte memoizedIsInitialized = 2;

    static {
        RouteStep routeStep = new RouteStep();
        DEFAULT_INSTANCE = routeStep;
        bk_2.E(RouteStep.class, routeStep);
    }

    private RouteStep() {
    }

    @Override
    protected final Object a(int i, Object obj) {

        // Codes run from i - 1: a(7, x) gives 6 and the parser, a(4, x) gives 3 and a new
        // RouteStep, and a(2, x) gives 1 and the fallback.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                // Later a(1, ...) calls return whatever this stores, so a(2, null)
                                // followed by a(1, x) yields 0.
                                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            di_2 protoType = PARSER;
                            if (protoType == null) {
                                synchronized (RouteStep.class) {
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
                    return new RouteStateBuilder();
                }
                return new RouteStep();
            }
            Object[] objArr = {"", ""};
            RouteStep routeStep = DEFAULT_INSTANCE;
            return new dm_2(routeStep, "", objArr);
        }
        return memoizedIsInitialized;
    }
}
