/*
 * A builder adding no methods; its constructor passes RouteState.DEFAULT_INSTANCE to the bd_2
 * superclass.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class TripStateBuilder extends bd_2 implements db_2 {
    public TripStateBuilder() {
        super(RouteState.DEFAULT_INSTANCE);
    }
}
