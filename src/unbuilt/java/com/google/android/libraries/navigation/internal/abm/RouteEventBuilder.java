/*
 * Builds RouteEvent values; the constructor hands RouteEvent's DEFAULT_INSTANCE, already set by
 * class initialization, to bd_2.
 */
package com.google.android.libraries.navigation.internal.abm;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class RouteEventBuilder extends bd_2 implements db_2 {
    public RouteEventBuilder() {
        super(RouteEvent.DEFAULT_INSTANCE);
    }
}
