/*
 * Starts each builder from RouteStop.DEFAULT_INSTANCE via the bd_2 constructor, which first forces
 * RouteStop's static initialization.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class RouteStopBuilder extends bd_2 implements db_2 {
    public RouteStopBuilder() {
        super(RouteStop.DEFAULT_INSTANCE);
    }
}
