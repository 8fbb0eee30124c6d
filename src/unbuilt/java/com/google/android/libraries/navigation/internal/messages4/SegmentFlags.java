/*
 * Defines a value type holding lat and lng doubles, a boolean visible and an int bit field, with
 * one default instance registered through bk_2.E when the class loads. Its a method returns one of
 * six things by operation number: a constant byte, a dm_2 built with a null entry array, a fresh
 * instance, a SegmentFlagsBuilder, the default instance, or a be_2 that is created once and then
 * cached in parser.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class SegmentFlags extends bk_2 implements db_2 {
    public static final SegmentFlags defaultInstance;
    private static volatile di_2 parser;
    public int bitField0;
    public double lat;
    public double lng;
    /**
     * Starts false, so the default instance reports false.
     */
    public boolean visible;

    static {
        SegmentFlags segmentFlags = new SegmentFlags();
        defaultInstance = segmentFlags;
        bk_2.E(SegmentFlags.class, segmentFlags);
    }

    private SegmentFlags() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object obj) {
        // A shift by one maps methodId 1 through 7 onto cases 0 through 6. For example, methodId 5
        // becomes case 4 and yields a new SegmentFlagsBuilder.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new dm_2(defaultInstance, "", null);
            case 3:
                return new SegmentFlags();
            case 4:
                return new SegmentFlagsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                // This is double-checked locking on the class. The volatile read skips the lock
                // once parser is set, and the recheck inside prevents two be_2 objects from being
                // stored.
                if (protoType == null) {
                    synchronized (SegmentFlags.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}
