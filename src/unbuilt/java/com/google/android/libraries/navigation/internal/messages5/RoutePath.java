/*
 * Holds one list, segments, which RouteLegBuilder2.getSegment reads one element at a time as
 * RequestHeader. Its a method uses RequestHeader's shifted dispatch: code 1 returns the recorded
 * byte, code 2 and unlisted codes store 0 or 1, and codes 3 to 7 give a dm_2 naming
 * RequestHeader.class, a new RoutePath, a RouteLegBuilder2, defaultInstance and one shared parser.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RoutePath extends bk_2 implements db_2 {
    private static volatile di_2 defaultParser;
    public static final RoutePath defaultInstance = new RoutePath();
    /**
     * Starts as dl_2.a; getSegment casts each element it reads to RequestHeader.
     */
    public cb_2 segments = dl_2.a;
    /**
     * Stays 2 until the default branch of a writes 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        // Runs after defaultInstance is assigned, so bk_2.E gets a non-null instance.
        bk_2.E(RoutePath.class, defaultInstance);
    }

    private RoutePath() {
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
                    "", RequestHeader.class
                };
                return new dm_2(defaultInstance, "", fieldNumbers);
            case 3:
                return new RoutePath();
            case 4:
                return new RouteLegBuilder2();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: one be_2 is built at most, and later calls return it
                // without locking.
                di_2 localParser = defaultParser;
                if (localParser == null) {
                    synchronized (RoutePath.class) {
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
