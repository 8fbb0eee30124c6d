/*
 * Holds one list, steps, and answers operation codes through a with fixed results: code 1 yields
 * 1, and code 2 yields null without storing anything. Codes 3 to 7 give a dm_2 whose array names
 * RouteEmpty.class, a new instance, a RouteStepsBuilder2, defaultInstance and one shared parser,
 * and unlisted codes return null.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteStepsInfo extends bk_2 implements db_2 {
    private static volatile di_2 defaultParser;
    public static final RouteStepsInfo defaultInstance = new RouteStepsInfo();
    /**
     * Starts as dl_2.a in defaultInstance and in every instance created by operation code 4.
     */
    public cb_2 steps = dl_2.a;
    static {
        // Runs after defaultInstance is assigned, since static initializers run in textual order.
        bk_2.E(RouteStepsInfo.class, defaultInstance);
    }
    private RouteStepsInfo() {
    }
    @Override
    protected final Object a(int operationId, Object fieldsHolder) {
        switch (operationId - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNumbers = {
                    "", RouteEmpty.class
                };
                return new dm_2(defaultInstance, "", fieldNumbers);
            case 3:
                return new RouteStepsInfo();
            case 4:
                return new RouteStepsBuilder2();
            case 5:
                return defaultInstance;
            case 6:
                // Checked without the lock and again under it, so only one be_2 is stored and
                // every caller gets that one.
                di_2 localParser = defaultParser;
                if (localParser == null) {
                    synchronized (RouteStepsInfo.class) {
                        localParser = defaultParser;
                        if (localParser == null) {
                            localParser = new be_2(defaultInstance);
                            defaultParser = localParser;
                        }
                    }
                }
                return localParser;
        }
        return null;
    }
}
