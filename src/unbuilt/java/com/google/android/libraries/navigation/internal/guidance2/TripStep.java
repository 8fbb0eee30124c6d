/*
 * Holds a step index, a Location origin, and the current and next TripSegment, around a default
 * instance registered with bk_2 at class load. The operation method returns that default, fresh
 * instances, a TripSegmentBuilder, a dm_2 built from the default, and a be_2 created once and
 * cached in PARSER. An initialized byte starts at 2 and operation 1 reports it; operation 2 and
 * any unlisted number overwrite it with 1 for a non-null obj or 0 for null.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TripStep extends bk_2 implements db_2 {
    public static final TripStep DEFAULT_INSTANCE = new TripStep();
    private static volatile di_2 PARSER;

    public int stepIndex;
    public Location origin;
    public TripSegment segment;
    public TripSegment nextSegment;
    /**
     * Three values occur: 2 after construction, then 1 or 0 after the last switch case runs.
     */
    private byte initialized;

    static {
        bk_2.E(TripStep.class, DEFAULT_INSTANCE);
    }

    // Answers the generated-message operation selected by the operation number;
    // unknown operations record whether initialization succeeded.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(initialized);
            case 2:
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new TripStep();
            case 4:
                // TripSegmentBuilder is the builder handed out here; its constructor passes
                // TripStep.DEFAULT_INSTANCE.
                return new TripSegmentBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (TripStep.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            case 1:
            default:
                // For example, a(9, "x") matches no case and stores 1, just as a(2, "x") does.
                this.initialized = (byte) (obj == null ? 0 : 1);
                return null;
        }
    }

    private TripStep() {
        // Constructor-set 2 keeps new and default instances apart from ones that already received
        // a 0 or 1 result.
        this.initialized = (byte) 2;
        dl_2 emptyProtoList = dl_2.a;
    }
}
