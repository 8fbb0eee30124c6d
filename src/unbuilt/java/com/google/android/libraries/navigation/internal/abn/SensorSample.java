/*
 * Holds one sensor sample: two ints and a float value_, which start at 0 and 0.0f. a() maps
 * operation codes to results just as its sibling types do, but it tests the byte-1 case first and
 * returns the field table last. The parser is built at most once under the class lock.
 */
package com.google.android.libraries.navigation.internal.abn;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class SensorSample extends bk_2 implements db_2 {
    public static final SensorSample DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public int sampleCount_;
    public int sampleRate_;
    public float value_;

    static {
        SensorSample sensorSample = new SensorSample();
        DEFAULT_INSTANCE = sensorSample;
        bk_2.E(SensorSample.class, sensorSample);
    }

    private SensorSample() {
    }

    // Returns the object requested by the generated-message operation code.
    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        // Example trace: i=1 gives i2=0 and returns the byte 1 at once. i=3 gives 2, which skips
        // the block and reaches the table at the end. i=2 gives 1, which enters the block, matches
        // nothing and returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new SensorSample();
            }
            if (i2 == 4) {
                return new SensorSampleBuilder();
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i2 != 6) {
                return null;
            }
            di_2 protoType = parser;
            if (protoType == null) {
                synchronized (SensorSample.class) {
                    protoType = parser;
                    if (protoType == null) {
                        protoType = new be_2(DEFAULT_INSTANCE);
                        parser = protoType;
                    }
                }
            }
            return protoType;
        }
        // This return is reached only when i2 is 2, that is, when i is 3.
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }
}
