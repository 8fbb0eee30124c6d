/*
 * Defines a value type with twelve instance fields: long millisecond values, two booleans, several
 * ints and a private bit field. A default instance is built and passed to bk_2.E at class load.
 * The a method works like the other types here, returning a constant byte, a dm_2 whose array
 * holds twelve entries, a new instance, a TrafficStatsBuilder, the default instance, or a be_2
 * created on first request. TrafficSummary holds six references of this type.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TrafficStats extends bk_2 implements db_2 {
    public static final TrafficStats defaultInstance;
    private static volatile di_2 parser;
    public long endMillis;
    public boolean isHighway;
    public boolean isTolled;
    public long startMillis;
    /**
     * Unlike most types here, this bit field is private, so other classes cannot read or set it
     * directly.
     */
    private int bitField0;
    public int depth;
    public long timeMillis;
    public int width;
    public int lanes;
    public int speedLimit;
    /**
     * The code sets no bounds on sampleIndex or sampleCount, and both default to 0.
     */
    public int sampleIndex;
    public int sampleCount;

    static {
        TrafficStats trafficStats = new TrafficStats();
        defaultInstance = trafficStats;
        bk_2.E(TrafficStats.class, trafficStats);
    }

    private TrafficStats() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object obj) {
        // For example, methodId 1 becomes case 0 and returns the byte 1. Unknown ids and methodId
        // 2 return null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new TrafficStats();
            case 4:
                return new TrafficStatsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                if (protoType == null) {
                    // Only one be_2 is ever stored, because the null check is repeated while the
                    // class lock is held.
                    synchronized (TrafficStats.class) {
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
