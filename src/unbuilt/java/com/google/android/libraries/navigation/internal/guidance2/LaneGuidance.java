/*
 * Holds a lane label, primary and secondary lane numbers and a private lane count, around one
 * default instance that is registered with bk_2 when the class loads. The operation method a(int,
 * Object) hands out that default, fresh empty instances, a LaneGuidanceBuilder, a dm_2 built from
 * the default, and a be_2 that is created once and cached in PARSER. It keeps no initialized byte,
 * so its answers never depend on earlier calls.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class LaneGuidance extends bk_2 implements db_2 {
    /**
     * Created before the static block runs, so the bk_2.E registration and every
     * LaneGuidanceBuilder receive this same object.
     */
    public static final LaneGuidance DEFAULT_INSTANCE = new LaneGuidance();
    private static volatile di_2 PARSER;
    public String label = "";
    public int primaryLane;
    public int secondaryLane;
    private int laneCount;

    static {
        bk_2.E(LaneGuidance.class, DEFAULT_INSTANCE);
    }

    // Answers the generated-message operation selected by the operation number.
    @Override
    protected final Object a(int i, Object obj) {
        // Operation numbers start at 1, so 1 selects case 0 and 7 selects case 6; any number
        // outside 1 to 7 falls to the final return null.
        switch (i - 1) {
            case 0:
                // A fixed 1, where the sibling classes with an initialized byte return the stored
                // value instead.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new LaneGuidance();
            case 4:
                return new LaneGuidanceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (LaneGuidance.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                break;
        }
        return null;
    }

    private LaneGuidance() {
    }
}
