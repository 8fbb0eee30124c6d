/*
 * Declares a type with no fields whose a method gives fixed answers: code 1 always yields 1, and
 * code 2 yields null without storing anything. Codes 3 to 7 give a dm_2 with a null array, a new
 * instance, a RouteStepBuilderParser, defaultInstance and one shared parser. Any other code
 * reaches the final return null.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteStepInfo extends bk_2 implements db_2 {
    private static volatile di_2 defaultParser;
    public static final RouteStepInfo defaultInstance = new RouteStepInfo();

    static {
        // Static initializers run in textual order, so defaultInstance is set before it is passed
        // to bk_2.E.
        bk_2.E(RouteStepInfo.class, defaultInstance);
    }

    private RouteStepInfo() {
    }

    @Override
    protected final Object a(int operationId, Object fieldsHolder) {
        // There is no stored byte, so code 2 changes nothing and code 1 answers 1 every time.
        switch (operationId - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new dm_2(defaultInstance, "", null);
            case 3:
                return new RouteStepInfo();
            case 4:
                return new RouteStepBuilderParser();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field keeps the parser single and shared.
                di_2 localParser = defaultParser;
                if (localParser == null) {
                    synchronized (RouteStepInfo.class) {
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
