/*
 * Defines a value type holding one double and an int bit field, with a single default instance
 * built and registered through bk_2.E at class load. Its a method maps each operation number to a
 * result: a constant byte, a dm_2 over the default instance, a new empty instance, a
 * DistanceSampleBuilder, the default instance, or a shared be_2 that is created on first use.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class DistanceSample extends bk_2 implements db_2 {
    public static final DistanceSample defaultInstance;
    private static volatile di_2 parser;
    public int bitField0;
    public double distance;

    static {
        DistanceSample distanceSample = new DistanceSample();
        defaultInstance = distanceSample;
        bk_2.E(DistanceSample.class, distanceSample);
    }

    /**
     * Being private, the constructor can only be called here, from the static block and from case
     * 3 of a.
     */
    private DistanceSample() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object obj) {
        // Subtracting one aligns methodId with the cases. For example, methodId 4 becomes case 3
        // and returns a new empty instance, while methodId 2 falls through to null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new DistanceSample();
            case 4:
                return new DistanceSampleBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                if (protoType == null) {
                    // Double-checked locking on the class object means only one be_2 is ever
                    // stored in parser, even if several threads reach this point at the same time.
                    synchronized (DistanceSample.class) {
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
