/*
 * Holds an index, a length, flags and private CoordinateMessage details, around a default instance
 * that is registered with bk_2 when the class loads. The operation method returns that default,
 * fresh instances, a ConfigBuilder, a dm_2 built from the default, and a be_2 cached in PARSER. It
 * keeps no initialized byte: operation 1 always answers 1, and operation 2, like every other
 * unlisted number, returns null.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.CoordinateMessage;

public final class TripSegment extends bk_2 implements db_2 {
    public static final TripSegment DEFAULT_INSTANCE = new TripSegment();
    private static volatile di_2 PARSER;

    public int index;
    public int length;
    public int flags;
    private CoordinateMessage details;

    static {
        bk_2.E(TripSegment.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so new instances come only from inside the class, through DEFAULT_INSTANCE and
     * operation 4.
     */
    private TripSegment() {
    }

    // Answers the generated-message operation selected by the operation number.
    @Override
    protected final Object a(int i, Object obj) {
        // Numbers start at 1, so 4 reaches case 3 and a new TripSegment; 0 or 8 reach the default
        // and return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new TripSegment();
            case 4:
                // Operation 5 here returns a ConfigBuilder, not a TripSegmentBuilder.
                return new ConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (TripSegment.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                return null;
        }
    }
}
