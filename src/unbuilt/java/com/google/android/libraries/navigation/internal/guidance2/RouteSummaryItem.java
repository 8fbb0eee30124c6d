/*
 * Holds a kind, a rank, a ShapeMessage location and a name. Unlike the raw declarations beside it,
 * this class fills in bk_2's type parameters with itself and RouteSummaryItemBuilder. The
 * operation method returns the default instance registered at class load, fresh instances, a
 * builder, a dm_2 whose arguments include PositionTypeVerifier.INSTANCE, and a be_2 cached in
 * PARSER. It also stores in an initialized byte whether operation 2 received a non-null object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteSummaryItem extends bk_2<RouteSummaryItem, RouteSummaryItemBuilder> implements db_2 {
    public static final RouteSummaryItem DEFAULT_INSTANCE = new RouteSummaryItem();
    private static volatile di_2 PARSER;
    public int kind;
    public int rank;
    private byte initialized;
    public ShapeMessage location;
    public String name;

    static {
        bk_2.E(RouteSummaryItem.class, DEFAULT_INSTANCE);
    }

    // Answers the generated-message operation selected by the operation number;
    // unknown operations record whether initialization succeeded.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(initialized);
            case 2:
                // PositionTypeVerifier.INSTANCE travels with these arguments; it passes only 0, 1
                // and 2, the numbers PositionType.forNumber maps to constants.
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", PositionTypeVerifier.INSTANCE, ""});
            case 3:
                return new RouteSummaryItem();
            case 4:
                return new RouteSummaryItemBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (RouteSummaryItem.class) {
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
                // A null obj stores 0 and anything else stores 1; until this branch first runs,
                // operation 1 answers the constructor's 2.
                this.initialized = (byte) (obj == null ? 0 : 1);
                return null;
        }
    }

    private RouteSummaryItem() {
        this.initialized = (byte) 2;
        // name starts empty, never null, while location keeps Java's default null.
        this.name = "";
    }
}
