/*
 * Defines a value type with a boolean isClosed, two int fields named maxZoom and minZoom, a bs_2
 * tags list and an int bit field. At class load it builds a default instance and registers it with
 * bk_2.E. The a method dispatches on operation number to a constant byte, a dm_2 with five
 * entries, a new instance, a SpeedBucketBuilder, the default instance, or a cached be_2.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class SpeedBucket extends bk_2 implements db_2 {
    public static final SpeedBucket defaultInstance;
    private static volatile di_2 parser;
    public int bitField0;
    public boolean isClosed;
    /**
     * The code sets no relation between maxZoom and minZoom. Both start at 0.
     */
    public int maxZoom;
    public int minZoom;
    /**
     * Every new instance begins with the shared bl_2.a constant rather than a list of its own.
     */
    public bs_2 tags = bl_2.a;

    static {
        SpeedBucket speedBucket = new SpeedBucket();
        defaultInstance = speedBucket;
        bk_2.E(SpeedBucket.class, speedBucket);
    }

    private SpeedBucket() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object obj) {
        // For example, methodId 3 becomes case 2 and returns the dm_2, while methodId 8 hits
        // default and returns null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SpeedBucket();
            case 4:
                return new SpeedBucketBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                // The first null test runs without the lock. The second, under the class lock,
                // decides which single be_2 is stored.
                if (protoType == null) {
                    synchronized (SpeedBucket.class) {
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
