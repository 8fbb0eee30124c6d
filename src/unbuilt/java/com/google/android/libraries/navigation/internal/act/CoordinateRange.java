/*
 * Pairs two CoordinateMessage references, start_ and end_, which this class never assigns, so both
 * are null on a fresh instance. It answers the same numbered requests through a(int, Object), but
 * builds its dm_2 with a null array instead of a descriptor array.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class CoordinateRange extends bk_2 implements db_2 {
    public static final CoordinateRange DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int bitField0;
    public CoordinateMessage end_;
    public CoordinateMessage start_;

    static {
        // The field is set before bk_2.E is called, so E receives the same object later returned
        // for code 6.
        CoordinateRange instance = new CoordinateRange();
        DEFAULT_INSTANCE = instance;
        bk_2.E(CoordinateRange.class, instance);
    }

    private CoordinateRange() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Example: a(5, x) maps to case 4 and returns a new CoordinateRangeBuilder, while a(1, x)
        // returns the constant byte 1.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                CoordinateRange defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", null);
            case 3:
                return new CoordinateRange();
            case 4:
                return new CoordinateRangeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the second read under the class lock stops two threads
                // from each storing their own be_2.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (CoordinateRange.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
