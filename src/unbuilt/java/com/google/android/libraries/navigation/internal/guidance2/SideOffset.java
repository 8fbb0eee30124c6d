/*
 * Offset record with a count, an offset, a private flags value and a start/end pair, answered
 * through the dispatch method a(int, Object), keyed by the request number minus one. Method 0
 * always answers 1, and method 4 returns a RoadEmptyBuilder, which starts from this type's
 * DEFAULT_INSTANCE. The static block creates and registers that instance; the method-2 table
 * includes FlagVerifier2.INSTANCE, and RouteSegment lists SideOffset.class in its own table.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class SideOffset extends bk_2 implements db_2 {
    public static final SideOffset DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int count;
    private int flags;
    public int offset;
    /**
     * start and end default to -1 rather than 0, so a fresh instance is not all zeros.
     */
    public int start = -1;
    public int end = -1;

    @Override
    protected final Object a(int i, Object obj) {
        int method = i - 1;
        if (method == 0) {
            // Always 1, because this type keeps no memoized initialization byte.
            return (byte) 1;
        }
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method != 6) {
                            // Method 1 and any number outside 0 to 6 return null.
                            return null;
                        }
                        // Double-checked locking on the volatile PARSER, so at most one be_2 is
                        // stored even under concurrent first calls.
                        di_2 protoType = PARSER;
                        if (protoType == null) {
                            synchronized (SideOffset.class) {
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
                // RoadEmptyBuilder's constructor passes SideOffset.DEFAULT_INSTANCE to bd_2.
                return new RoadEmptyBuilder();
            }
            return new SideOffset();
        }
        // In the six-entry table, FlagVerifier2.INSTANCE is the only entry that is not a string.
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FlagVerifier2.INSTANCE, ""});
    }

    static {
        // DEFAULT_INSTANCE is assigned before bk_2.E registers it.
        SideOffset sideOffset = new SideOffset();
        DEFAULT_INSTANCE = sideOffset;
        bk_2.E(SideOffset.class, sideOffset);
    }

    private SideOffset() {
    }
}
