/*
 * A builder with no extra methods; its constructor passes RouteStep.DEFAULT_INSTANCE to the bd_2
 * base.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class RouteStateBuilder extends bd_2 implements db_2 {
    public RouteStateBuilder() {
        super(RouteStep.DEFAULT_INSTANCE);
    }
}
