/*
 * Holds two bs_2 fields, reading_ and sample_, and a() answers the base class's numbered operation
 * codes. The constructor is the only place the fields get their starting value. Because the
 * constructor is private, that holds for the static default and for every instance a() creates.
 * The parser is created lazily and at most once, under the class lock.
 */
package com.google.android.libraries.navigation.internal.abn;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class SensorBatch extends bk_2 implements db_2 {
    public static final SensorBatch DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public bs_2 reading_;
    public bs_2 sample_;

    static {
        SensorBatch sensorBatch = new SensorBatch();
        DEFAULT_INSTANCE = sensorBatch;
        bk_2.E(SensorBatch.class, sensorBatch);
    }

    private SensorBatch() {
        // Both fields start as the same bl_2.a object, and every instance gets this,
        // DEFAULT_INSTANCE included.
        bl_2 emptyList = bl_2.a;
        this.reading_ = emptyList;
        this.sample_ = emptyList;
    }

    // Returns the object requested by the generated-message operation code.
    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        // Example trace: i=1 gives i2=0 and the byte 1, and i=4 gives 3 and a new SensorBatch
        // built by the constructor above. i=7 gives 6 and the shared parser.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 == 3) {
                    return new SensorBatch();
                }
                if (i2 == 4) {
                    return new SensorBatchBuilder();
                }
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i2 != 6) {
                    return null;
                }
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (SensorBatch.class) {
                        protoType = parser;
                        if (protoType == null) {
                            // be_2 is given DEFAULT_INSTANCE, so this must run after the static
                            // initializer. Reaching a() already needs the class initialized, which
                            // guarantees that order.
                            protoType = new be_2(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
            }
            return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
