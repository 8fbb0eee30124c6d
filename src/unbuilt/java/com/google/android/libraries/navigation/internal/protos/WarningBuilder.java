/*
 * A builder whose constructor passes Speed.DEFAULT_INSTANCE to the bd_2 base; it declares nothing
 * else.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class WarningBuilder extends bd_2 implements db_2 {
    public WarningBuilder() {
        super(Speed.DEFAULT_INSTANCE);
    }
}
