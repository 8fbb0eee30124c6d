/*
 * Builder typed over RouteStepDetailsProto and itself, starting from
 * RouteStepDetailsProto.DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class RoutePointBuilder extends bd_2<RouteStepDetailsProto, RoutePointBuilder> implements db_2 {
    public RoutePointBuilder() {
        super(RouteStepDetailsProto.DEFAULT_INSTANCE);
    }
}
