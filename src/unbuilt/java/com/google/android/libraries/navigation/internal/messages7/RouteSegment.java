/*
 * Defines RouteSegment, a type on bk_2 holding nine int fields and one String label. A default
 * instance is created and registered with bk_2.E when the class loads. The method a answers method
 * codes with message info, new RouteSegment or RouteSegmentBuilder objects, the default, or a
 * parser built once.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteSegment extends bk_2 implements db_2 {
    public static final RouteSegment DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int bearing_;
    public int durationSeconds_;
    public int flags_;
    public int laneCount_;
    public int lengthMeters_;
    public String label_;
    public int priority_;
    public int speedKph_;
    public int stepIndex_;
    public int version_;

    static {
        RouteSegment defaultInstance = new RouteSegment();
        DEFAULT_INSTANCE = defaultInstance;
        bk_2.E(RouteSegment.class, defaultInstance);
    }

    private RouteSegment() {
        // label_ starts as the empty string rather than null, so every new instance, including the
        // default, has a non-null label.
        this.label_ = "";
    }

    // Runtime dispatch: the method code selects message info, a new instance, a builder, the default or the parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The eleven-entry array places RouteSegmentTypeVerifier.INSTANCE third. That
                // verifier accepts a number only when RouteSegmentType.forNumber gives a nonzero
                // result.
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", RouteSegmentTypeVerifier.INSTANCE, "", "", "", "", "", "", "", ""});
            case 3:
                return new RouteSegment();
            case 4:
                return new RouteSegmentBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                // A second null check inside the lock keeps racing threads from each storing their
                // own be_2.
                if (protoType == null) {
                    synchronized (RouteSegment.class) {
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
