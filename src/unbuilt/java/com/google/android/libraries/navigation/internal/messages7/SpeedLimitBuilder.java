/*
 * Creates builders for SpeedLimit, each handed SpeedLimit.DEFAULT_INSTANCE through the bd_2
 * constructor.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class SpeedLimitBuilder extends bd_2 implements
        db_2 {
    public SpeedLimitBuilder() {
        super(SpeedLimit.DEFAULT_INSTANCE);
    }
}
