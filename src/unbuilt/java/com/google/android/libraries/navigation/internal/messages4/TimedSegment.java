/*
 * Defines a value type with an int count, a cu tag, a long timestamp and an int bit field, plus a
 * default instance built and registered at class load. The a method returns a constant byte, a
 * dm_2, a new instance, a TimedSegmentBuilder, the default instance, or a lazily created be_2,
 * chosen by operation number. Its dm_2 array embeds FeatureDescriptors.descriptor, which ties this
 * type to RouteSteps.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cu;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TimedSegment extends bk_2 implements db_2 {
    public static final TimedSegment defaultInstance;
    private static volatile di_2 parser;
    public int bitField0;
    public int count;
    /**
     * Starts as the constant cu.a, not null.
     */
    public cu tag = cu.a;
    /**
     * Because of this initializer, the default instance and every new instance hold -1 here, not
     * 0.
     */
    public long timestamp = -1;

    static {
        TimedSegment timedSegment = new TimedSegment();
        defaultInstance = timedSegment;
        bk_2.E(TimedSegment.class, timedSegment);
    }

    private TimedSegment() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object obj) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The fourth array entry is the ct_2 from FeatureDescriptors. Building this array
                // loads FeatureDescriptors, which in turn loads RouteSteps.
                return new dm_2(defaultInstance, "", new Object[]{"", "", "", FeatureDescriptors.descriptor, ""});
            case 3:
                return new TimedSegment();
            case 4:
                return new TimedSegmentBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                // The locked recheck ensures parser is assigned once, even when threads race on
                // methodId 7.
                if (protoType == null) {
                    synchronized (TimedSegment.class) {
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
