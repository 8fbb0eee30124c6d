/*
 * Defines a value type grouping six TrafficStats references with a float ratio, an int total and
 * an int bit field, plus a default instance registered through bk_2.E at class load. The base
 * class calls a with an operation number. It gets back a constant byte, a dm_2 whose array holds
 * nine entries, a new instance, a TrafficSummaryBuilder, the default instance, or a be_2 cached in
 * parser after its first creation.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TrafficSummary extends bk_2 implements db_2 {
    public static final TrafficSummary defaultInstance;
    private static volatile di_2 parser;
    public int bitField0;
    /**
     * None of the six TrafficStats fields has an initializer, so each stays null until assigned.
     */
    public TrafficStats evening;
    public TrafficStats midday;
    public TrafficStats morning;
    public TrafficStats night;
    /**
     * Nothing here ties ratio to total or keeps it in a range. It defaults to 0.0f.
     */
    public float ratio;
    public int total;
    public TrafficStats weekday;
    public TrafficStats weekend;

    static {
        TrafficSummary trafficSummary = new TrafficSummary();
        defaultInstance = trafficSummary;
        bk_2.E(TrafficSummary.class, trafficSummary);
    }

    private TrafficSummary() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object obj) {
        // For example, methodId 6 becomes case 5 and returns the shared default instance.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new TrafficSummary();
            case 4:
                return new TrafficSummaryBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                if (protoType == null) {
                    // The class lock and recheck prevent two threads from each storing their own
                    // be_2.
                    synchronized (TrafficSummary.class) {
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
