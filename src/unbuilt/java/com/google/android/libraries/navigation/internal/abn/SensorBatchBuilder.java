/*
 * Builds SensorBatch values; the constructor hands SensorBatch's DEFAULT_INSTANCE, already set by
 * class initialization, to bd_2.
 */
package com.google.android.libraries.navigation.internal.abn;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class SensorBatchBuilder extends bd_2 implements db_2 {
    public SensorBatchBuilder() {
        super(SensorBatch.DEFAULT_INSTANCE);
    }
}
