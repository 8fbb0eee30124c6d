/*
 * Holds a flags word, an int value, a RoutePath, an Annotation, a RouteResponse, an Alert and a
 * units list. Its a method dispatches operation codes the way RequestHeader does, with
 * RouteStepBuilder2 as its builder and a dm_2 array that names Units.class.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteLeg2 extends bk_2 implements db_2 {
    private static volatile di_2 defaultParser;
    public static final RouteLeg2 defaultInstance = new RouteLeg2();
    public int flags;
    public int value;
    public RoutePath path;
    public Annotation annotation;
    public RouteResponse endpoints;
    public Alert alert;
    /**
     * Starts as dl_2.a in defaultInstance and in every instance created by operation code 4.
     */
    public cb_2 units = dl_2.a;

    /**
     * 2 is the nothing-recorded-yet marker; the default branch stores 0 for a null fieldsHolder
     * and 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;

    static {
        // Static initializers run in order, so defaultInstance is set before bk_2.E receives it.
        bk_2.E(RouteLeg2.class, defaultInstance);
    }

    private RouteLeg2() {
    }

    @Override
    protected final Object a(int operationId, Object fieldsHolder) {
        // Code 2 and codes outside 1 and 3 to 7 take default; codes 3 to 7 return the dm_2, a new
        // RouteLeg2, a RouteStepBuilder2, defaultInstance and the cached parser.
        switch (operationId - 1) {
            case 0:
                return memoizedIsInitialized;
            default:
                memoizedIsInitialized = fieldsHolder == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] fieldNumbers = {
                    "", "", "", "",
                    "", "", Units.class, ""
                };
                return new dm_2(defaultInstance, "", fieldNumbers);
            case 3:
                return new RouteLeg2();
            case 4:
                return new RouteStepBuilder2();
            case 5:
                return defaultInstance;
            case 6:
                // The second read under the class lock keeps two threads from each storing a
                // parser.
                di_2 localParser = defaultParser;
                if (localParser == null) {
                    synchronized (RouteLeg2.class) {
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
